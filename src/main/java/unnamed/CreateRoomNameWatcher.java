/*
 * Watches the room name field of CreateRoomActivity and decides whether icon taps may overwrite
 * it. An empty field re-enables that, and text that differs from the stored room name disables it;
 * the before and on callbacks only log.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.smarthome.main.CreateRoomActivity;

public class CreateRoomNameWatcher implements TextWatcher {
    final CreateRoomActivity activity;

    public CreateRoomNameWatcher(CreateRoomActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtil.logErrorWithTag(CreateRoomActivity .initFields(), "before=" + s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtil.logErrorWithTag(CreateRoomActivity .initFields(), "on=" + s);

    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.logErrorWithTag(CreateRoomActivity .initFields(), "after=" + s.toString());
        if(TextUtils.isEmpty(s.toString())){
			CreateRoomActivity.setCheckEnabled(activity, true);
		} else if(!CreateRoomActivity.getRoomName(activity).equals(s.toString())){
			CreateRoomActivity.setCheckEnabled(activity, false);
		}

    }
}
