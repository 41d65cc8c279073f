/*
 * Turns a device-type lookup for ControlActivity into a naming dialog. On code 10000 it reads the
 * DeviceInfo in msg.obj and derives a channel count from its type code. When the cached room list
 * is non-empty, it builds a SpinnerDialogBuilder dialog plus a new DeviceInfo, which the confirm
 * listener receives. Errors show a toast, and the progress indicator is hidden at the end on every
 * path.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.smarthome.infrared.ControlActivity;

public class DeviceTypeHandler extends Handler {

	final ControlActivity activity;

	public DeviceTypeHandler(ControlActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		Log.e(ControlActivity.initFields(), "getDevTypeHandler what == "
				+ what);
		if (10000 == what) {// 获取成功
			// arg1 carries the value later stored as the new device's group id.
			int chanNum = msg.arg1;
			DeviceInfo info = (DeviceInfo) msg.obj;
			if(info != null){
				String typeCode = info.getTypeCode();
				if( !TextUtils.isEmpty(typeCode) ){
					int channelNo = 1;
					// the last digit of a "03" type code is the channel count
					if(typeCode.startsWith("03")&& ! ControlActivity.isLoading(activity)){
						// Example: type code "0302" gives a channel count of 2. Other prefixes, or
						// an activity that is still loading, keep the count at 1. The last
						// character must be a digit for Integer.valueOf to parse it.
						channelNo = Integer.valueOf(typeCode.substring(typeCode.length()-1,typeCode.length()));
					}
					if(ControlActivity.getCachedList()!=null && ControlActivity.getCachedList().size()>0){
						SpinnerDialogBuilder builder = new SpinnerDialogBuilder(activity);
						builder.setType(channelNo);
						builder.setGroupId(info.getType());
						builder.setItems(ControlActivity.getCachedList());
						builder.setExtraIndex(info.getChannelNo());
						// The Dialog is obtained before the listeners, gateway id and group name
						// are set on the builder, and it is shown only after all of them.
						final Dialog d = builder.getGroupName();
						// A count of 1 gives "0", 2 gives "0,1", and any other count gives
						// "0,1,2".
						String chlnos = channelNo==1 ? "0" : (channelNo==2?"0,1":"0,1,2");
						final DeviceInfo deviceInfo = new DeviceInfo();
						deviceInfo.setGroupId(chanNum);
						deviceInfo.setDevId(info.getDevId());
						deviceInfo.setType(7);
						deviceInfo.setTypeCode(info.getTypeCode());
						deviceInfo.setChlnos(chlnos);
						// DeviceNameConfirmListener receives both the builder and the prepared
						// DeviceInfo, so the confirm step can combine the dialog's input with the
						// ids copied from info.
						builder.setPositiveListener(new DeviceNameConfirmListener(this, builder, deviceInfo))
								.setNegativeListener(new DialogDismissListener(this));
						builder.setGwId(info.getDevId());
						builder.setGroupName(info.getTypeName());
						d.show();
					}else{
						ToastUtil.show2(activity, "房间列表为空", Toast.LENGTH_SHORT);
					}
				}
			}
		} else if (msg.what == -1) {// net exception
			ToastUtil
					.showAlways(
							activity.getApplicationContext(),
							activity.getResources().getString(
									R.string.jsonExcption),
							2130837942);
		} else {
			String str = (String) msg.obj;
			if (TextUtils.isEmpty(str))
				ToastUtil.showAlways(
						activity.getApplicationContext(),
						activity.getResources().getString(R.string.networkError),
						2130837942);
			else
				Toast.makeText(activity.getApplicationContext(), str,
						Toast.LENGTH_LONG).show();
		}
		ControlActivity.hideProgress(activity);
	}
}
