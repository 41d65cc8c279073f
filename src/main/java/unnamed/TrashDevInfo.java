/*
 * Serializable record for one device channel: channel id, name and number, owning device id, type
 * code, type name and numeric type. It also holds a checkState selection flag.
 */
package unnamed;

import java.io.Serializable;

public class TrashDevInfo implements Serializable
{
	private int chlId;
	private String chlName;
	private int chlNo;
	private String devId;
	private String typeCode;
	private String typeName;
	private int type;
	
	/**
	 * checkState has no accessor in this class, so outside deserialization it stays false.
	 */
	private boolean checkState = false;
	
	public String getChlName()
	{
		return chlName;
	}
	
	/**
	 * chlId can be set but is read back only through toString.
	 */
	public void setChlId(int chlId)
	{
		this.chlId = chlId;
	}

	public void setChlName(String chlName)
	{
		this.chlName = chlName;
	}
	
	public int getChlNo()
	{
		return chlNo;
	}
	
	public void setChlNo(int chlNo)
	{
		this.chlNo = chlNo;
	}
	
	public void setDevId(String devId)
	{
		this.devId = devId;
	}
	
	public String getDevId()
	{
		return devId;
	}
	
	/**
	 * type is an int kept alongside typeCode and typeName; nothing here keeps the three
	 * consistent.
	 */
	public void setType(int type)
	{
		this.type = type;
	}

	public void setTypeCode(String typeCode)
	{
		this.typeCode = typeCode;
	}

	public String getTypeCode()
	{
		return typeCode;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public int getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		return "TrashDevInfo [chl_id=" + chlId + ", chl_name=" + chlName + ", chl_no=" + chlNo + ", dev_id=" + devId
				+ ", type_code=" + typeCode + ", type_name=" + typeName + ", type=" + type + ", check_state="
				+ checkState + "]";
	}
}
