/*
 * Runnable that asks the gateway client for the room picture list; the result goes to the
 * activity's roomHandler.
 */
package unnamed;

import com.smarthome.main.CreateRoomActivity;

public class CreateRoomRefreshTask implements Runnable {
    final CreateRoomActivity activity;

    public CreateRoomRefreshTask(CreateRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        GwApiClient.getInstance(activity).getRoomPics(activity.roomHandler);
    }
}
