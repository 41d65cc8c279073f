/*
 * Serializable record used for timers and schedules. It names a gateway, device type, device id
 * and channel, the control value, and time, day and delay strings. It also holds an enable flag,
 * plus result and bookkeeping fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * 所有定时及计划的实体类
 * 
 *
 */
public class TimingInfo implements Serializable
{
	private String gwId; // 网关ID
	private int devType; // 设备类型
	private String devId; // 设备ID
	private int devAddr; // 设备路数
	private int devControl; // 设备开关
	private String devTime; // 计划控制时间
	private String devDay; // 计划日期
	private String devDelay; // 定时延时
	/**
	 * gwId, devType, devId, devAddr, interTime, source, result, errorCode, flag, culltime and id
	 * have no accessors. They keep their defaults unless deserialized and appear only in toString.
	 */
	private String interTime;
	private int devUse; // 是否启用
	private int source;
	private String result;
	private String errorCode;
	private String flag;
	private long culltime;
	/**
	 * timingId is a String with only a setter, while timeId is an int with both accessors. The two
	 * are independent fields.
	 */
	private String timingId;
	private int timeId;
	private int id;

	public int getDevControl()
	{
		return devControl;
	}
	public void setDevControl(int devControl)
	{
		this.devControl = devControl;
	}
	public void setDevTime(String devTime)
	{
		this.devTime = devTime;
	}

	public String getDevTime()
	{
		return devTime;
	}

	public void setDevUse(int devUse)
	{
		this.devUse = devUse;
	}

	public void setDevDay(String devDay)
	{
		this.devDay = devDay;
	}

	public String getDevDay()
	{
		return devDay;
	}

	public void setTimeId(int timeId)
	{
		this.timeId = timeId;
	}

	public void setDevDelay(String devDelay)
	{
		this.devDelay = devDelay;
	}

	public String getDevDelay()
	{
		return devDelay;
	}

	public void setTimingId(String timingId)
	{
		this.timingId = timingId;
	}

	public int getDevUse()
	{
		return devUse;
	}

	public int getTimeId()
	{
		return timeId;
	}

	@Override
	public String toString()
	{
		return "TimingInfo [gw_id=" + gwId + ", dev_type=" + devType + ", dev_id=" + devId + ", dev_addr=" + devAddr
				+ ", dev_control=" + devControl + ", dev_time=" + devTime + ", dev_day=" + devDay + ", dev_delay="
				+ devDelay + ", inter_time=" + interTime + ", dev_use=" + devUse + ", source=" + source + ", result="
				+ result + ", error_code=" + errorCode + ", flag=" + flag + ", culltime=" + culltime + ", timingId="
				+ timingId + ", timeId=" + timeId + ", id=" + id + "]";
	}
}
