package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义Dialog
 * 
 */
public class DeviceIdEditDialog extends Dialog{
    /**
     * theme is a style resource, for example R.style.Dialog.
     */
    public DeviceIdEditDialog(Context context, int theme) {
        super(context, theme);
    }
}
