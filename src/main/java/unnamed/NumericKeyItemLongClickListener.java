/*
 * Forwards a long press on a numeric key cell to NumericKeyActivity.clickKey with mode 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.NumericKeyActivity;

public class NumericKeyItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final NumericKeyActivity activity;

    public NumericKeyItemLongClickListener(NumericKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        NumericKeyActivity.clickKey(activity, position, 1);
        // Returning true consumes the event, so no ordinary item click follows the long press.
        return true;
    }
}
