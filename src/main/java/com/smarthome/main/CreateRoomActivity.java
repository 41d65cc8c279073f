/*
 * Creates a room: the user types a name and picks an icon from a grid, and the top bar saves the
 * room. onCreate loads the icon list on a background CreateRoomRefreshTask. Saving runs a
 * RoomSaveTask on a new thread. Worker results come back through the main-looper handlers, and
 * helper classes built with this activity read and set its fields through the static accessors.
 * Drawables in the grid cells are detached in onPause and onDestroy.
 */
package com.smarthome.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.TopBarView;

import java.util.ArrayList;

import unnamed.ActivityTracker;
import unnamed.AddRoomHandler;
import unnamed.CreateRoomItemClickListener;
import unnamed.CreateRoomNameWatcher;
import unnamed.CreateRoomRefreshTask;
import unnamed.GridHandler;
import unnamed.RoomIconAdapter;
import unnamed.PicListHandler;
import unnamed.RoomSaveTask;

/**
 * 说明：新建房间
 * 
 */
public class CreateRoomActivity extends BaseActivity implements OnClickListener {
    private static final String TAG = CreateRoomActivity.class.getName();
    private GridView gridView;
    /**
     * iconIndex stays at -1 until an icon is chosen, and saving is refused while it is -1.
     */
    private int selectedPosition, iconIndex = -1;
    private EditText nameInput;
    private RoomIconAdapter adapter;
    /**
     * Read and written from outside only through isCheckEnabled and setCheckEnabled.
     */
    private boolean checkEnabled = true;
    private String roomName = "";
    private Handler gridHandler = new GridHandler(this, Looper.getMainLooper());
    /**
     * Public, so outside classes such as the worker tasks can post results to it.
     */
    public Handler roomHandler = new PicListHandler(this, Looper.getMainLooper());
    public Handler iconHandler = new AddRoomHandler(this, Looper.getMainLooper());
    private ArrayList iconList = null;

    /**
     * Only returns the class-name tag; no field is set here.
     */
    public static String initFields() {
        return TAG;
    }

    public static void setIconIndex(CreateRoomActivity createRoomActivity, int i) {
        createRoomActivity.iconIndex = i;
    }

    public static void setRoomName(CreateRoomActivity createRoomActivity, String str) {
        createRoomActivity.roomName = str;
    }

    public static void setIconList(CreateRoomActivity createRoomActivity, ArrayList arrayList) {
        createRoomActivity.iconList = arrayList;
    }

    public static void setAdapter(CreateRoomActivity createRoomActivity, RoomIconAdapter imageListAdapter2) {
        createRoomActivity.adapter = imageListAdapter2;
    }

    public static void setCheckEnabled(CreateRoomActivity createRoomActivity, boolean z) {
        createRoomActivity.checkEnabled = z;
    }

    public static void dismissLoading(CreateRoomActivity createRoomActivity) {
        createRoomActivity.hideLoading();
    }

    public static ArrayList getIconList(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.iconList;
    }

    public static void setSelectedPosition(CreateRoomActivity createRoomActivity, int i) {
        createRoomActivity.selectedPosition = i;
    }

    public static Handler getGridHandler(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.gridHandler;
    }

    public static GridView getGridView(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.gridView;
    }

    public static RoomIconAdapter getAdapter(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.adapter;
    }

    public static int getIconIndex(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.iconIndex;
    }

    public static String getRoomName(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.roomName;
    }

    public static boolean isCheckEnabled(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.checkEnabled;
    }

    public static EditText getNameInput(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.nameInput;
    }

    public static int getSelectedPosition(CreateRoomActivity createRoomActivity) {
        return createRoomActivity.selectedPosition;
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.left_icon_btn:
            finish();
            break;
        case R.id.right_icon_btn:
            // Saving needs both a chosen icon and a non-empty name. An empty name puts an error on
            // the field and stops the save.
            if (this.iconIndex > -1) {
                String roomName = this.nameInput.getText().toString();
                if (TextUtils.isEmpty(roomName)) {
                    this.nameInput.requestFocus();
                    // The error text is wrapped in HTML so that it is drawn in black.
                    this.nameInput.setError(Html.fromHtml("<font color='black'>" + getResources().getString(R.string.create_room_desc) + "</font>"));
                    return;
                }
                this.nameInput.requestFocus();
                // Moves the cursor to the end of the name; for example, "Kitchen" puts it at index
                // 7.
                this.nameInput.setSelection(roomName.length());
                this.nameInput.setError(null);
                showLoading();
                // The save runs off the main thread with loading shown; hiding it again is left to
                // whatever handles the result.
                RoomSaveTask roomSaveTask = new RoomSaveTask(this, roomName);
                new Thread(roomSaveTask).start();
                return;
            }
            // 1 is Toast.LENGTH_LONG. This toast is shown only when no icon has been chosen.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.create_room_desc2), 1).show();
        default:
        }
    }

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.create_room_layout);
        TopBarView topBarView = (TopBarView) findViewById(R.id.top_bar_title);
        topBarView.setLeftClickListener(this);
        topBarView.setRightClickListener(this);
        topBarView.setTitle(getResources().getString(R.string.create_room_name));
        topBarView.setGatewayState(999);
        this.nameInput = (EditText) findViewById(R.id.room_name_edit);
        this.nameInput.addTextChangedListener(new CreateRoomNameWatcher(this));
        this.nameInput.requestFocus();
        // Places the cursor after any text the field already holds when the screen opens.
        int len = this.nameInput.getText().toString().length();
        if (len > 0) {
            this.nameInput.setSelection(len);
        }
        this.gridView = (GridView) findViewById(R.id.img_grid_content);
        this.gridView.setOnItemClickListener(new CreateRoomItemClickListener(this));
        // Loading stays up while the icon list is fetched off the main thread.
        showLoading();
        CreateRoomRefreshTask createRoomRefreshTask = new CreateRoomRefreshTask(this);
        new Thread(createRoomRefreshTask).start();
    }

    protected void onDestroy() {
        super.onDestroy();
        int i = 0;
        // For each visible grid cell that has an icon drawable, the drawable's callback and the
        // cell's background are cleared, so the drawables no longer hold on to the destroyed
        // views.
        if (this.gridView != null) {
            for (i = 0; i < this.gridView.getChildCount(); i++) {
                ImageView imageView = (ImageView) this.gridView.getChildAt(i).findViewById(R.id.icon_img);
                if (imageView != null && imageView.getDrawable() != null) {
                    imageView.getDrawable().setCallback(null);
                    imageView.setBackgroundDrawable(null);
                }
            }
        }
        this.gridView = null;
        this.nameInput = null;
        this.adapter = null;
        // The icon list is emptied before the reference is dropped, so other holders of the same
        // list also see it empty.
        if (this.iconList != null) {
            this.iconList.clear();
            this.iconList = null;
        }
    }

    protected void onPause() {
        // Detaches the drawable callbacks of the visible cells each time the screen pauses; unlike
        // onDestroy, it leaves the backgrounds alone.
        for (int i = 0; i < this.gridView.getChildCount(); i++) {
            ImageView imageView = (ImageView) this.gridView.getChildAt(i).findViewById(R.id.icon_img);
            if (imageView != null && imageView.getDrawable() != null) {
                imageView.getDrawable().setCallback(null);
            }
        }
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }
}
