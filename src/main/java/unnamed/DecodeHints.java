package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.smarthome.scan.ViewfinderView;

/**
 * Hands the points that the decoder finds on its way to the viewfinder, which marks them.
 */
public final class DecodeHints implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public DecodeHints(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
