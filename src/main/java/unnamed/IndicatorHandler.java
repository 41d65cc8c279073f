package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.smarthome.startup.IndicatorView;

/**
 * Moves the splash's lit dot to the next of the indicator's images, round again after the last.
 */
public class IndicatorHandler extends Handler {
	final IndicatorView view;

	public IndicatorHandler(IndicatorView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message message) {
		ImageView[] indicators = IndicatorView.getIndicators(view);
		ImageView current = IndicatorView.getCurrent(view);
		int index = 0;
		for (int i = 0; i < indicators.length; i++) {
			if (indicators[i] == current) {
				index = i;
			}
		}
		ImageView next = indicators[(index + 1) % indicators.length];
		current.setEnabled(false);
		next.setEnabled(true);
		IndicatorView.setCurrent(view, next);
	}
}
