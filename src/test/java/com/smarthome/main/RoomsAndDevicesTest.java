package com.smarthome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static server.StandInServer.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.smarthome.ytsmart.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import com.smarthome.infrared.ControlActivity;

import unnamed.AppConfig;
import unnamed.DeviceInfo;
import unnamed.Room;

/** The My Home tab against the stand-in server: rooms, and a device's life in them. */
@RunWith(RobolectricTestRunner.class)
public class RoomsAndDevicesTest {
    @Rule
    public final StandInServer api = new StandInServer("gw1");

    @Before
    public void selectGateway() {
        AppConfig.serverAddress = "gw1";
        AppConfig.logLevel = 1;
    }

    private JSONObject post(String servlet, String method, String form) throws Exception {
        return new JSONObject(api.post(servlet, method, form));
    }

    private JSONArray rooms() throws Exception {
        return post("groupServlet", "getGroupNew", "").getJSONArray("value");
    }

    private JSONObject lamp(String servlet, String method) throws Exception {
        return device("01000001", servlet, method);
    }

    /** The server's rows of a device, channel and recycle bin alike. */
    private JSONObject device(String devId, String servlet, String method) throws Exception {
        Object v = post(servlet, method, "").get("value");
        JSONArray list = v instanceof JSONArray ? (JSONArray) v : new JSONArray();
        if (servlet.equals("groupServlet")) {
            list = new JSONArray();
            JSONArray rooms = rooms();
            for (int i = 0; i < rooms.length(); i++) {
                JSONArray chl = rooms.getJSONObject(i).getJSONArray("chaList");
                for (int j = 0; j < chl.length(); j++) {
                    list.put(chl.getJSONObject(j));
                }
            }
        }
        for (int i = 0; i < list.length(); i++) {
            if (devId.equals(list.getJSONObject(i).optString("dev_id"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Opens the tab and pulls it down, which loads the rooms and the selected room's devices. */
    private MyHomeUpdateActivity openHome(int rooms) throws Exception {
        MyHomeUpdateActivity home = Robolectric.buildActivity(MyHomeUpdateActivity.class).setup().get();
        home.onRefresh();
        waitFor(() -> MyHomeUpdateActivity.getTabContainer(home).getChildCount() == rooms
                && (rooms == 0 || grid(home) != null && grid(home).getAdapter().getCount() > 0));
        return home;
    }

    /** The grid of the room page on show. */
    private static GridView grid(MyHomeUpdateActivity home) {
        int index = MyHomeUpdateActivity.getCurrentIndex(home);
        Object shown = MyHomeUpdateActivity.getAdapterMap(home).get(
                ((Room) MyHomeUpdateActivity.getRooms(home).get(index)).getGrpId());
        ViewGroup pager = MyHomeUpdateActivity.getViewPager(home);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView g = pager.getChildAt(i).findViewById(R.id.gvItem);
            if (g != null && g.getAdapter() == shown) {
                return g;
            }
        }
        return null;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void tapItem(GridView grid, int position) {
        grid.performItemClick(null, position, position);
    }

    @Test
    public void roomCreatedShows() throws Exception {
        MyHomeUpdateActivity home = openHome(0);
        home.findViewById(R.id.ivAdd).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class, intent).setup().get();
        GridView pics = create.findViewById(R.id.img_grid_content);
        waitFor(() -> pics.getAdapter() != null && pics.getAdapter().getCount() == 5);
        pics.performItemClick(null, 1, 1);
        assertEquals("Bedroom", ((EditText) create.findViewById(R.id.room_name_edit)).getText().toString());
        create.findViewById(R.id.right_icon_btn).performClick();
        waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(create).getResultCode());

        Shadows.shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> MyHomeUpdateActivity.getTabContainer(home).getChildCount() == 1);
        assertEquals("Bedroom", ((TextView) MyHomeUpdateActivity.getTabContainer(home).getChildAt(0)).getText().toString());
        assertEquals("/smarthome_api/room_2.bmp", rooms().getJSONObject(0).getString("pic_url"));

        // Offline, a pull to refresh shows the network toast and stops spinning.
        Shadows.shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MyHomeUpdateActivity.getRefreshLayout(home).setRefreshing(true);
        home.onRefresh();
        assertFalse(MyHomeUpdateActivity.getRefreshLayout(home).isRefreshing());
    }

    @Test
    public void roomIsNotSavedWithoutAPicture() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.room_name_edit)).setText("Hall");
        create.findViewById(R.id.right_icon_btn).performClick();
        assertEquals(create.getString(R.string.create_room_desc2), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(0, rooms().length());
    }

    @Test
    public void deviceAddedSwitchedRecycledRestoredAndMoved() throws Exception {
        post("groupServlet", "addGroup", "grp_name=Hall&pic_id=1");
        post("groupServlet", "addGroup", "grp_name=Kitchen&pic_id=3");
        int hall = rooms().getJSONObject(0).getInt("grp_id");
        int kitchen = rooms().getJSONObject(1).getInt("grp_id");
        MyHomeUpdateActivity home = openHome(2);

        // Added: the last tile asks for an id, its type sets the naming dialog.
        tapItem(grid(home), grid(home).getAdapter().getCount() - 1);
        dialog().findViewById(R.id.one_button).performClick();
        ((EditText) dialog().findViewById(R.id.input)).setText("01000001");
        dialog().findViewById(R.id.inputCancel).performClick();
        waitFor(() -> dialog().findViewById(R.id.inputSingle_edittext) != null);
        ((EditText) dialog().findViewById(R.id.inputSingle_edittext)).setText("Lamp");
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> grid(home) != null && grid(home).getAdapter().getCount() == 2);
        assertEquals(kitchen, lamp("groupServlet", "getGroupNew").getInt("grp_id"));

        // Switched on by a tap.
        tapItem(grid(home), 0);
        waitFor(() -> uncheck(() -> lamp("groupServlet", "getGroupNew").getInt("chl_status") == 1));

        // Recycled from its long-press menu, then restored from the recycle bin.
        grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), null, 0, 0);
        dialog().findViewById(R.id.file_action_del).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> uncheck(() -> lamp("devRecycleServlet", "getDevRecycleList") != null));
        waitFor(() -> grid(home) != null && grid(home).getAdapter().getCount() == 1);
        tapItem(grid(home), 0);
        dialog().findViewById(R.id.two_button).performClick();
        waitFor(() -> dialog().findViewById(R.id.devices) != null);
        ListView bin = dialog().findViewById(R.id.devices);
        bin.performItemClick(null, 0, 0);
        dialog().findViewById(R.id.confirm).performClick();
        dialog().findViewById(R.id.first_button).performClick();
        waitFor(() -> grid(home) != null && grid(home).getAdapter().getCount() == 2);
        assertEquals(null, lamp("devRecycleServlet", "getDevRecycleList"));

        // Moved to the other room.
        grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), null, 0, 0);
        dialog().findViewById(R.id.file_action_move).performClick();
        ((ListView) dialog().findViewById(R.id.itemList)).performItemClick(null, 0, 0);
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> uncheck(() -> lamp("groupServlet", "getGroupNew").getInt("grp_id") == hall));
    }

    @Test
    public void badDeviceIdsAreRefused() throws Exception {
        post("groupServlet", "addGroup", "grp_name=Hall&pic_id=1");
        MyHomeUpdateActivity home = openHome(1);
        // Too short: refused on the phone, nothing is sent.
        tapItem(grid(home), 0);
        dialog().findViewById(R.id.one_button).performClick();
        ((EditText) dialog().findViewById(R.id.input)).setText("0100");
        dialog().findViewById(R.id.inputCancel).performClick();
        assertEquals(home.getString(R.string.s_device_id_length_err), ShadowToast.getTextOfLatestToast());
        // Eight hex digits of no known kind: the server's refusal is shown.
        tapItem(grid(home), 0);
        dialog().findViewById(R.id.one_button).performClick();
        ((EditText) dialog().findViewById(R.id.input)).setText("99000001");
        dialog().findViewById(R.id.inputCancel).performClick();
        waitFor(() -> "Unknown device id".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, lamp("groupServlet", "getGroupNew"));
    }

    /** Adds a one-channel device to a new room of this name. */
    private int roomWith(String room, String devId, int type, String name) throws Exception {
        post("groupServlet", "addGroup", "grp_name=" + room + "&pic_id=1");
        JSONArray all = rooms();
        int grp = all.getJSONObject(all.length() - 1).getInt("grp_id");
        post("devServlet", "addDev", "dev_id=" + devId + "&dev_type=" + type + "&dev_sub_type=0" + type
                + "01&chl_nos=0&chl_names=" + name + "&grp_id=" + grp);
        return grp;
    }

    @Test
    public void curtainOpensPausesAndCloses() throws Exception {
        roomWith("Hall", "04000001", 4, "Curtain");
        MyHomeUpdateActivity home = openHome(1);
        int[][] modes = {{R.id.mode_one, 1}, {R.id.mode_two, 4}, {R.id.mode_four, 2}};
        for (int[] mode : modes) {
            tapItem(grid(home), 0);
            dialog().findViewById(mode[0]).performClick();
            waitFor(() -> uncheck(() -> device("04000001", "groupServlet", "getGroupNew").getInt("chl_status") == mode[1]));
        }
    }

    @Test
    public void roomRenamedAndDeleted() throws Exception {
        post("groupServlet", "addGroup", "grp_name=Hall&pic_id=1");
        post("groupServlet", "addGroup", "grp_name=Kitchen&pic_id=3");
        MyHomeUpdateActivity home = openHome(2);
        TextView tab = (TextView) MyHomeUpdateActivity.getTabContainer(home).getChildAt(0);
        tab.performLongClick();
        dialog().findViewById(R.id.rename).performClick();
        ((EditText) dialog().findViewById(R.id.dialog_edittext_input)).setText("Lounge");
        int toasts = ShadowToast.shownToastCount();
        dialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> "Lounge".equals(tab.getText().toString()));
        assertEquals("Lounge", rooms().getJSONObject(0).getString("grp_name"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        tab.performLongClick();
        dialog().findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> MyHomeUpdateActivity.getTabContainer(home).getChildCount() == 1);
        assertEquals("Kitchen", ((TextView) MyHomeUpdateActivity.getTabContainer(home).getChildAt(0)).getText().toString());
        assertEquals(1, rooms().length());
    }

    @Test
    public void deviceRenamedThenDeletedFromTheRecycleBin() throws Exception {
        roomWith("Hall", "01000001", 0, "Lamp");
        MyHomeUpdateActivity home = openHome(1);
        grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), null, 0, 0);
        dialog().findViewById(R.id.file_action_rename).performClick();
        ((EditText) dialog().findViewById(R.id.dialog_edittext_input)).setText("Desk lamp");
        dialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> uncheck(() -> "Desk lamp".equals(lamp("groupServlet", "getGroupNew").getString("chl_name"))));

        grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), null, 0, 0);
        dialog().findViewById(R.id.file_action_del).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> grid(home) != null && grid(home).getAdapter().getCount() == 1);
        tapItem(grid(home), 0);
        dialog().findViewById(R.id.two_button).performClick();
        waitFor(() -> dialog().findViewById(R.id.devices) != null);
        ((ListView) dialog().findViewById(R.id.devices)).performItemClick(null, 0, 0);
        dialog().findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> uncheck(() -> lamp("devRecycleServlet", "getDevRecycleList") == null));
    }

    @Test
    public void deviceWithoutChannelsAddedListedRenamedAndDeleted() throws Exception {
        post("groupServlet", "addGroup", "grp_name=Hall&pic_id=1");
        MyHomeUpdateActivity home = openHome(1);
        tapItem(grid(home), 0);
        dialog().findViewById(R.id.one_button).performClick();
        ((EditText) dialog().findViewById(R.id.input)).setText("07000001");
        dialog().findViewById(R.id.inputCancel).performClick();
        waitFor(() -> dialog().findViewById(R.id.group_edit_text) != null);
        ((EditText) dialog().findViewById(R.id.group_edit_text)).setText("Hall IR");
        dialog().findViewById(R.id.group_ok).performClick();
        waitFor(() -> uncheck(() -> irName().equals("Hall IR")));

        // The room's list of them: its one controller opens the remote screen for it.
        tapItem(grid(home), 0);
        dialog().findViewById(R.id.three_button).performClick();
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        Intent remote = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("07000001", ((DeviceInfo) remote.getSerializableExtra("DEVICE")).getControlId());

        // Renamed and deleted from the list of controllers.
        ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
        ListView list = control.findViewById(R.id.control_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        dialog().findViewById(R.id.rename).performClick();
        ((EditText) dialog().findViewById(R.id.dialog_edittext_input)).setText("Lounge IR");
        dialog().findViewById(R.id.dialog_ok).performClick();
        waitFor(() -> uncheck(() -> irName().equals("Lounge IR")));
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        dialog().findViewById(R.id.delete).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(0, post("devServlet", "getNoChannelTypeDev", "dev_type=7").getJSONArray("value").length());
    }

    @Test
    public void emptyNamesAreRefused() throws Exception {
        roomWith("Hall", "01000001", 0, "Lamp");
        MyHomeUpdateActivity home = openHome(1);
        MyHomeUpdateActivity.getTabContainer(home).getChildAt(0).performLongClick();
        dialog().findViewById(R.id.rename).performClick();
        EditText roomName = dialog().findViewById(R.id.dialog_edittext_input);
        roomName.setText("");
        dialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(home.getString(R.string.s_input_name), roomName.getError().toString());

        grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), null, 0, 0);
        dialog().findViewById(R.id.file_action_rename).performClick();
        EditText devName = dialog().findViewById(R.id.dialog_edittext_input);
        devName.setText("");
        dialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(home.getString(R.string.no_user_name), devName.getError().toString());
        assertEquals("Hall", rooms().getJSONObject(0).getString("grp_name"));
        assertEquals("Lamp", lamp("groupServlet", "getGroupNew").getString("chl_name"));
    }

    private String irName() throws Exception {
        return post("devServlet", "getNoChannelTypeDev", "dev_type=7").getJSONArray("value").getJSONObject(0).getString("dev_name");
    }

    private interface Check {
        boolean get() throws Exception;
    }

    private static boolean uncheck(Check c) {
        try {
            return c.get();
        } catch (Exception e) {
            return false;
        }
    }
}
