package unnamed;

/**
 * 选择设备状态监听
 * 
 *
 */
public interface SceneDevStateListener {
	/**
	 * 显示选择图标状态
	 * @param newState 新的状态
	 * @param type 状态类型，0：复选框，1：选择框
	 */
	public void onStateChanged(boolean newState,int type);
}
