package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.StandInServer.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.smarthome.camera.CameraListActivity;
import com.smarthome.view.SlidingMenu;
import com.smarthome.view.TopBarView;
import com.smarthome.ytsmart.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.GatewayTables;
import server.StandInServer;
import unnamed.AppConfig;
import unnamed.ClientInfoHeader;
import unnamed.ApplyGwInfo;
import unnamed.GateWayInfo;

/** The main screen's gateway list and the gateway screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GatewayTest {
    @Rule
    public final StandInServer api = new StandInServer();

    @Before
    public void signIn() {
        AppConfig.serverAddress = "";
        GatewayTables.add(api.server(), "users", "user_id", 1, "login_name", "alice");
        GatewayTables.add(api.server(), "session", "user_id", 1, "login_name", "alice", "verifyCode", "v1");
        ClientInfoHeader.getInstance().putField("verifyCode", "v1");
    }

    private List<Map<String, Object>> rows(String table) {
        return GatewayTables.rows(api.server(), table);
    }

    /** The sliding menu's gateway row opens the gateway screen. */
    private static GatewayActivity openGateways(MainActivity main) {
        main.findViewById(R.id.tvGw).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GatewayActivity.class, next).setup().get();
    }

    private static void addGateway(GatewayActivity screen, String id, String name) {
        screen.findViewById(R.id.nav_right_imageview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etGw)).setText(id);
        ((EditText) dialog.findViewById(R.id.type_value_edit)).setText(name);
        dialog.findViewById(R.id.first_button).performClick();
    }

    private static ExpandableListAdapter loaded(GatewayActivity screen, int groups) throws InterruptedException {
        ExpandableListView list = screen.getExpandableListView();
        waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() == groups);
        return list.getExpandableListAdapter();
    }

    private static View group(GatewayActivity screen) {
        ExpandableListView list = screen.getExpandableListView();
        return list.getExpandableListAdapter().getGroupView(0, false, null, list);
    }

    private void ownGateway(String id, String name, int user) {
        GatewayTables.add(api.server(), "gateways", "gw_id", id, "user_id", user, "gw_name", name, "type", 1,
                "status", 5, "is_last", 1, "is_default", 0, "model_type", 1);
    }

    @Test
    public void addedGatewayShowsInTheListAndTheTopBar() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GatewayActivity screen = openGateways(main);

        addGateway(screen, "GW-100", "Hall");

        ExpandableListAdapter adapter = loaded(screen, 1);
        assertEquals("Hall", ((GateWayInfo) adapter.getGroup(0)).getGwName());
        TextView title = main.findViewById(R.id.tx_title);
        waitFor(() -> "Hall".equals(title.getText().toString()));
        assertEquals("GW-100", AppConfig.serverAddress);
    }

    @Test
    public void menuOpensFromTheTopBarAndTheBarSwitchesGateways() throws Exception {
        ownGateway("GW-1", "Hall", 1);
        ownGateway("GW-2", "Attic", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = main.findViewById(R.id.tx_title);
        waitFor(() -> "Hall".equals(title.getText().toString()));

        SlidingMenu menu = (SlidingMenu) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        main.findViewById(R.id.left_icon_btn).performClick();
        assertTrue(menu.isMenuShowing());
        main.findViewById(R.id.tvAbout).performClick();
        assertEquals(AboutActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.right_icon_btn).performClick();
        assertEquals(CameraListActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isMenuShowing());
        assertFalse(main.isFinishing());

        TopBarView bar = main.findViewById(R.id.topBarView);
        ListView gateways = TopBarView.getPopupWindow(bar).getContentView().findViewById(R.id.gate_list);
        gateways.performItemClick(null, 1, 1);
        assertEquals("GW-2", AppConfig.serverAddress);
        assertEquals("Attic", title.getText().toString());
        waitFor(() -> Integer.valueOf(1).equals(rows("gateways").get(1).get("is_last"))
                && Integer.valueOf(0).equals(rows("gateways").get(0).get("is_last")));

        // With neither mobile nor Wi-Fi up, the bar shows its notice; a tap opens the settings.
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            Shadows.shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View notice = main.findViewById(R.id.tx_network_status);
        assertEquals(View.VISIBLE, notice.getVisibility());
        notice.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, Shadows.shadowOf(main).getNextStartedActivity().getAction());

        // Back online, the notice goes and the bar fetches the list again.
        rows("gateways").get(1).put("gw_name", "Cellar");
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> "Cellar".equals(title.getText().toString()));
        assertEquals(View.GONE, notice.getVisibility());

        // A device with no mobile radio has no mobile info: the bar follows Wi-Fi alone.
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Shadows.shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void longPressOnTheHomeLogoOpensTheTestScreen() throws Exception {
        // The My Home tab's screen (Robolectric runs no tab activities inside MainActivity).
        MyHomeUpdateActivity home = Robolectric.buildActivity(MyHomeUpdateActivity.class).setup().get();
        home.findViewById(R.id.ivLogo).performLongClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());

        // Its gateway dialog: the scan button reads a code into the id field.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, next).setup().get();
        test.addGateway(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        Intent scan = Shadows.shadowOf(test).getNextStartedActivity();
        Shadows.shadowOf(test).receiveResult(scan, android.app.Activity.RESULT_OK,
                new Intent().putExtra("result", "GW-55"));
        assertEquals("GW-55", ((EditText) dialog.findViewById(R.id.etGw)).getText().toString());
    }

    @Test
    public void renameAndDeleteReachTheServer() throws Exception {
        ownGateway("GW-1", "Hall", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GatewayActivity screen = openGateways(main);
        ExpandableListAdapter adapter = loaded(screen, 1);

        group(screen).findViewById(R.id.gateway_message_item_delete).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_input3)).setText("Attic");
        rename.findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "Attic".equals(rows("gateways").get(0).get("gw_name")));
        assertEquals("Attic", ((GateWayInfo) adapter.getGroup(0)).getGwName());

        group(screen).findViewById(R.id.gateway_message_item_gateway_info).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        loaded(screen, 0);
        assertTrue(rows("gateways").isEmpty());
    }

    private void application(String id, int user, String name) {
        GatewayTables.add(api.server(), "gwApplyList", "id", id, "gw_id", "GW-1", "gw_name", "Hall",
                "apply_user", user, "user_name", name, "apply_time", "2024-05-03 10:00:00",
                "apply_memo", "let me in", "apply_status", 0);
    }

    @Test
    public void applicationsAreAuthorisedOrIgnored() throws Exception {
        ownGateway("GW-1", "Hall", 1);
        application("7", 2, "bob");
        application("8", 3, "carol");
        GatewayActivity screen = Robolectric.buildActivity(GatewayActivity.class).setup().get();
        ExpandableListAdapter adapter = loaded(screen, 1);
        assertEquals(2, adapter.getChildrenCount(0));
        ExpandableListView list = screen.getExpandableListView();

        View bob = adapter.getChildView(0, 0, false, null, list);
        assertEquals("bob", ((TextView) bob.findViewById(R.id.apply_message_item_userName)).getText().toString());
        bob.findViewById(R.id.apply_message_item_agree).performClick();
        waitFor(() -> ((ApplyGwInfo) adapter.getChild(0, 0)).getApplyStatus() == 1);
        assertEquals(1, rows("gwApplyList").get(0).get("apply_status"));
        assertEquals(2, rows("gateways").get(1).get("user_id"));
        assertEquals(View.VISIBLE, adapter.getChildView(0, 0, false, null, list)
                .findViewById(R.id.apply_message_item_delete).getVisibility());

        adapter.getChildView(0, 1, true, null, list).findViewById(R.id.apply_message_item_refuse).performClick();
        waitFor(() -> adapter.getChildrenCount(0) == 1);
        assertEquals(1, rows("gwApplyList").size());
        assertEquals("7", rows("gwApplyList").get(0).get("id"));
    }

    @Test
    public void emptyIdOrARefusalAddsNothingAndAnApplicationWaits() throws Exception {
        GatewayTables.add(api.server(), "gateways", "gw_id", "GW-7", "user_id", 2, "gw_name", "Bob's", "type", 1,
                "status", 5, "is_last", 1, "is_default", 0, "model_type", 1);
        GatewayActivity screen = Robolectric.buildActivity(GatewayActivity.class).setup().get();

        addGateway(screen, "", "Hall");
        assertEquals("网关ID不为空", ShadowToast.getTextOfLatestToast());

        addGateway(screen, "GW-7", "Hall");
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("another user"));
        assertEquals(1, rows("gateways").size());

        // Applying to bind it instead needs a message, then waits for its owner.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.camera_type_button2).performClick();
        dialog.findViewById(R.id.first_button).performClick();
        assertEquals("留言不为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.button_action_value_edit2)).setText("let me in");
        dialog.findViewById(R.id.first_button).performClick();
        waitFor(() -> rows("gwApplyList").size() == 1);
        assertEquals("alice", rows("gwApplyList").get(0).get("user_name"));
        assertEquals("let me in", rows("gwApplyList").get(0).get("apply_memo"));
    }
}
