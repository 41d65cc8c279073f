/*
 * Scene record that bundles the scene's device list with its timing info, id, name, image id,
 * timing flag, gateway id and two timer ids. Unlike most records here, it is not Serializable.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 场景设备实体类
 * 
 */
public class SceneDevInfo
{
	/**
	 * 设备集合
	 */
	private ArrayList deviceInfos;
	private TimingInfo timingInfo;
	private int sceneId;
	private String sceneName;
	private int imgId;
	private int isTimming;
	private String gwId;
	private int timmingId;
	private int timerId;

	public int getSceneId()
	{
		return sceneId;
	}

	/**
	 * timerId, timmingId, isTimming, imgId, gwId and sceneName have setters only; they appear only
	 * in toString.
	 */
	public void setTimerId(int timerId)
	{
		this.timerId = timerId;
	}

	public void setTimingInfo(TimingInfo timingInfo)
	{
		this.timingInfo = timingInfo;
	}

	public void setSceneName(String sceneName)
	{
		this.sceneName = sceneName;
	}

	/**
	 * Stores the given list reference itself, and getDeviceInfos returns that same list, so a
	 * change made through either side is seen by both. The list is null until this is called.
	 */
	public void setDeviceInfos(ArrayList deviceInfos)
	{
		this.deviceInfos = deviceInfos;
	}

	public ArrayList getDeviceInfos()
	{
		return deviceInfos;
	}

	public void setImgId(int imgId)
	{
		this.imgId = imgId;
	}

	public void setGwId(String gwId)
	{
		this.gwId = gwId;
	}

	public TimingInfo getTimingInfo()
	{
		return timingInfo;
	}

	public void setIsTimming(int isTimming)
	{
		this.isTimming = isTimming;
	}

	public void setTimmingId(int timmingId)
	{
		this.timmingId = timmingId;
	}

	public void setSceneId(int sceneId)
	{
		this.sceneId = sceneId;
	}

	@Override
	public String toString()
	{
		return "SceneDevInfo [deviceInfos=" + deviceInfos + ", timingInfo=" + timingInfo + ", SceneId=" + sceneId
				+ ", SceneName=" + sceneName + ", imgId=" + imgId + ", isTimming=" + isTimming + ", gwId=" + gwId
				+ ", TimmingId=" + timmingId + ", TimerId=" + timerId + "]";
	}
}
