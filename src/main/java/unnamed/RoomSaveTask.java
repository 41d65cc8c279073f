/*
 * Sends an add-group request with the stored room name and the activity's selected position,
 * reporting the result to the activity's iconHandler.
 */
package unnamed;

import com.smarthome.main.CreateRoomActivity;

public class RoomSaveTask implements Runnable{

	final CreateRoomActivity activity;
	private final String name;

	public RoomSaveTask(CreateRoomActivity activity, String roomName) {
		this.activity = activity;
		name = roomName;
	}

	@Override
	public void run() {
		GwApiClient.getInstance(activity).addGroup(name, CreateRoomActivity.getSelectedPosition(activity), activity.iconHandler);
	}

}
