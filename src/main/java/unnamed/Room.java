/*
 * Serializable room or group record: id, name, gateway, type, picture fields and an isLast marker.
 * It also holds a device list that starts empty and grows through addDev.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class Room implements Serializable
{
	/**
	 * 房间Id
	 */
	private int grpId;
	/**
	 * 房间名字
	 */
	private String grpName;
	/**
	 * 所属网关Id
	 */
	private String gwId;
	/**
	 * 组类型
	 */
	private int type;
	/**
	 * 图片地址
	 */
	private String picUrl;
	/**
	 * 图片名字
	 */
	private String picName;
	/**
	 * 图片Id
	 */
	private int picId;
	
	private int isLast;
	
	private ArrayList devices = new ArrayList();

	public int getGrpId()
	{
		return grpId;
	}

	public void setGrpId(int grpId)
	{
		this.grpId = grpId;
	}

	public void setGrpName(String grpName)
	{
		this.grpName = grpName;
	}

	/**
	 * Appends without checking for duplicates or null, so the same device added twice appears
	 * twice.
	 */
	public void addDev(DeviceInfo device)
	{
		devices.add(device);
	}
	
	public String getGrpName()
	{
		return grpName;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * gwId and type have setters but no getters, so they show up only in toString.
	 */
	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}

	public String getPicUrl()
	{
		return picUrl;
	}

	public void setPicId(int picId)
	{
		this.picId = picId;
	}

	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}

	public String getPicName()
	{
		return picName;
	}

	public void setIsLast(int isLast)
	{
		this.isLast = isLast;
	}

	public void setPicName(String picName)
	{
		this.picName = picName;
	}

	public int getPicId()
	{
		return picId;
	}

	public int getIsLast()
	{
		return isLast;
	}

	@Override
	public String toString()
	{
		// Includes the whole device list, so the output grows with each device added.
		return "Room [grp_id=" + grpId + ", grp_name=" + grpName + ", gw_id=" + gwId + ", type=" + type + ", pic_url="
				+ picUrl + ", pic_name=" + picName + ", pic_id=" + picId + ", isLast=" + isLast + ", devices="
				+ devices + "]";
	}
	
}
