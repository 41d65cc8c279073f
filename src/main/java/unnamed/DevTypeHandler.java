/*
 * Turns the reply of a device-type lookup into a naming dialog. On success it works out the
 * device's channel count from its type code. It copies the id, type and group into a fresh
 * DeviceInfo with a channel list. It then opens either an EditDialogBuilder dialog for type 7,
 * confirmed by DevTypeConfirmListener, or a DeviceNameDialogBuilder dialog, confirmed by
 * DevTypeNameConfirmListener. Every outcome ends by refreshing MyHomeUpdateActivity and clearing
 * the refreshing state of its refresh layout.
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

import com.smarthome.main.MyHomeUpdateActivity;

// 获取设备类型的结果处理
public class DevTypeHandler extends Handler{
	final MyHomeUpdateActivity activity;
	public DevTypeHandler(MyHomeUpdateActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		int i = message.what;
		Log.e(MyHomeUpdateActivity.getClassName(), "getDevTypeHandler what == " + i);
		if (10000 == i) {
			int groupId = message.arg1;
			DeviceInfo dev = (DeviceInfo) message.obj;
			if (dev != null) {
				String typeCode = dev.getTypeCode();
				if (!TextUtils.isEmpty(typeCode)) {
					int num = 1;
					// The channel count defaults to 1. Only a type code starting with 03, while
					// isLoading returns false, takes its last character as the count.
					if (!typeCode.startsWith("03")|| MyHomeUpdateActivity.isLoading(this.activity)) {
						num = 1;
					} else {
						int length = typeCode.length();
						// Example: a code ending in 2 gives num 2. A last character that is not a
						// digit makes Integer.valueOf throw NumberFormatException.
						num = Integer.valueOf(typeCode.substring(length - 1, length)).intValue();
					}
					String chlnos = "";
					if (7 == dev.getType()) {
						EditDialogBuilder builder = new EditDialogBuilder(this.activity);
						builder.setDialogType(num);
						builder.setCurrentIndex(dev.getType());
						builder.setPreselectedId(groupId);
						builder.setDefaultIndex(dev.getChannelNo());
						Dialog create = builder.create();
						// num 1 gives the list 0 and 2 gives 0,1. Any other value, including 0 or
						// more than 3, gives 0,1,2.
						if (1 == num) {
							chlnos = "0";
						} else if (2 == num) {
							chlnos = "0,1";
						} else {
							chlnos = "0,1,2";
						}
						final DeviceInfo devInfo = new DeviceInfo();
						devInfo.setGroupId(groupId);
						devInfo.setDevId(dev.getDevId());
						devInfo.setType(7);
						devInfo.setTypeCode(dev.getTypeCode());
						devInfo.setChlnos(chlnos);
						// The group id from arg1 is also passed as the listener's position
						// argument.
						builder.setPositiveListener(new DevTypeConfirmListener(this, builder, devInfo, groupId)).setNegativeListener(new DialogCancelListener(this));
						builder.setMessage(dev.getDevId());
						builder.setTitle(dev.getTypeName());
						create.show();
					} else {
						DeviceNameDialogBuilder builder2 = new DeviceNameDialogBuilder(this.activity);
						builder2.setFieldCount(num);
						builder2.setIconIndex(dev.getType());
						builder2.setNameIndex(dev.getChannelNo());
						Dialog create2 = builder2.create();
						if (1 == num) {
							chlnos = "0";
						} else if (2 == num) {
							chlnos = "0,1";
						} else {
							chlnos = "0,1,2";
						}
						final DeviceInfo devInfo2 = new DeviceInfo();
						devInfo2.setGroupId(groupId);
						devInfo2.setDevId(dev.getDevId());
						devInfo2.setType(dev.getType());
						devInfo2.setTypeCode(dev.getTypeCode());
						devInfo2.setChlnos(chlnos);
						builder2.setPositiveListener(new DevTypeNameConfirmListener(this, builder2, devInfo2)).setNegativeListener(new DeviceNameDismissListener(this));
						builder2.setMessage(dev.getDevId());
						builder2.setTitle(dev.getTypeName());
						create2.show();
					}
				}
			}
		} else if (-1 == i) {
			ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.abnormal_net), R.drawable.toastshow_p);
		} else {
			String message2 = (String) message.obj;
			if (!TextUtils.isEmpty(message2)) {
				(Toast.makeText(this.activity.getApplicationContext(), message2, 1)).show();
			} else {
				ToastUtil.showAlways(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.abnormal_server), R.drawable.toastshow_p);
			}
		}
		// Reached on every path, including a null device or an empty type code, which show nothing
		// else.
		MyHomeUpdateActivity.triggerRefresh(this.activity);
		MyHomeUpdateActivity.getRefreshLayout(this.activity).setRefreshing(false);
	}
}
