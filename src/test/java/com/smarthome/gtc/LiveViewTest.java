package com.smarthome.gtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.smarthome.main.MyHomeUpdateActivity;

import com.smarthome.ytsmart.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import server.ApiServer;
import server.GatewayTables;
import server.StandInServer;
import unnamed.AppConfig;
import unnamed.DeviceCamera;
import unnamed.PrefsUtil;

/** The P2P live view on the stand-in camera SDK. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    private static void idle(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static LiveViewActivity open(String devId) {
        Intent intent = new Intent().setClassName("com.smarthome.ytsmart", LiveViewActivity.class.getName())
                .putExtra("devName", "Hall").putExtra("devId", devId);
        return Robolectric.buildActivity(LiveViewActivity.class, intent).setup().get();
    }

    @Test
    public void connectsPansChangesQualityAndSavesASnapshot() throws Exception {
        LiveViewActivity live = open("P2P-0001");
        idle(300);
        DeviceCamera camera = LiveViewActivity.getCamera(live);
        assertTrue(camera.isChannelConnected(0));
        assertEquals(View.INVISIBLE, LiveViewActivity.getLoadingView(live).getVisibility());

        // Left turns the camera left, and 1.5 s later the motor is stopped.
        live.findViewById(R.id.button_left).performClick();
        assertEquals(3, camera.received.get(4097)[0]);
        idle(1600);
        assertEquals(0, camera.received.get(4097)[0]);

        // The settings item asks the camera for its quality and mode, then offers the dialog;
        // a quality and a picture mode chosen are sent to the camera, the quality kept for the next visit.
        ListView menu = live.findViewById(R.id.menuList);
        menu.performItemClick(null, 4, 4);
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.monitor_mode_three_button).performClick();
        assertEquals(4, camera.received.get(800)[4]);
        assertEquals(4, PrefsUtil.getInt2(live, "P2P-0001quality", -1));
        ShadowDialog.getLatestDialog().findViewById(R.id.quality_two_button).performClick();
        assertEquals(1, camera.received.get(880)[4]);

        // The snapshot item needs a mounted card, then saves the current frame to the Snapshot folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        menu.performItemClick(null, 2, 2);
        assertEquals(live.getString(R.string.no_sd_card), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        menu.performItemClick(null, 2, 2);
        File[] shots = new File(Environment.getExternalStorageDirectory(), "Snapshot").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().matches("IMG_\\d{8}_\\d{6}\\.jpg") && shots[0].length() > 0);
    }

    /** The room page's grid once it holds count tiles (the pager lays its pages out when measured). */
    private static GridView roomGrid(MyHomeUpdateActivity home, int count) {
        ViewGroup pager = MyHomeUpdateActivity.getViewPager(home);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView g = pager.getChildAt(i).findViewById(R.id.gvItem);
            if (g != null && g.getAdapter() != null && g.getAdapter().getCount() == count) {
                return g;
            }
        }
        return null;
    }

    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 250 && value.get() == null; i++) {
            idle(20);
            Thread.sleep(20);
        }
        return value.get();
    }

    @Test
    public void aCameraAddedToARoomOpensLiveFromThatRoom() throws Exception {
        ApiServer server = StandInServer.start();
        try {
            AppConfig.serverAddress = "gw1";
            GatewayTables.add(server, "groups", "grp_id", 7, "gw_id", "gw1", "grp_name", "Hall", "type", 0);
            MyHomeUpdateActivity home = Robolectric.buildActivity(MyHomeUpdateActivity.class).setup().get();
            home.onRefresh();

            // The room's add tile takes a typed id; one longer than eight characters is a camera to name.
            waitFor(() -> roomGrid(home, 1)).performItemClick(null, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.one_button).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input)).setText("P2P-00001");
            ShadowDialog.getLatestDialog().findViewById(R.id.inputCancel).performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.inputSingle_edittext)).setText("Porch");
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

            // Listed in the room, it opens the live view, which connects to it.
            waitFor(() -> roomGrid(home, 2)).performItemClick(null, 0, 0);
            Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
            assertEquals("Porch", intent.getStringExtra("devName"));
            LiveViewActivity live = Robolectric.buildActivity(LiveViewActivity.class, intent).setup().get();
            idle(300);
            assertTrue(LiveViewActivity.getCamera(live).isChannelConnected(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCameraWithoutIdClosesTheScreenWithAMessage() {
        LiveViewActivity live = open(null);
        idle(300);
        assertTrue(live.isFinishing());
        assertEquals(live.getString(R.string.connstus_disconnect), ShadowToast.getTextOfLatestToast());
    }
}
