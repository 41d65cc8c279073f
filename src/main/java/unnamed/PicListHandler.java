/*
 * Receives the room-icon list for CreateRoomActivity and dismisses loading first. On code 10000 it
 * stores the list, builds a RoomIconAdapter that reports to the activity's grid handler, and sizes
 * the GridView as one horizontal row with a column per icon. Code -1 and other codes show a long
 * error toast.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.smarthome.main.CreateRoomActivity;

import java.util.ArrayList;

public class PicListHandler extends Handler{
    final CreateRoomActivity activity;

    public PicListHandler(CreateRoomActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        CreateRoomActivity.dismissLoading(activity);

        int what = msg.what;
        Log.e(CreateRoomActivity.initFields(), "getPicHandler what == " + what);
        if (10000 == what) {// 获取图片成功
            // The list is stored even if null or empty; the layout work below runs only when it
            // has items.
            CreateRoomActivity.setIconList(activity, (ArrayList<Room>) msg.obj);
            if (CreateRoomActivity.getIconList(activity) != null && CreateRoomActivity.getIconList(activity).size() > 0) {
                CreateRoomActivity.setAdapter(activity, new RoomIconAdapter(activity, CreateRoomActivity.getIconList(activity), CreateRoomActivity.getGridHandler(activity)));
                CreateRoomActivity.getGridView(activity).setAdapter(CreateRoomActivity.getAdapter(activity));

                int count = CreateRoomActivity.getIconList(activity).size();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float scale = displayMetrics.density;
                // Width is 110 dp per icon converted to pixels; for example, 5 icons at density
                // 2.0 give 2.0 * 550 = 1100 px.
                int gridViewWidth = (int) (scale * (110 * count));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridViewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                CreateRoomActivity.getGridView(activity).setLayoutParams(params);
                // Each column is 100 dp (200 px at density 2.0), leaving the rest of the 110 dp
                // per icon for the gap. The spacing itself is given as 10 raw pixels, not scaled
                // by density.
                CreateRoomActivity.getGridView(activity).setColumnWidth((int) (scale * 100.0f));
                CreateRoomActivity.getGridView(activity).setHorizontalSpacing(10);
                CreateRoomActivity.getGridView(activity).setStretchMode(GridView.NO_STRETCH);
                // Setting as many columns as icons, with NO_STRETCH, keeps every icon in a single
                // row of fixed width.
                CreateRoomActivity.getGridView(activity).setNumColumns(count);
            }
        } else if (what == -1) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.network_err), Toast.LENGTH_LONG).show();
        } else {
            String err = (String) msg.obj;
            if (TextUtils.isEmpty(err)) {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.app_load_error), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), err, Toast.LENGTH_LONG).show();
            }
        }
    }
}
