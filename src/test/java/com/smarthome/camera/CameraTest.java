package com.smarthome.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static server.StandInServer.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.smarthome.swipelistview.SwipeMenuListView;
import com.smarthome.ytsmart.R;
import com.solbevex.camlib.Ipcamera;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import server.StandInServer;
import unnamed.AppConfig;
import unnamed.DeviceInfo;
import unnamed.GwApiClient;
import unnamed.IconTextAdapter;

/** Cameras: add, list, rename, delete, watch live on the stand-in camera library, snapshots. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Rule
    public final StandInServer api = new StandInServer();

    /** Under Robolectric System.loadLibrary does nothing, so the stand-in library is loaded here. */
    @BeforeClass
    public static void loadCamlib() {
        for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
            File lib = new File(dir, "libcamlib.so");
            if (lib.exists()) {
                System.load(lib.getAbsolutePath());
                return;
            }
        }
        throw new AssertionError("libcamlib.so is not on java.library.path");
    }

    @Before
    public void selectGateway() {
        AppConfig.serverAddress = "gw1";
    }

    private static AddCameraActivity add(String uid, String password) {
        return add(new Intent(RuntimeEnvironment.getApplication(), AddCameraActivity.class), uid, password);
    }

    private static AddCameraActivity add(Intent intent, String uid, String password) {
        AddCameraActivity add = Robolectric.buildActivity(AddCameraActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etUid)).setText(uid);
        ((EditText) add.findViewById(R.id.etName)).setText(password);
        add.findViewById(R.id.btnOk).performClick();
        return add;
    }

    /** Taps a top bar button, which must show. */
    private static void tap(View button) {
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    private static String names(CameraListActivity list) {
        IconTextAdapter adapter = CameraListActivity.getAdapter(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            DeviceInfo d = (DeviceInfo) adapter.getItem(i);
            sb.append(sb.length() > 0 ? "," : "").append(d.getDevId()).append('=').append(d.getChannelName());
        }
        return sb.toString();
    }

    private CameraListActivity openList() throws InterruptedException {
        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Waits for one reply of the app's own API client to reach the handler. */
    private static void call(java.util.function.Consumer<Handler> request) throws InterruptedException {
        final int[] code = {0};
        request.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                code[0] = msg.what;
            }
        });
        waitFor(() -> code[0] != 0);
        assertEquals(10000, code[0]);
    }

    @Test
    public void cameraAddedListedRenamedAndDeleted() throws Exception {
        // The list's add button opens the add screen, whose back button closes it.
        CameraListActivity list = openList();
        tap(list.findViewById(R.id.right_icon_btn));
        ShadowActivity.IntentForResult toAdd = Shadows.shadowOf(list).getNextStartedActivityForResult();
        AddCameraActivity back = Robolectric.buildActivity(AddCameraActivity.class, toAdd.intent).setup().get();
        tap(back.findViewById(R.id.left_icon_btn));
        assertTrue(back.isFinishing());

        tap(list.findViewById(R.id.right_icon_btn));
        toAdd = Shadows.shadowOf(list).getNextStartedActivityForResult();
        AddCameraActivity add = add(toAdd.intent, "cam-001", "secret");
        waitFor(add::isFinishing);
        // Its result refreshes the list, which shows the new camera.
        Shadows.shadowOf(list).receiveResult(toAdd.intent, Shadows.shadowOf(add).getResultCode(), null);
        waitFor(() -> CameraListActivity.getAdapter(list).getCount() == 1);
        assertEquals("cam-001=secret", names(list));

        // A camera of the list opens live by its id.
        GridView grid = list.findViewById(R.id.gvCamera);
        grid.performItemClick(null, 0, 0);
        Intent live = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CameraLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("cam-001", live.getStringExtra("devId"));

        call(h -> GwApiClient.getInstance(list).renameCamera("cam-001", "Porch", 2, h));
        CameraListActivity renamed = openList();
        waitFor(() -> "cam-001=Porch".equals(names(renamed)));

        call(h -> GwApiClient.getInstance(list).deleteCamera("cam-001", h));
        CameraListActivity emptied = openList();
        assertEquals("", names(emptied));
        tap(emptied.findViewById(R.id.left_icon_btn));
        assertTrue(emptied.isFinishing());
    }

    @Test
    public void addingRefusesAnEmptyUidAndASecondCopy() throws Exception {
        AddCameraActivity empty = add("", "x");
        assertNotNull(((EditText) empty.findViewById(R.id.etUid)).getError());
        assertFalse(empty.isFinishing());

        waitFor(add("cam-9", "")::isFinishing);
        AddCameraActivity again = add("CAM-9", "");
        Thread.sleep(500);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
        assertEquals("The camera is already added", ShadowToast.getTextOfLatestToast());
        assertEquals("cam-9", names(openList()).split("=")[0]);
    }

    @Test
    public void liveViewWithNoActiveNetworkSearchesAndThenConnects() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        CameraLiveActivity live = Robolectric.buildActivity(CameraLiveActivity.class,
                new Intent().setClassName("com.smarthome.ytsmart", CameraLiveActivity.class.getName())
                        .putExtra("devId", "cam-live")).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> CameraLiveActivity.getCamera(live) != null
                && CameraLiveActivity.getCamera(live).video_status == Ipcamera.PLAYING);
    }

    @Test
    public void liveViewConnectsShowsVideoAndSavesASnapshotThatIsListedAndDeleted() throws Exception {
        ActivityController<CameraLiveActivity> controller = Robolectric.buildActivity(CameraLiveActivity.class,
                new Intent().setClassName("com.smarthome.ytsmart", CameraLiveActivity.class.getName())
                        .putExtra("devId", "cam-live")).setup();
        CameraLiveActivity live = controller.get();
        // On Wi-Fi the LAN search finds nothing and the camera is reached through P2P after 30 s.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor(() -> CameraLiveActivity.getCamera(live) != null
                && CameraLiveActivity.getCamera(live).video_status == Ipcamera.PLAYING);
        assertEquals(View.GONE, CameraLiveActivity.getLoadingView(live).getVisibility());
        assertEquals(Ipcamera.CONNECTED, CameraLiveActivity.getCamera(live).camera_status);

        // The snapshot item (the second) saves the next frame into the Snapshot folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ListView menu = live.findViewById(R.id.lvDevContral);
        menu.performItemClick(null, 1, 1);
        File dir = new File(Environment.getExternalStorageDirectory(), "Snapshot");
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        controller.pause().stop().destroy();

        // The capture list shows it; a row opens it zoomed; its swipe menu deletes it.
        CaptureFileActivity files = Robolectric.buildActivity(CaptureFileActivity.class).setup().get();
        SwipeMenuListView rows = files.findViewById(R.id.lv_capture);
        assertEquals(1, rows.getAdapter().getCount());
        File shot = dir.listFiles()[0];
        rows.performItemClick(null, 0, 0);
        Intent zoom = Shadows.shadowOf(files).getNextStartedActivity();
        assertEquals(shot.getPath(), zoom.getStringExtra("filename"));
        ImgZoomActivity zoomed = Robolectric.buildActivity(ImgZoomActivity.class, zoom).setup().get();
        assertTrue(((ImageView) zoomed.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);

        ViewGroup row = (ViewGroup) rows.getAdapter().getView(0, null, rows);
        ViewGroup buttons = (ViewGroup) row.getChildAt(1);
        buttons.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertFalse(shot.exists());
        assertEquals(0, rows.getAdapter().getCount());
    }
}
