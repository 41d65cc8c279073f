/*
 * Serializable holder for one energy-metering device, filled through setters with no validation:
 * any double or null string is kept as given. It pairs gateway and device ids and type codes with
 * electrical readings (voltage, current, power, power factor, accumulated energy). It also holds
 * descriptive text such as brand, model, level, usage time and note.
 */
package unnamed;

import java.io.Serializable;

/**
 * 能耗设备信息
 *
 */
public class EnergyDevInfo implements Serializable
{

	private String gwId; // 网关id
	private double voltage;// 电压
	private double current; // 电流
	private double power; // 功率
	private double powerFactor; // 功率因数
	private double energySum; // 能耗累计
	/**
	 * devId, devType and devSubType, like gwId, have setters but no getters, so outside this class
	 * their values appear only in toString.
	 */
	private String devId;
	private int devType;
	private int devSubType;
	private String brand;
	private String model;
	private String level;
	private String userTime;
	private String note;
	public String getBrand()
	{
		return brand;
	}
	public void setVoltage(double voltage)
	{
		this.voltage = voltage;
	}
	public void setDevType(int devType)
	{
		this.devType = devType;
	}
	public void setBrand(String brand)
	{
		this.brand = brand;
	}
	public String getModel()
	{
		return model;
	}
	public void setCurrent(double current)
	{
		this.current = current;
	}
	public void setDevSubType(int devSubType)
	{
		this.devSubType = devSubType;
	}
	public void setModel(String model)
	{
		this.model = model;
	}
	public String getLevel()
	{
		return level;
	}
	public void setPower(double power)
	{
		this.power = power;
	}
	public void setLevel(String level)
	{
		this.level = level;
	}
	public String getUserTime()
	{
		return userTime;
	}
	public void setPowerFactor(double powerFactor)
	{
		this.powerFactor = powerFactor;
	}
	public void setUserTime(String userTime)
	{
		this.userTime = userTime;
	}
	public String getNote()
	{
		return note;
	}
	public void setEnergySum(double energySum)
	{
		this.energySum = energySum;
	}
	public void setNote(String note)
	{
		this.note = note;
	}
	public double getVoltage()
	{
		return voltage;
	}
	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}
	public double getCurrent()
	{
		return current;
	}
	public void setDevId(String devId)
	{
		this.devId = devId;
	}
	public double getPower()
	{
		return power;
	}
	public double getPowerFactor()
	{
		return powerFactor;
	}
	public double getEnergySum()
	{
		return energySum;
	}
	@Override
	public String toString()
	{
		// Several labels differ from the field names (gw_id, power_Factor, dev_id, dev_sub_type),
		// so search logs by these labels rather than by field names.
		return "EnergyDevInfo [gw_id=" + gwId + ", voltage=" + voltage + ", current=" + current + ", power=" + power
				+ ", power_Factor=" + powerFactor + ", energySum=" + energySum + ", dev_id=" + devId + ", dev_type="
				+ devType + ", dev_sub_type=" + devSubType + ", brand=" + brand + ", model=" + model + ", level="
				+ level + ", userTime=" + userTime + ", note=" + note + "]";
	}
}
