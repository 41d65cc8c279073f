/*
 * Runs the scan screen's capture loop on the UI thread. The constructor starts a DecodeThread and
 * the camera preview, then asks the camera for a preview frame to be delivered to the decode
 * thread's handler as R.id.decode. A decode_failed message requests the next frame right away. A
 * decode_succeeded message hands the result to the owning activity and stops the loop until
 * restart_preview arrives. The state field gates restarting and autofocus, and quitSynchronously
 * shuts everything down.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.zxing.Result;
import com.smarthome.scan.CaptureActivity;
import com.smarthome.scan.UIDCaptureActivity;

import java.util.Vector;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureDecodeHandler extends Handler {

    private static final String TAG = CaptureDecodeHandler.class.getSimpleName();

    /**
     * Started in the constructor. Its handler receives preview frames and the quit message, and
     * quitSynchronously joins it.
     */
    private final DecodeThread decodeThread;

    /**
     * PREVIEW while frames are being requested, SUCCESS after a result (and at start-up), DONE
     * after quitSynchronously.
     */
    private DecodeState state;

    /**
     * Only one of the two activity fields is set, by whichever constructor ran, so every dispatch
     * below checks both.
     */
    private CaptureActivity captureActivity = null;

    private UIDCaptureActivity uidCaptureActivity = null;


    /**
     * The decode thread is started before restartPreview addresses a frame request to its handler.
     * State starts as SUCCESS because restartPreview acts only from that state.
     */
    public CaptureDecodeHandler(CaptureActivity activity, Vector decodeFormats, String characterSet) {

        this.captureActivity = activity;

        decodeThread = new DecodeThread(captureActivity, decodeFormats, characterSet, new DecodeHints(captureActivity.getViewfinderView()));
        decodeThread.start();
        state = DecodeState.SUCCESS;

        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        restartPreview();
    }

    /**
     * Same start-up sequence, for the UID scan screen.
     */
    public CaptureDecodeHandler(UIDCaptureActivity activity, Vector decodeFormats, String characterSet) {

        this.uidCaptureActivity = activity;

        decodeThread = new DecodeThread(uidCaptureActivity, decodeFormats, characterSet, new DecodeHints(uidCaptureActivity.getViewfinderView()));
        decodeThread.start();
        state = DecodeState.SUCCESS;

        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        restartPreview();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {

            // Focus is re-requested only in PREVIEW, so after a success or a quit the focus loop
            // stops by itself.
            case R.id.auto_focus:
                // Keep requesting focus while previewing.
                if (state == DecodeState.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
                }
                break;

            case R.id.restart_preview:
                Log.d(TAG, "Got restart preview message");
                restartPreview();
                break;

            // Setting SUCCESS stops new frame requests until restart_preview. If the bundle lacks
            // "barcode_bitmap", null is passed as the bitmap.
            case R.id.decode_succeeded:
                Log.d(TAG, "Got decode succeeded message");
                state = DecodeState.SUCCESS;
                Bundle bundle = message.getData();
                Bitmap barcode = null;
                if (null != bundle) {
                    barcode = (Bitmap) bundle.getParcelable("barcode_bitmap");
                }

                // Give feedback to the user.
                if (captureActivity != null) {
                    captureActivity.handleDecode((Result) message.obj, barcode);
                }

                if (uidCaptureActivity != null) {
                    uidCaptureActivity.handleDecode((Result) message.obj, barcode);
                }

                break;

            // Setting PREVIEW here also keeps the auto_focus cycle alive.
            case R.id.decode_failed:
                // We're decoding as fast as possible, so when one decode fails, start another.
                state = DecodeState.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;

            // message.obj is expected to be an Intent. It becomes the RESULT_OK data before the
            // activity closes.
            case R.id.return_scan_result:
                Log.d(TAG, "Got return scan result message");

                if (captureActivity != null) {
                    captureActivity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                    captureActivity.finish();
                }

                if (uidCaptureActivity != null) {
                    uidCaptureActivity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                    uidCaptureActivity.finish();
                }
                break;

            // message.obj is expected to be a URL string. FLAG_ACTIVITY_NEW_DOCUMENT opens the
            // viewer as a separate document task.
            case R.id.launch_product_query:
                Log.d(TAG, "Got product query message");
                String url = (String) message.obj;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                if (captureActivity != null) {
                    captureActivity.startActivity(intent);
                }

                if (uidCaptureActivity != null) {
                    uidCaptureActivity.startActivity(intent);
                }
                break;

        }
    }

    /**
     * Blocks the caller until the decode thread ends. Setting DONE first makes restartPreview and
     * auto_focus inert. An interrupt during the join is ignored, and cleanup continues.
     */
    public void quitSynchronously() {
        state = DecodeState.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Wait for the decode thread to finish
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.decode_succeeded);
        // These removals come after the join, so results posted before the thread exited are
        // dropped too.
        removeMessages(R.id.decode_failed);
    }

    /**
     * Acts only from SUCCESS. For example, a second restart_preview while in PREVIEW does nothing,
     * which avoids duplicate frame requests, and after DONE it also does nothing.
     */
    private void restartPreview() {
        if (state == DecodeState.SUCCESS) {
            state = DecodeState.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);

            if (captureActivity != null) {
                captureActivity.clearViewfinder();
            }

            if (uidCaptureActivity != null) {
                uidCaptureActivity.clearViewfinder();
            }

        }
    }

}
