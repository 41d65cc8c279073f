package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.smarthome.ytsmart.R;

/**
 * 从底部弹出的选择框: 两个选项按钮交给调用者的监听器, 点在内容上方的空白处时关闭
 */
public class PopupDialog extends PopupWindow {
	final View contentView;

	public PopupDialog(Activity context, View.OnClickListener listener) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(R.layout.order_popwindow, null);
		contentView.findViewById(R.id.btn_no_light).setOnClickListener(listener);
		contentView.findViewById(R.id.btn_off_light).setOnClickListener(listener);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x80000000));
		contentView.setOnTouchListener(new OutsideTouchDismisser(this));
	}
}
