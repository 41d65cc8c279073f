package com.smarthome.infrared;

import static org.junit.Assert.assertEquals;
import static server.StandInServer.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.smarthome.ytsmart.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.AppConfig;
import unnamed.KeyInfo;
import unnamed.RemoterInfo;
import unnamed.TvGridAdapter;

/** The infrared remotes, from the controller list on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RemotesTest {
    @Rule
    public final StandInServer api = new StandInServer("gw1");

    @Before
    public void seedGateway() throws Exception {
        AppConfig.serverAddress = "gw1";
        AppConfig.logLevel = 1;
        api.post("devServlet", "addNoChannelDev", "dev_id=IR01&dev_type=7&dev_name=Lounge&grp_id=0");
    }

    private JSONArray list(String method, String form) throws Exception {
        return new JSONObject(api.post("remoteControlServlet", method, form)).getJSONArray("value");
    }

    private JSONObject key(int remoteId, int keyNum) throws Exception {
        JSONArray keys = list("getRemoteControlKey", "remote_id=" + remoteId);
        for (int i = 0; i < keys.length(); i++) {
            if (keys.getJSONObject(i).getInt("key_num") == keyNum) {
                return keys.getJSONObject(i);
            }
        }
        return null;
    }

    /** How often the gateway has sent this key. */
    private int sent(int remoteId, int keyNum) {
        try {
            return key(remoteId, keyNum).optInt("sent", 0);
        } catch (Exception e) {
            return -1;
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The controller list, then the remotes of its one controller. */
    private RemoterActivity openRemotes() throws Exception {
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        ListView controllers = control.findViewById(R.id.control_list_view);
        waitFor(() -> controllers.getAdapter() != null && controllers.getAdapter().getCount() == 1);
        controllers.performItemClick(null, 0, 0);
        Intent intent = Shadows.shadowOf(control).getNextStartedActivity();
        RemoterActivity remotes = Robolectric.buildActivity(RemoterActivity.class, intent).setup().get();
        GridView grid = remotes.findViewById(R.id.remoter_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        return remotes;
    }

    /** Opens the remote at this position of the list, and the screen for its type. */
    private <T extends Activity> ActivityController<T> openRemote(Class<T> screen, int position) throws Exception {
        RemoterActivity remotes = openRemotes();
        ((GridView) remotes.findViewById(R.id.remoter_grid)).performItemClick(null, position, 0);
        Intent intent = Shadows.shadowOf(remotes).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The receivers still registered for this broadcast. */
    private static int receivers(String action) {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    /** Runs the study screen that the remote opened, until the gateway has answered. */
    private void study(Activity remote) throws Exception {
        Intent intent = Shadows.shadowOf(remote).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), intent.getComponent().getClassName());
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        waitFor(study::isFinishing);
    }

    @Test
    public void remoteIsAddedRenamedAndDeleted() throws Exception {
        RemoterActivity remotes = openRemotes();
        GridView grid = remotes.findViewById(R.id.remoter_grid);
        assertEquals(1, grid.getAdapter().getCount());
        // The add entry, a TV, a name.
        grid.performItemClick(null, 0, 0);
        Intent toAdd = Shadows.shadowOf(remotes).getNextStartedActivity();
        AddRemoterActivity add = Robolectric.buildActivity(AddRemoterActivity.class, toAdd).setup().get();
        ((GridView) add.findViewById(R.id.remote_type_gridlayout)).performItemClick(null, 1, 0);
        ((EditText) add.findViewById(R.id.remote_name_edit)).setText("Lounge TV");
        add.findViewById(R.id.right_icon_btn).performClick();
        waitFor(add::isFinishing);
        Shadows.shadowOf(remotes).receiveResult(toAdd, Shadows.shadowOf(add).getResultCode(),
                Shadows.shadowOf(add).getResultIntent());
        waitFor(() -> grid.getAdapter().getCount() == 2);
        RemoterInfo tv = (RemoterInfo) grid.getAdapter().getItem(0);
        assertEquals("Lounge TV", tv.getRemoterName());
        assertEquals(1, tv.getType());
        assertEquals(27, list("getRemoteControlKey", "remote_id=" + tv.getRemoterId()).length());

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_edittext_input)).setText("Bedroom TV");
        rename.findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "Bedroom TV".equals(((RemoterInfo) grid.getAdapter().getItem(0)).getRemoterName()));
        assertEquals("Bedroom TV", list("getRemoteControl", "control_id=IR01").getJSONObject(0).getString("remote_name"));

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(0, list("getRemoteControl", "control_id=IR01").length());
    }

    @Test
    public void tvKeyIsTaughtPressedAndReordered() throws Exception {
        api.post("remoteControlServlet", "addRemoteControl", "control_id=IR01&remote_name=TV&model_id=1");
        ActivityController<TvRemoterActivity> screen = openRemote(TvRemoterActivity.class, 0);
        TvRemoterActivity tv = screen.get();
        GridView grid = tv.findViewById(R.id.tv_drag_grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);

        // Power is not learned yet: its press opens the study screen, which teaches it.
        tv.findViewById(R.id.tv_power_btn).performClick();
        study(tv);
        assertEquals(1, key(1, 12).getInt("study_status"));
        // Now learned (the study screen's broadcast told the remote), a press is sent.
        idle();
        tv.findViewById(R.id.tv_power_btn).performClick();
        waitFor(() -> sent(1, 12) == 1);

        // Edit mode, the first two keys swapped, and the order saved on leaving it.
        tv.findViewById(R.id.right_icon_btn).performClick();
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        ((TvGridAdapter) grid.getAdapter()).swapItems(0, 1);
        tv.findViewById(R.id.right_icon_btn).performClick();
        waitFor(() -> {
            try {
                return key(1, 1).getInt("location_num") == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, key(1, 0).getInt("location_num"));

        // Opened offline the keys do not load, and a press or long press of Power then does nothing.
        Shadows.shadowOf(tv.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.recreate();
        screen.get().findViewById(R.id.tv_power_btn).performClick();
        screen.get().findViewById(R.id.tv_power_btn).performLongClick();
        assertEquals(1, sent(1, 12));
        // Closed, the remote keeps no receiver.
        screen.destroy();
        assertEquals(0, receivers("com.smarthome.infrared.TvRemoterActivity.add_key"));
    }

    @Test
    public void customKeyIsAddedTaughtPressedRenamedAndDeleted() throws Exception {
        api.post("remoteControlServlet", "addRemoteControl", "control_id=IR01&remote_name=Fan&model_id=4");
        CustomRemoterActivity fan = openRemote(CustomRemoterActivity.class, 0).get();
        GridView grid = fan.findViewById(R.id.custom_dgv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);

        // In edit mode a blank slot takes a key kind ("light on").
        fan.findViewById(R.id.right_icon_btn).performClick();
        grid.performItemClick(null, 0, 0);
        Intent toAdd = Shadows.shadowOf(fan).getNextStartedActivity();
        AddKeyActivity add = Robolectric.buildActivity(AddKeyActivity.class, toAdd).setup().get();
        ((GridView) add.findViewById(R.id.key_grid_layout)).performItemClick(null, 1, 0);
        add.findViewById(R.id.right_icon_btn).performClick();
        waitFor(add::isFinishing);
        Shadows.shadowOf(fan).receiveResult(toAdd, Shadows.shadowOf(add).getResultCode(),
                Shadows.shadowOf(add).getResultIntent());
        assertEquals("灯光开", key(1, 0).getString("key_name"));
        assertEquals(9, key(1, 0).getInt("img_info"));

        // Out of edit mode: the first press teaches it, the second sends it.
        fan.findViewById(R.id.right_icon_btn).performClick();
        grid.performItemClick(null, 0, 0);
        study(fan);
        assertEquals(1, key(1, 0).getInt("study_status"));
        idle();
        grid.performItemClick(null, 0, 0);
        waitFor(() -> sent(1, 0) == 1);

        // In edit mode the key is renamed, then deleted back to a blank slot.
        fan.findViewById(R.id.right_icon_btn).performClick();
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.rename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_edittext_input)).setText("Lamp");
        rename.findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> {
            try {
                return "Lamp".equals(key(1, 0).getString("key_name"));
            } catch (Exception e) {
                return false;
            }
        });
        grid.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> {
            try {
                return key(1, 0).getString("key_name").isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, key(1, 0).getInt("study_status"));
    }

    @Test
    public void digitOfTheTvPadIsTaught() throws Exception {
        api.post("remoteControlServlet", "addRemoteControl", "control_id=IR01&remote_name=TV&model_id=1");
        // The TV grid's Back key (key 5, id 6) was dragged to its last slot.
        api.post("remoteControlServlet", "remoteKeySort", "key_ids=1,2,3,4,5,7,8,9,10,11,12,6");
        TvRemoterActivity tv = openRemote(TvRemoterActivity.class, 0).get();
        GridView keys = tv.findViewById(R.id.tv_drag_grid_view);
        waitFor(() -> keys.getAdapter() != null && keys.getAdapter().getCount() == 12);
        // Key 4 of the grid opens the digit pad: its cells are the digits, then back, mute and OK.
        keys.performItemClick(null, 4, 0);
        Intent toPad = Shadows.shadowOf(tv).getNextStartedActivity();
        ActivityController<NumericKeyActivity> padScreen = Robolectric.buildActivity(NumericKeyActivity.class, toPad).setup();
        NumericKeyActivity pad = padScreen.get();
        GridView digits = pad.findViewById(R.id.numerickey_gridview);
        waitFor(() -> digits.getAdapter().getCount() == 12);
        // Cell 2 is the digit 1 (key 20).
        digits.performItemClick(null, 2, 0);
        study(pad);
        assertEquals(1, key(1, 20).getInt("study_status"));
        // Cell 9 shows Back, wherever the grid has put it.
        assertEquals(5, ((KeyInfo) digits.getAdapter().getItem(9)).getKeyNum());
        // Closed, the pad keeps no receiver.
        padScreen.destroy();
        assertEquals(0, receivers("com.smarthome.infrared.NumericKeyActivity.add_key"));

        // The pad of a remote whose list has no digits: a long press on a digit reloads the list.
        api.post("remoteControlServlet", "addRemoteControl", "control_id=IR01&remote_name=Fan&model_id=4");
        KeyInfo fan = new KeyInfo();
        fan.setControlId("IR01");
        fan.setRemoteId(2);
        NumericKeyActivity fanPad = Robolectric.buildActivity(NumericKeyActivity.class,
                new Intent().putExtra("NUM", fan)).setup().get();
        GridView fanDigits = fanPad.findViewById(R.id.numerickey_gridview);
        waitFor(() -> fanDigits.getAdapter().getCount() == 3);
        fanDigits.getOnItemLongClickListener().onItemLongClick(fanDigits, null, 0, 0);
        idle();
        assertEquals(3, fanDigits.getAdapter().getCount());
    }

    @Test
    public void remoteWithoutNameIsNotSentAndServerRefusalsAreShown() throws Exception {
        RemoterActivity remotes = openRemotes();
        ((GridView) remotes.findViewById(R.id.remoter_grid)).performItemClick(null, 0, 0);
        AddRemoterActivity add = Robolectric.buildActivity(AddRemoterActivity.class,
                Shadows.shadowOf(remotes).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.right_icon_btn).performClick();
        idle();
        assertEquals("遥控器名称不为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("getRemoteControl", "control_id=IR01").length());

        // A key the gateway does not have: the study screen shows the refusal and closes.
        Intent intent = new Intent().putExtra("control_id", "IR01").putExtra("id", 999).putExtra("tag", 1)
                .putExtra("key_name", "Gone");
        intent.setClass(remotes, StudyActivity.class);
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        waitFor(study::isFinishing);
        assertEquals("No such key", ShadowToast.getTextOfLatestToast());
    }
}
