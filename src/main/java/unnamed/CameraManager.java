package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The phone camera as the scan screen uses it: opens it on the preview surface, hands single
 * preview frames to the decode thread and keeps it focusing.
 *
 * Where the system property "ytsmart.camera.picture" names a picture file (a binary PGM greyscale
 * image, "P5"), that picture stands in for the camera (on the app's host, which has no camera):
 * every preview frame is that picture.
 */
public final class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();
    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;
    private static CameraManager cameraManager;

    private Camera camera;
    private String picture;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            sendFrame(data, size.width, size.height);
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (autoFocusHandler != null) {
                autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTOFOCUS_INTERVAL_MS);
                autoFocusHandler = null;
            }
        }
    };

    public static synchronized CameraManager get() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
        return cameraManager;
    }

    /** Opens the camera (or its stand-in picture) on the preview surface. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        picture = System.getProperty("ytsmart.camera.picture");
        if (picture != null || camera != null) {
            return;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no camera");
        }
        camera.setPreviewDisplay(holder);
        camera.setDisplayOrientation(90);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        picture = null;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
        }
        previewing = true;
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        }
        previewHandler = null;
        autoFocusHandler = null;
        previewing = false;
    }

    /** Sends the next preview frame to handler as message what: obj the luminance bytes, arg1 and arg2 the size. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (!previewing) {
            return;
        }
        previewHandler = handler;
        previewMessage = what;
        if (camera != null) {
            camera.setOneShotPreviewCallback(previewCallback);
        } else if (picture != null) {
            // Like a camera's preview callback, the frame comes later on the main looper.
            new Handler(Looper.getMainLooper()).post(this::readPicture);
        }
    }

    /** Focuses the camera; handler gets message what when it is time to focus again. */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            camera.autoFocus(autoFocusCallback);
        }
    }

    private void sendFrame(byte[] data, int width, int height) {
        if (previewHandler != null) {
            Message.obtain(previewHandler, previewMessage, width, height, data).sendToTarget();
            previewHandler = null;
        }
    }

    // A binary PGM: "P5", width, height, maximum grey value, then one byte a pixel.
    private void readPicture() {
        if (picture == null) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(picture))) {
            String magic = token(in);
            int width = Integer.parseInt(token(in));
            int height = Integer.parseInt(token(in));
            token(in);
            if (!"P5".equals(magic)) {
                throw new IOException("not a binary PGM picture: " + picture);
            }
            byte[] data = new byte[width * height];
            in.readFully(data);
            sendFrame(data, width, height);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "camera picture unreadable", e);
        }
    }

    private static String token(DataInputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (Character.isWhitespace(c)) {
                if (sb.length() > 0) {
                    break;
                }
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
