package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.smarthome.gtc.LiveViewActivity;

/**
 * When the media scanner has taken in a saved snapshot, tells the live view (message 98), which
 * shows that the snapshot was saved.
 */
public class SnapshotScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final LiveViewActivity activity;

	public SnapshotScanListener(LiveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		LiveViewActivity.getHandler(activity).sendEmptyMessage(98);
	}
}
