/*
 * Data holder for one channel's scene state: id, name, initial status and selected status, plus
 * check-state, switch-state, sort and check fields that start at zero or false.
 */
package unnamed;

public class SceneDevStateInfo {

	/**
	 * 通道ID
	 */
	private int chlId;
	
	/**
	 * 通道名称
	 */
	private String chlName;
	
	/**
	 * 通道初始状态
	 */
	private int chlStatus;
	
	/**
	 * 通道选择状态
	 */
	private int selStatus;
	
	/**
	 * 复选框选择状态
	 */
	private int checkState=0;
	
	/**
	 * SB选择状态
	 */
	private int sbState=0;
	
	/**
	 * 通道界面排序
	 */
	private int sort=0;
	
	private boolean check=false;
	
	public SceneDevStateInfo() {
		super();
	}

	public int getChlId() {
		return chlId;
	}

	public void setChlId(int chlId) {
		this.chlId = chlId;
	}

	public void setChlName(String chlName) {
		this.chlName = chlName;
	}

	public String getChlName() {
		return chlName;
	}

	public void setChlStatus(int chlStatus) {
		this.chlStatus = chlStatus;
	}

	public void setSelStatus(int selStatus) {
		this.selStatus = selStatus;
	}

	@Override
	public String toString() {
		// Lists every field under underscore names such as chl_id=3, including fields that have no
		// accessors here.
		return "SceneDevStateInfo [chl_id=" + chlId + ", chl_name="
				+ chlName + ", chl_status=" + chlStatus + ", sel_status="
				+ selStatus + ", check_state=" + checkState + ", sb_state="
				+ sbState + ", sort=" + sort + ", check=" + check + "]";
	}

}
