/*
 * Callback contract for drawing onto a Canvas, with an extra float argument.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer {
    public void draw(Canvas canvas, float accumulateDU);
}
