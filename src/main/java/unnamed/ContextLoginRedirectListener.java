/*
 * Same OK-button action for a plain Context: it dismisses the dialog, starts LoginActivity from
 * that context, and only then finishes every activity registered with ChildActivityManager.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.smarthome.main.LoginActivity;

class ContextLoginRedirectListener implements DialogInterface.OnClickListener {

    /**
     * 操作上下文
     */
    private final Context context;

    /**
     * 构造,传递进来 操作上下文
     * 
     * @param context
     */
    ContextLoginRedirectListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        Intent intent = new Intent(context, LoginActivity.class);
        // 跳转到登陆页面
        context.startActivity(intent);
        // 清空堆栈，以免返回到过期页面
        ChildActivityManager.finishAll();

    }
}
