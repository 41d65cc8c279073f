package unnamed;

import com.smarthome.ytsmart.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Handles the gateway lookup result on the looper passed in, so the list view and toasts are
 * touched only from that looper's thread.
 */
class ResultMessageHandler extends Handler
{

    ResultMessageHandler(Looper looper)
    {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        int what = msg.what;
        // what 10000 carries the gateway list in obj, and -1 means login failed. Any other code
        // shows obj as the error text, or the timeout text when obj is null or empty.
        if (10000 == what)
        {
            final ArrayList gateways = (ArrayList)msg.obj;
            // The adapter and the click listener get the same list, so a row position indexes the
            // same gateway in both.
            LoadingDialog.presenter = new GroupListAdapter(LoadingDialogBuilder.context, gateways);
            LoadingDialogBuilder.listView.setAdapter(LoadingDialog.presenter);
            LoadingDialogBuilder.listView.setOnItemClickListener(new ResultItemClickListener(this, gateways));
        }
        else if (-1 == what)
        {
            ToastUtil.showAlways(LoadingDialogBuilder.context, LoadingDialogBuilder.context.getResources().getString(R.string.login_faied),
                R.drawable.ic_warn);
        }
        else
        {
            String errorMsg = (String)msg.obj;
            if (errorMsg != null && !TextUtils.isEmpty(errorMsg))
            {
                ToastUtil.showAlways(LoadingDialogBuilder.context, errorMsg, R.drawable.ic_warn);
            }
            else
            {
                ToastUtil.showAlways(LoadingDialogBuilder.context, LoadingDialogBuilder.context.getResources().getString(R.string.login_out_time),
                    R.drawable.ic_warn);
            }
        }
    }
}
