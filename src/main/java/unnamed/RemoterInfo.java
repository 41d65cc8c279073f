/*
 * Serializable record for one remote controller. It ties a remoter id and name to its gateway,
 * image, type, control id and room name, and stores every value as given with no checks.
 */
package unnamed;

import java.io.Serializable;

/**
 * sortId and roomId have no setters, so they stay 0.
 */
public class RemoterInfo implements Serializable
{
	/**
	 * 网关Id
	 */
	private String gwId;
	/**
	 * 遥控器Id
	 */
	private int remoterId;
	/**
	 * Id排序
	 */
	private int sortId;
	/**
	 * 图片Id
	 */
	private int imgId;
	/**
	 * 遥控器名字
	 */
	private String remoterName;
	/**
	 * 遥控器类型
	 */
	private int type;
	/**
	 * 控制Id
	 */
	private String controlId;
	/**
	 * 房间Id
	 */
	private int roomId;
	/**
	 * 房间名字
	 */
	private String roomName;
	
	public int getRemoterId()
	{
		return remoterId;
	}

	public void setRemoterId(int remoterId)
	{
		this.remoterId = remoterId;
	}

	public int getImgId()
	{
		return imgId;
	}

	public int getSortId()
	{
		return sortId;
	}

	/**
	 * gwId can be set but has no getter, so it is read back only through toString.
	 */
	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}

	public String getRemoterName()
	{
		return remoterName;
	}

	public void setImgId(int imgId)
	{
		this.imgId = imgId;
	}

	public void setRemoterName(String remoterName)
	{
		this.remoterName = remoterName;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * controlId is a String here, while remoterId is an int.
	 */
	public void setControlId(String controlId)
	{
		this.controlId = controlId;
	}

	public String getControlId()
	{
		return controlId;
	}

	public void setRoomName(String roomName)
	{
		this.roomName = roomName;
	}

	public String getRoomName()
	{
		return roomName;
	}

	@Override
	public String toString()
	{
		// Prints fields under snake_case labels such as gw_id and remoter_id, and includes both
		// roomId and roomName.
		return "RemoterInfo [gw_id=" + gwId + ", remoter_id=" + remoterId + ", sort_id=" + sortId + ", img_id=" + imgId
				+ ", remoter_name=" + remoterName + ", type=" + type + ", control_id=" + controlId + ", room_id="
				+ roomId + ", room_name=" + roomName + "]";
	}
	
}
