/*
 * Serializable gateway record holding ids, a name, a type and several int markers, with no range
 * checks. It is built either empty or with a seven-argument constructor. That constructor fills
 * everything except isCurrent, status, applyUser, inUse and items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class GateWayInfo implements Serializable
{
	/**
	 * 网关Id
	 */
	private String gwId;
	/**
	 * 用户Id
	 */
	private int userId;
	/**
	 * 网关名称
	 */
	private String gwName;
	/**
	 * 网关类型
	 */
	private int type;
	/**
	 * This class gives no setter for isCurrent, applyUser or inUse, so they keep 0, null and false
	 * unless a subclass or deserialization supplies them.
	 */
	private int isLast;
	private int isDefault;
	private int isCurrent;
	private int status;
	private String applyUser;
	private int flags;
	
	private boolean inUse = false;
	
	private ArrayList items = new ArrayList();
	
	public GateWayInfo()
	{
		super();
	}
	
	/**
	 * The fields not passed here keep their defaults until set: status stays 0 until setStatus.
	 */
	public GateWayInfo(String gwId, int userId, String gwName, int type,
			int isLast, int isDefault, int flags)
	{
		super();
		this.gwId = gwId;
		this.userId = userId;
		this.gwName = gwName;
		this.type = type;
		this.isLast = isLast;
		this.isDefault = isDefault;
		this.flags = flags;
	}
	
	public String getGwId()
	{
		return gwId;
	}

	/**
	 * Subclasses may override this method; GateWayExtInfo does, and redirects the value away from
	 * this field.
	 */
	public void setFlags(int flags)
	{
		this.flags = flags;
	}

	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}

	public int getUserId()
	{
		return userId;
	}

	public void setUserId(int userId)
	{
		this.userId = userId;
	}

	public void setGwName(String gwName)
	{
		this.gwName = gwName;
	}

	public String getGwName()
	{
		return gwName;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getType()
	{
		return type;
	}

	public void setIsLast(int isLast)
	{
		this.isLast = isLast;
	}

	public int getIsLast()
	{
		return isLast;
	}

	public void setIsDefault(int isDefault)
	{
		this.isDefault = isDefault;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	@Override
	public String toString()
	{
		// Prints inUse under the label using, and omits flags and items.
		return "GateWayInfo [gw_id=" + gwId + ", user_id=" + userId + ", gw_name=" + gwName + ", type=" + type
				+ ", is_last=" + isLast + ", is_default=" + isDefault + ", is_current=" + isCurrent + ", status="
				+ status + ", apply_user=" + applyUser + ", using=" + inUse + "]";
	}
}
