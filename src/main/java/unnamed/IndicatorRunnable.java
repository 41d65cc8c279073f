package unnamed;

import android.os.Handler;

import com.smarthome.startup.IndicatorView;

/**
 * Worker of the splash's indicator: while the view runs, asks the handler every step to move the
 * lit dot on.
 */
public class IndicatorRunnable implements Runnable {
	/** 每步间隔(毫秒) */
	static final long STEP_MILLIS = 300;

	final IndicatorView view;
	final Handler handler;

	public IndicatorRunnable(IndicatorView view, Handler handler) {
		this.view = view;
		this.handler = handler;
	}

	@Override
	public void run() {
		while (IndicatorView.isRunning(view)) {
			try {
				Thread.sleep(STEP_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
			handler.sendEmptyMessage(0);
		}
	}
}
