package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.smarthome.timming.MyTime;

/**
 * The picker's confirm button: hands the hour and minute that the wheels show to MyTime's handler,
 * which writes them into the picker's title.
 */
public class MyTimeClickListener implements View.OnClickListener {
	final MyTime myTime;
	private final Context context;

	public MyTimeClickListener(MyTime myTime, Context context) {
		this.myTime = myTime;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Message message = MyTime.handler.obtainMessage(0, MyTime.getTitle(myTime));
		message.arg1 = Integer.parseInt(MyTime.hourWheel.getAdapter().getItem(MyTime.hourWheel.getCurrentItem()));
		message.arg2 = Integer.parseInt(MyTime.minuteWheel.getAdapter().getItem(MyTime.minuteWheel.getCurrentItem()));
		message.sendToTarget();
	}
}
