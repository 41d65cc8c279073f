/*
 * Serializable record for one key of an infrared remote. It combines stored attributes (name,
 * number, owning remote, learning status, image and position values, default marker, room) with
 * view flags for edit mode, user state and selection. Every field is set and read through plain
 * accessors with no checks, and a new instance starts with checked false and a non-null keyName.
 */
package unnamed;

import java.io.Serializable;

public class KeyInfo implements Serializable
{
	/**
	 * id, remoteId and remoterId are three separate ints; nothing in this class keeps them
	 * consistent with each other.
	 */
	private int id;
	/**
	 * 按键名字
	 */
	private String keyName = "";
	/**
	 * 按键号
	 */
	private int keyNum;
	/**
	 * 所属红外设备Id
	 */
	private int remoteId;
	/**
	 * 学习状态
	 */
	private int studyStatus;
	/**
	 * 图片地址
	 */
	private int imgUrl;
	/**
	 * 位置号
	 */
	private int locationNum;
	/**
	 * 图片信息
	 */
	private int imgInfo;
	/**
	 * 是否默认
	 */
	private int isDefault;
	/**
	 * 控制Id
	 */
	private String controlId;
	/**
	 * 遥控器Id
	 */
	private int remoterId;
	/**
	 * 房间编号
	 */
	private String roomCode;
	/**
	 * 房间名称
	 */
	private String roomName;
	/**
	 * 重新学习值
	 */
	private int reStudy;
	/**
	 * 是否编辑状态
	 */
	private boolean editState;
	/**
	 * 当前用户状态
	 */
	private boolean userState;
	
	/**
	 * 是否选中
	 */
	private boolean checked = false;
	
	/**
	 * imgUrl is stored as an int, like imgInfo, not as a string.
	 */
	public void setImgUrl(int imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	public void setControlId(String controlId)
	{
		this.controlId = controlId;
	}

	/**
	 * checked is selection state only: it starts false and is not part of toString.
	 */
	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public int getImgUrl()
	{
		return imgUrl;
	}

	public void setKeyName(String keyName)
	{
		this.keyName = keyName;
	}

	/**
	 * editState and userState are plain flags; setting either changes no other field.
	 */
	public void setEditState(boolean editState)
	{
		this.editState = editState;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getControlId()
	{
		return controlId;
	}

	public void setRoomName(String roomName)
	{
		this.roomName = roomName;
	}

	public void setUserState(boolean userState)
	{
		this.userState = userState;
	}

	public void setKeyNum(int keyNum)
	{
		this.keyNum = keyNum;
	}

	public int getId()
	{
		return id;
	}

	public void setRoomCode(String roomCode)
	{
		this.roomCode = roomCode;
	}

	public void setRemoteId(int remoteId)
	{
		this.remoteId = remoteId;
	}

	public String getKeyName()
	{
		return keyName;
	}

	/**
	 * studyStatus and reStudy are kept as given, with no range check or link between them.
	 */
	public void setStudyStatus(int studyStatus)
	{
		this.studyStatus = studyStatus;
	}

	public int getKeyNum()
	{
		return keyNum;
	}

	public void setIsDefault(int isDefault)
	{
		this.isDefault = isDefault;
	}

	public int getRemoteId()
	{
		return remoteId;
	}

	public void setLocationNum(int locationNum)
	{
		this.locationNum = locationNum;
	}

	public int getStudyStatus()
	{
		return studyStatus;
	}

	public void setImgInfo(int imgInfo)
	{
		this.imgInfo = imgInfo;
	}

	public int getIsDefault()
	{
		return isDefault;
	}

	public void setReStudy(int reStudy)
	{
		this.reStudy = reStudy;
	}

	public int getLocationNum()
	{
		return locationNum;
	}

	public int getImgInfo()
	{
		return imgInfo;
	}

	public boolean isEditState()
	{
		return editState;
	}

	public boolean isUserState()
	{
		return userState;
	}

	public String getRoomName()
	{
		return roomName;
	}

	public int getReStudy()
	{
		return reStudy;
	}

	public String getRoomCode()
	{
		return roomCode;
	}

	@Override
	public String toString()
	{
		// remoterId has no accessor in this class, so it prints its default 0 unless deserialized.
		// roomCode and checked are not printed at all.
		return "KeyInfo [id=" + id + ", key_name=" + keyName + ", key_num=" + keyNum + ", remote_id=" + remoteId
				+ ", study_status=" + studyStatus + ", img_url=" + imgUrl + ", location_num=" + locationNum
				+ ", img_info=" + imgInfo + ", is_default=" + isDefault + ", control_id=" + controlId
				+ ", remoter_id=" + remoterId + ", room_name=" + roomName + ", re_study=" + reStudy + ", edit_state="
				+ editState + ", user_state=" + userState + "]";
	}
	
}
