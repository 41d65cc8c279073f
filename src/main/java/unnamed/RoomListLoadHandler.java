package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.smarthome.main.MyHomeUpdateActivity;

import java.util.ArrayList;

// 分组列表消息处理
public class RoomListLoadHandler extends Handler{
	final MyHomeUpdateActivity activity ;
	public RoomListLoadHandler(MyHomeUpdateActivity activity,Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		// The refresh and spinner stop run first, so every outcome ends them, including the early
		// return below.
		MyHomeUpdateActivity.triggerRefresh(this.activity);
		MyHomeUpdateActivity.getRefreshLayout(this.activity).setRefreshing(false);
		int i = message.what;
		Log.e(MyHomeUpdateActivity.getClassName(), "getGroupHandler what == " + i);
		if (10000 == i) {
			MyHomeUpdateActivity.setRooms(this.activity,(ArrayList) message.obj);
			if ((MyHomeUpdateActivity.getRooms(this.activity)) != null && MyHomeUpdateActivity.getRooms(this.activity).size() > 0) {
				// If several rooms are marked last, the final one wins. If none is, the previous
				// current index is kept.
				for (int j = 0; j < (MyHomeUpdateActivity.getRooms(this.activity)).size(); j++) {
					if (1 == ((Room) (MyHomeUpdateActivity.getRooms(this.activity)).get(j)).getIsLast()) {
						MyHomeUpdateActivity.setCurrentIndex(this.activity,j);
					}
				}
				this.activity.showRooms((MyHomeUpdateActivity.getRooms(this.activity)), MyHomeUpdateActivity.getCurrentIndex(this.activity));
				Log.e("aa", "pos == " + MyHomeUpdateActivity.getCurrentIndex(this.activity));
				this.activity.selectTab(MyHomeUpdateActivity.getCurrentIndex(this.activity));
				// Caches the selected room's picture URL under the gateway address plus "room".
				PrefsUtil.putString(this.activity, AppConfig.serverAddress + "room", ((Room) (MyHomeUpdateActivity.getRooms(this.activity)).get(MyHomeUpdateActivity.getCurrentIndex(this.activity))).getPicUrl());
				return;
			}
			// A null or empty room list clears the tabs.
			MyHomeUpdateActivity.callClearTabs(this.activity);
			Log.e(MyHomeUpdateActivity.getClassName(), "unbing4");
		} else if (-1 == i) {
			ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
		} else if (-20016 == i) {
			// -20016 clears the tabs and sets the pl_a05 background instead of showing an error
			// toast.
			MyHomeUpdateActivity.callClearTabs(this.activity);
			MyHomeUpdateActivity.getBackgroundLayout(this.activity).setBackgroundResource(R.drawable.pl_a05);
			Log.e(MyHomeUpdateActivity.getClassName(), "unbing2");
		} else {
			String message2 = (String) message.obj;
			if (TextUtils.isEmpty(message2)) {
				ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.abnormal_server), R.drawable.toastshow_p);
			} else {
				ToastUtil.showAlways(this.activity.getApplicationContext(), message2, R.drawable.toastshow_p);
			}
		}
	}
}
