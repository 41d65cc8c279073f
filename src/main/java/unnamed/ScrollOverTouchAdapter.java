/*
 * Implementation of ScrollOverTouchListener whose callbacks all ignore their arguments and return
 * false, so a subclass can override only the ones it needs. It holds the ScrollOverListView passed
 * to its constructor in a package-visible final field.
 */
package unnamed;

import android.view.MotionEvent;

import com.smarthome.view.ScrollOverListView;

public class ScrollOverTouchAdapter implements ScrollOverTouchListener {
    final ScrollOverListView scrollOverView;

    public ScrollOverTouchAdapter(ScrollOverListView sov) {
        this.scrollOverView = sov;
    }

    @Override
    public boolean onOverScroll(int scrollY) {
        return false;
    }

    @Override
    public boolean onTouchDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchMove(MotionEvent event, int moving) {
        return false;
    }

    @Override
    public boolean onScrollBack(int scrollBack) {
        return false;
    }

    @Override
    public boolean onTouchUp(MotionEvent event) {
        return false;
    }
}
