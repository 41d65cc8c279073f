/*
 * Callback contract for touch and over-scroll events; each method receives either a MotionEvent or
 * an int amount and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface ScrollOverTouchListener {
    public boolean onOverScroll(int scrollY);

    public boolean onTouchDown(MotionEvent e);

    public boolean onTouchMove(MotionEvent e, int moving);

    public boolean onScrollBack(int scrollBack);

    public boolean onTouchUp(MotionEvent e);
}
