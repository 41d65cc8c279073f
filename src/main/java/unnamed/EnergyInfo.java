/*
 * Serializable holder for one device's accumulated energy, together with its name, gateway id,
 * device id and status. Each field is set separately with no checks.
 */
package unnamed;

import java.io.Serializable;

public class EnergyInfo implements Serializable
{
	/**
	 * 累计耗能
	 */
	private double energySum;

	/**
	 * 设备名称
	 */
	private String devName;

	/**
	 * 网关id
	 */
	private String gwId;

	/**
	 * 设备id
	 */
	private String devId;
	
	/**
	 * 状态
	 */
	private int status;

	public double getEnergySum()
	{
		return energySum;
	}

	public void setEnergySum(double energySum)
	{
		this.energySum = energySum;
	}
	
	/**
	 * status and gwId can be set but have no getter here.
	 */
	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setDevName(String devName)
	{
		this.devName = devName;
	}

	public String getDevName()
	{
		return devName;
	}

	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}

	public String getDevId()
	{
		return devId;
	}

	public void setDevId(String devId)
	{
		this.devId = devId;
	}

	@Override
	public String toString()
	{
		// Leaves out status, so two entries that differ only in status print the same.
		return "EnergyInfo [energySum=" + energySum + ", dev_name=" + devName + ", gw_id=" + gwId + ", dev_id=" + devId
				+ "]";
	}
	
}
