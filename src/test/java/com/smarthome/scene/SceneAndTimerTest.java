package com.smarthome.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.StandInServer.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smarthome.main.MyLifeActivity;
import com.smarthome.timming.TimingSettingsActivity;
import com.smarthome.timming.WheelView;
import com.smarthome.view.ChooseSceneDevView;
import com.smarthome.view.LightSB;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import unnamed.AppConfig;

/** The My Life tab, the scene editor and the timer settings against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SceneAndTimerTest {
    @Rule
    public final StandInServer api = new StandInServer("gw1");

    @Before
    public void seedGateway() throws Exception {
        AppConfig.serverAddress = "gw1";
        AppConfig.logLevel = 1;
        // One lamp on the gateway, off.
        api.post("devServlet", "addDev", "dev_id=01000001&dev_type=0&dev_sub_type=0101&chl_nos=1&chl_names=Lamp&grp_id=0");
    }

    private JSONArray scenes() throws Exception {
        return new JSONObject(api.post("sceneServlet", "getScene", "")).getJSONArray("value");
    }

    private int lampState() throws Exception {
        JSONArray list = new JSONObject(api.post("devServlet", "getGwDevList", "scene_id=0")).getJSONArray("value");
        return list.getJSONObject(0).getInt("chl_status");
    }

    /** Opens the scene editor from the My Life tab's add button, with its channels loaded. */
    private SceneAddActivity openEditor(MyLifeActivity life) throws Exception {
        life.findViewById(R.id.add_button).performClick();
        Intent intent = Shadows.shadowOf(life).getNextStartedActivity();
        SceneAddActivity editor = Robolectric.buildActivity(SceneAddActivity.class, intent).setup().get();
        LinearLayout devs = editor.findViewById(R.id.scene_device_layout);
        waitFor(() -> devs.getChildCount() == 1);
        return editor;
    }

    private MyLifeActivity openLife() throws Exception {
        MyLifeActivity life = Robolectric.buildActivity(MyLifeActivity.class).setup().get();
        waitFor(() -> !MyLifeActivity.getRefreshLayout(life).isRefreshing());
        return life;
    }

    private View gridItem(MyLifeActivity life) {
        return gridItem(life, 0);
    }

    private View gridItem(MyLifeActivity life, int position) {
        GridView grid = life.findViewById(R.id.device_grid);
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void sceneIsMadeListedRunAndDeleted() throws Exception {
        MyLifeActivity life = openLife();
        SceneAddActivity editor = openEditor(life);
        ((EditText) editor.findViewById(R.id.edt_name)).setText("Eve");
        ChooseSceneDevView lamp = (ChooseSceneDevView) ((LinearLayout) editor.findViewById(R.id.scene_device_layout)).getChildAt(0);
        lamp.performClick();
        ((LightSB) lamp.findViewById(R.id.choose_scene_dev_light)).performClick();
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);

        // The editor's broadcast reloads the tab's list.
        GridView grid = life.findViewById(R.id.device_grid);
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Eve", ((TextView) gridItem(life).findViewById(R.id.gateway_info_gwname)).getText().toString());

        // Running it switches the lamp on and names the tab after it.
        assertEquals(2, lampState());
        gridItem(life).findViewById(R.id.group_list_layout).performClick();
        TextView name = life.findViewById(R.id.mylife_name_tv);
        waitFor(() -> "Eve".contentEquals(name.getText()));
        assertEquals(1, lampState());

        // Long press, edit: the editor opens on the scene with its lamp chosen; rename it.
        gridItem(life).findViewById(R.id.group_list_layout).performLongClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibRename).performClick();
        SceneAddActivity edit = Robolectric.buildActivity(SceneAddActivity.class,
                Shadows.shadowOf(life).getNextStartedActivity()).setup().get();
        LinearLayout devs = edit.findViewById(R.id.scene_device_layout);
        waitFor(() -> devs.getChildCount() == 1);
        assertTrue(((ChooseSceneDevView) devs.getChildAt(0)).isCheckBoxChecked());
        ((EditText) edit.findViewById(R.id.edt_name)).setText("Late");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Late", scenes().getJSONObject(0).getString("scene_name"));

        // Long press, delete, confirm.
        gridItem(life).findViewById(R.id.group_list_layout).performLongClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 0);
        assertEquals(0, scenes().length());
    }

    @Test
    public void timerIsSetForChosenDaysAndSwitchedOff() throws Exception {
        // Morning and Evening with timers, Morning deleted: Wake's timer is then made beside Evening's.
        String timed = "chl_ids=1&chl_status=1&dev_day=1111111&dev_time=06-00&dev_use=1&scene_name=";
        api.post("sceneServlet", "addScene", timed + "Morning");
        api.post("sceneServlet", "addScene", timed + "Evening");
        api.post("sceneServlet", "delScene", "id=1");
        MyLifeActivity life = openLife();
        SceneAddActivity editor = openEditor(life);
        ((EditText) editor.findViewById(R.id.edt_name)).setText("Wake");
        ((LinearLayout) editor.findViewById(R.id.scene_device_layout)).getChildAt(0).performClick();

        editor.findViewById(R.id.set_layout).performClick();
        Intent toTimer = Shadows.shadowOf(editor).getNextStartedActivity();
        TimingSettingsActivity timer = Robolectric.buildActivity(TimingSettingsActivity.class, toTimer).setup().get();
        timer.findViewById(R.id.repeat_txt).performClick();
        PopupWindow days = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A new scene repeats every day: leave Monday, Wednesday and Friday.
        for (int id : new int[] {R.id.checkBox2, R.id.checkBox4, R.id.checkBox6, R.id.checkBox7}) {
            days.getContentView().findViewById(id).performClick();
        }
        days.getContentView().findViewById(R.id.btn_timming_ok).performClick();
        ((WheelView) timer.findViewById(R.id.hour)).setCurrentItem(7);
        ((WheelView) timer.findViewById(R.id.mins)).setCurrentItem(30);
        timer.findViewById(R.id.br_confirm).performClick();
        assertTrue(timer.isFinishing());
        Shadows.shadowOf(editor).receiveResult(toTimer, Shadows.shadowOf(timer).getResultCode(),
                Shadows.shadowOf(timer).getResultIntent());
        assertEquals("07:30", ((TextView) editor.findViewById(R.id.time)).getText().toString());
        assertEquals(editor.getString(R.string.monday) + "," + editor.getString(R.string.wednesday) + ","
                + editor.getString(R.string.friday), ((TextView) editor.findViewById(R.id.day)).getText().toString());

        editor.findViewById(R.id.lSB).performClick();
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);
        JSONObject timing = scenes().getJSONObject(1).getJSONObject("timming");
        assertEquals("1010100", timing.getString("dev_day"));
        assertEquals("07-30", timing.getString("dev_time"));
        assertEquals(1, timing.getInt("dev_use"));

        // The scene's menu switches its timer off.
        GridView grid = life.findViewById(R.id.device_grid);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        gridItem(life, 1).findViewById(R.id.group_list_layout).performLongClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibMove).performClick();
        waitFor(() -> !MyLifeActivity.getRefreshLayout(life).isRefreshing());
        assertEquals(2, scenes().getJSONObject(1).getJSONObject("timming").getInt("dev_use"));
        assertEquals(1, scenes().getJSONObject(0).getJSONObject("timming").getInt("dev_use"));

        // Offline, a pull to refresh shows the network toast and stops spinning.
        Shadows.shadowOf(life.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MyLifeActivity.getRefreshLayout(life).setRefreshing(true);
        life.onRefresh();
        assertFalse(MyLifeActivity.getRefreshLayout(life).isRefreshing());
    }

    @Test
    public void sceneWithoutNameOrWrongNameOrNoChannelIsNotSent() throws Exception {
        SceneAddActivity editor = openEditor(openLife());
        EditText name = editor.findViewById(R.id.edt_name);
        View save = editor.findViewById(R.id.btn_save);

        name.setText("");
        ((LinearLayout) editor.findViewById(R.id.scene_device_layout)).getChildAt(0).performClick();
        save.performClick();
        assertEquals(editor.getString(R.string.scene_not_empty), ShadowToast.getTextOfLatestToast());

        name.setText("a b!");
        save.performClick();
        assertEquals(editor.getString(R.string.scene_error), ShadowToast.getTextOfLatestToast());

        name.setText("Night");
        ((LinearLayout) editor.findViewById(R.id.scene_device_layout)).getChildAt(0).performClick();
        save.performClick();
        assertEquals(editor.getString(R.string.add_scene), ShadowToast.getTextOfLatestToast());

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertEquals(0, scenes().length());
    }
}
