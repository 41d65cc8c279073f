package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.detector.Detector;
import com.smarthome.scan.CaptureActivity;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes the camera's preview frames, so that the screen stays responsive. Each
 * frame arrives as an R.id.decode message; the outcome goes to the capture screen's handler as
 * R.id.decode_succeeded (with the Result) or R.id.decode_failed.
 */
public final class DecodeThread extends Thread {
    private static final String TAG = DecodeThread.class.getSimpleName();

    private final CaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, Vector decodeFormats, String characterSet,
                        ResultPointCallback resultPointCallback) {
        this.activity = activity;
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector();
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /** The handler of this thread; waits until the thread has made it. */
    public Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new FrameHandler(activity, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private static final class FrameHandler extends Handler {
        private final CaptureActivity activity;
        private final Hashtable<DecodeHintType, Object> hints;
        private final MatrixDecoder decoder = new MatrixDecoder();

        FrameHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {
            this.activity = activity;
            this.hints = hints;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.decode) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.id.quit) {
                Looper.myLooper().quit();
            }
        }

        // Reads the luminance plane of one frame (width by height, as the camera's NV21 frames
        // begin with it), finds a QR code in it, reads its modules and reports its text.
        private void decode(byte[] data, int width, int height) {
            Result rawResult = null;
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                DetectorResult detected = new Detector(new BinaryBitmap(new HybridBinarizer(source)).getBlackMatrix()).detect(hints);
                DecoderResult decoded = decoder.decode(detected.getBits(), hints);
                rawResult = new Result(decoded.getText(), decoded.getRawBytes(), detected.getPoints(), BarcodeFormat.QR_CODE);
            } catch (ReaderException re) {
                // no code in this frame
            }
            Handler target = activity.getHandler();
            if (target == null) {
                return;
            }
            if (rawResult != null) {
                Log.d(TAG, "Found barcode: " + rawResult.getText());
                Message message = Message.obtain(target, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                bundle.putParcelable("barcode_bitmap", Bitmap.createBitmap(source.renderThumbnail(),
                        source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
                message.setData(bundle);
                message.sendToTarget();
            } else {
                Message.obtain(target, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
