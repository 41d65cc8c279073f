/*
 * Scene record for list display: ids, image id, name, timing flag, picture URL, timing info and an
 * isLast marker that starts at 0. Like SceneDevInfo, it is not Serializable.
 */
package unnamed;

/**
 * 场景实体类
 * 
 * 
 */  
public class SceneInfo
{
	private String gwId;
	private int sceneId;
	/**
	 * id is separate from sceneId; each has its own getter and setter.
	 */
	private int id;
	private int sceneImgId;
	private String sceneName;
	private int isTiming;
	private int timerId;
	private int timmingId;
	/**
	 * devDay, devTime, openTime and timerId have no setter in this class, so they print as null or
	 * 0 in toString.
	 */
	private String devDay;
	private String devTime;
	private String openTime;
	private String picUrl;
	private TimingInfo timingInfo;
	private int isLast = 0;

	public int getSceneId()
	{
		return sceneId;
	}

	public void setSceneId(int sceneId)
	{
		this.sceneId = sceneId;
	}

	public void setTimingInfo(TimingInfo timingInfo)
	{
		this.timingInfo = timingInfo;
	}

	/**
	 * gwId and timmingId can be set but are read back only through toString.
	 */
	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setSceneName(String sceneName)
	{
		this.sceneName = sceneName;
	}

	public int getSceneImgId()
	{
		return sceneImgId;
	}

	public void setSceneImgId(int sceneImgId)
	{
		this.sceneImgId = sceneImgId;
	}

	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}

	public String getSceneName()
	{
		return sceneName;
	}

	public void setIsTiming(int isTiming)
	{
		this.isTiming = isTiming;
	}

	public int getIsTiming()
	{
		return isTiming;
	}

	public void setTimmingId(int timmingId)
	{
		this.timmingId = timmingId;
	}

	public String getPicUrl()
	{
		return picUrl;
	}

	public void setIsLast(int isLast)
	{
		this.isLast = isLast;
	}

	public TimingInfo getTimingInfo()
	{
		return timingInfo;
	}

	public int getIsLast()
	{
		return isLast;
	}

	@Override
	public String toString()
	{
		return "SceneInfo [gwId=" + gwId + ", SceneId=" + sceneId + ", Id=" + id + ", SceneImgId=" + sceneImgId
				+ ", SceneName=" + sceneName + ", istiming=" + isTiming + ", timerId=" + timerId + ", timmingId="
				+ timmingId + ", dev_day=" + devDay + ", dev_time=" + devTime + ", open_time=" + openTime + ", pic_url="
				+ picUrl + ", timingInfo=" + timingInfo + ", is_last=" + isLast + "]";
	}

}
