/*
 * Runs on the looper it is given and reacts to a result code: a what of 1 refreshes the room icon
 * adapter's views, and any other value shows a long toast with the download-error string, using
 * the adapter's activity for context and resources.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.main.CreateRoomActivity;

class DownloadHandler extends Handler {
	final RoomIconAdapter adapter;

	DownloadHandler(RoomIconAdapter adapter, Looper looper){
		super(looper);
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		Log.e(CreateRoomActivity.initFields(), "downloadHandler what == "+what);
		if(what == 1){
			adapter.notifyDataSetChanged();
		}else{
			Toast.makeText(adapter.activity.getApplicationContext(), adapter.activity.getResources().getString(R.string.res_down_error), Toast.LENGTH_LONG).show();
		}
	}
}
