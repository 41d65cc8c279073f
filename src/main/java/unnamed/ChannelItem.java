/*
 * Mutable icon entry holding a normal and a selected drawable id plus a checked flag that picks
 * which one is shown.
 */
package unnamed;

import com.smarthome.scene.SceneAddActivity;

public class ChannelItem {
	final SceneAddActivity activity;

	public ChannelItem(SceneAddActivity activity){
		this.activity=activity;
	}
	/**
	 * 正常情况下显示的图片
	 */
	public int normalResId;
	
	/**
	 * 勾选时显示的图片
	 */
	public int selectedResId;
	
	/**
	 * 是否为勾选状态
	 */
	public boolean checked;
}
