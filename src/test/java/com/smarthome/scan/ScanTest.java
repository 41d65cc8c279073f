package com.smarthome.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.smarthome.camera.AddCameraActivity;
import com.smarthome.main.GatewayActivity;
import com.smarthome.main.ShareActivity;
import com.smarthome.ytsmart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The share screen's code, and the scan screen reading pictures that stand in for the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    @After
    public void noPicture() {
        System.clearProperty("ytsmart.camera.picture");
    }

    @Test
    public void shareScreenCodeDecodesToItsText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("QR_CODE", "ID:12345");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        Bitmap bmp = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // the screen shows the transparent modules on its white background
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xFFFFFFFF : pixels[i];
        }
        RGBLuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels);
        assertEquals("12345", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        assertEquals("12345", ((TextView) share.findViewById(R.id.user_id)).getText().toString());
    }

    @Test
    public void scannedGatewayIdFillsTheGatewayField() throws Exception {
        System.setProperty("ytsmart.camera.picture", picture("GW0001A2B3C4").getPath());
        GatewayActivity gateway = Robolectric.buildActivity(GatewayActivity.class).setup().get();
        gateway.findViewById(R.id.nav_right_imageview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        ShadowActivity.IntentForResult scan = shadowOf(gateway).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        ActivityController<CaptureActivity> capture = startScan(scan.intent);
        assertTrue(capture.get().isFinishing());
        assertTrue(shadowOf(capture.get().getSystemService(Vibrator.class)).isVibrating());

        shadowOf(gateway).receiveResult(scan.intent, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
        assertEquals("GW0001A2B3C4", ((EditText) ShadowDialog.getLatestDialog().findViewById(2131362014)).getText().toString());
    }

    @Test
    public void scannedCameraIdFillsTheAddCameraField() throws Exception {
        System.setProperty("ytsmart.camera.picture", picture("abcd1234efgh5678ijkl").getPath());
        AddCameraActivity add = Robolectric.buildActivity(AddCameraActivity.class).setup().get();
        add.findViewById(R.id.ivScan).performClick();

        ShadowActivity.IntentForResult scan = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(UIDCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        ActivityController<CaptureActivity> capture = startScan(scan.intent);
        assertTrue(capture.get().isFinishing());

        shadowOf(add).receiveResult(scan.intent, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
        assertEquals("ABCD1234EFGH5678IJKL", ((EditText) add.findViewById(R.id.etUid)).getText().toString());
    }

    @Test
    public void pictureWithNoCodeKeepsScanning() throws Exception {
        File blank = File.createTempFile("blank", ".pgm");
        writePgm(blank, new BitMatrix(120, 120));
        System.setProperty("ytsmart.camera.picture", blank.getPath());
        // three seconds of frames with nothing in them
        ActivityController<CaptureActivity> capture = startScan(new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class), 60);

        assertFalse(capture.get().isFinishing());
        assertNull(shadowOf(capture.get()).getResultIntent());
        capture.pause();
    }

    @Test
    public void cameraUidScreenRefusesOtherCodes() throws Exception {
        System.setProperty("ytsmart.camera.picture", picture("GW0001A2B3C4").getPath());
        ActivityController<CaptureActivity> capture = startScan(new Intent(RuntimeEnvironment.getApplication(), UIDCaptureActivity.class));

        assertFalse(capture.get().isFinishing());
        assertEquals(capture.get().getString(R.string.scanCameraIdFormatError), ShadowToast.getTextOfLatestToast());
        capture.pause();
    }

    /** Opens the scan screen, gives it its preview surface and lets it decode for up to 15 seconds. */
    private ActivityController<CaptureActivity> startScan(Intent intent) throws Exception {
        return startScan(intent, 300);
    }

    private ActivityController<CaptureActivity> startScan(Intent intent, int steps) throws Exception {
        Class<? extends CaptureActivity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(CaptureActivity.class);
        ActivityController<CaptureActivity> capture = (ActivityController<CaptureActivity>) Robolectric.buildActivity(screen, intent).setup();
        SurfaceView preview = capture.get().findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        ShadowToast.reset();
        for (int i = 0; i < steps && !capture.get().isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return capture;
    }

    private static File picture(String text) throws Exception {
        File file = File.createTempFile("code", ".pgm");
        writePgm(file, new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160));
        return file;
    }

    private static void writePgm(File file, BitMatrix matrix) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(("P5\n" + matrix.getWidth() + " " + matrix.getHeight() + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    out.write(matrix.get(x, y) ? 0 : 255);
                }
            }
        }
    }
}
