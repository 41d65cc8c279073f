package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义Dialog
 * 
 */
public class AlertMessageDialog extends Dialog{
    /**
     * theme is a style resource, for example R.style.Dialog.
     */
    public AlertMessageDialog(Context context, int theme) {
        super(context, theme);
    }
}
