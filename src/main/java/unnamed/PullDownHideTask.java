/*
 * Timer task that lowers a PullDownView's down pin height by 10 per run, posting message 4 to the
 * view's handler each time, until the height reaches 0.
 */
package unnamed;

import com.smarthome.view.PullDownView;

import java.util.TimerTask;

public class PullDownHideTask extends TimerTask {
    final PullDownView pullDownView;

    public PullDownHideTask(PullDownView v){
        pullDownView = v;
    }

    @Override
    public void run() {

        if (PullDownView.isAnimationStopped(pullDownView)) {
            this.cancel();
            return;
        }

        PullDownView.setDownPinHeight(pullDownView, PullDownView.getDownPinHeight(pullDownView) - 10);
        if (PullDownView.getDownPinHeight(pullDownView) > 0) {
            PullDownView.getUiHandler(pullDownView).sendEmptyMessage(4);
        } else {
            // For example, starting from 25 the runs give 15 and 5, then -5, which is clamped to 0
            // before the last message and the cancel.
            PullDownView.setDownPinHeight(pullDownView, 0);
            PullDownView.getUiHandler(pullDownView).sendEmptyMessage(4);

            this.cancel();
            return;
        }
    }
}
