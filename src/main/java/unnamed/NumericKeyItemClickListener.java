/*
 * Forwards a tap on a numeric key cell to NumericKeyActivity.clickKey with mode 0; the long-press
 * listener passes 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.smarthome.infrared.NumericKeyActivity;

public class NumericKeyItemClickListener implements AdapterView.OnItemClickListener {
    final NumericKeyActivity activity;

    public NumericKeyItemClickListener(NumericKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NumericKeyActivity.clickKey(activity, position, 0);
        // Only a tap on the first cell refreshes the grid afterwards.
        if (position == 0) {
            NumericKeyActivity.getKeyAdapter(activity).notifyDataSetChanged();
        }
    }
}
