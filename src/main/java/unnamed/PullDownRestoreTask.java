/*
 * Timer task that lowers a PullDownView's down pin height by 10 per run toward a floor of 105.
 * After each step it posts message 4 to the view's handler, and it sends message 2 on arrival.
 */
package unnamed;

import com.smarthome.view.PullDownView;

import java.util.TimerTask;

public class PullDownRestoreTask extends TimerTask {
    final PullDownView pullDownView;

    public PullDownRestoreTask(PullDownView pdv){
        pullDownView = pdv;
    }

    @Override
    public void run() {
        if (PullDownView.isAnimationStopped(pullDownView)) {
            this.cancel();
            return;
        }

        PullDownView.setDownPinHeight(pullDownView, PullDownView.getDownPinHeight(pullDownView) - 10);
        if (PullDownView.getDownPinHeight(pullDownView) > 105) {
            PullDownView.getUiHandler(pullDownView).sendEmptyMessage(4);
        } else {
            // A height already below the floor is raised to it here: starting from 50, the first
            // run computes 40 and clamps to 105.
            PullDownView.setDownPinHeight(pullDownView, 105);
            PullDownView.getUiHandler(pullDownView).sendEmptyMessage(4);

            // notify only once when the restore position is reached
            if (!PullDownView.isRestoreNotified(pullDownView)) {
                PullDownView.setRestoreNotified(pullDownView, true);
                PullDownView.getUiHandler(pullDownView).sendEmptyMessage(2);
            }

            this.cancel();
            return;
        }
    }
}
