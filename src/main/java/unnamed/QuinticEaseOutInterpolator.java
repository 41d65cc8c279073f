package unnamed;

import android.view.animation.Interpolator;

/**
 * 五次方减速插值器
 * 
 *
 */
public class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        // f(t) = (t-1)^5 + 1: f(0) = 0, f(1) = 1, f(0.5) = 0.96875.
        return t * (t * t * t * t) + 1;
    }  
}
