package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.smarthome.infrared.AddRemoterActivity;

/**
 * Tracks edits to the remote name field and sets the flag that lets a type click overwrite the
 * name: an emptied field sets it, a typed name that differs from the type name clears it.
 */
public class NameTextWatcher implements TextWatcher {
    final AddRemoterActivity activity;

    public NameTextWatcher(AddRemoterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            AddRemoterActivity.setCanSubmit(activity, true);
        } else if (!AddRemoterActivity.getName(activity).equals(s.toString())) {
            AddRemoterActivity.setCanSubmit(activity, false);
        }
    }
}
