/*
 * Runs the home screen: a horizontal row of room tabs above a ViewPager with one device grid per
 * room, kept in step so that swiping pages or tapping tabs selects the same index. Pulling to
 * refresh, or returning from room creation, asks the gateway API for the room list, and the
 * replies go to Handler subclasses bound to the main looper. Those handlers and the various
 * listeners reach this activity's private state through the static accessors. setupRooms builds
 * the tabs and pages from a room list. Selecting a room requests its devices and shows its
 * background picture, taken from a local cache or downloaded from the server host derived in
 * onCreate.
 */
package com.smarthome.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.main.CreateRoomActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppConfig;
import unnamed.ChoiceDialogBuilder;
import unnamed.DeviceListDialogBuilder;
import unnamed.MyHomeDeviceItemClickListener;
import unnamed.MyHomeDevTypeHandler;
import unnamed.NoGatewayCancelListener;
import unnamed.RecycleMenuDismissListener;
import unnamed.GateLongClickListener;
import unnamed.GatewayApi;
import unnamed.GatewayClickListener;
import unnamed.GroupDevHandler;
import unnamed.NewRoomReloadHandler;
import unnamed.RoomListRefreshHandler;
import unnamed.ActivityTracker;
import unnamed.AddDeviceClickListener;
import unnamed.MyHomeBackgroundImageHandler;
import unnamed.ChildSelectListener;
import unnamed.RoomTabLongClickListener;
import unnamed.EmptyStateHandler;
import unnamed.FreshBroadcastReceiver;
import unnamed.GwApiClient;
import unnamed.ImageDownloadTask;
import unnamed.DeviceIdInputDialogBuilder;
import unnamed.NetworkUtil;
import unnamed.PageChangeListener;
import unnamed.PrefsUtil;
import unnamed.RecycleBinDeleteClickListener;
import unnamed.RoomRecycleRefreshHandler;
import unnamed.Room;
import unnamed.RoomSelectHandler;
import unnamed.CurtainOnOffHandler;
import unnamed.DeviceToggleRefreshHandler;
import unnamed.StorageUtil;
import unnamed.TextListAdapter;
import unnamed.ToastUtil;
import unnamed.ViewPagerAdapter;
import unnamed.RefreshListener;

/**
 * @Description: 我的家
 */
public class MyHomeActivity extends BaseActivity
    implements PageChangeListener, RefreshListener, View.OnClickListener
{
    private static final String TAG = MyHomeActivity.class.getName();
    
    /**
     * onRefresh runs on the pull-down gesture. loadRooms and the room-creation result turn the
     * spinner on, and loadRooms turns it off when offline; handlers reach it through
     * getRefreshLayout.
     */
    private SwipeRefreshLayout refreshLayout; 
    
    /**
     * Its background shows the selected room's picture, set by showRoomImage.
     */
    private FrameLayout rootLayout; 
    // 水平滚动视图，房间tab
    private HorizontalScrollView scrollView;
    
    // tab容器
    private LinearLayout tabContainer;
    
    // 添加房间按钮
    private ImageView addRoomButton;
    
    // ViewPager
    private ViewPager viewPager;
    
    // 进度条
    private ProgressWheel progressWheel;
    
    /**
     * Recycle bin dialog, built anew each time showMenu runs while the bin has devices, and kept
     * so listeners can reach it through getMenuDialog.
     */
    private DeviceListDialogBuilder menuDialog;
    
    /**
     * Supplied from outside through setRoomHandler; a result with request code 2 writes the
     * returned name into it, so it must be set before such a result arrives.
     */
    private DeviceIdInputDialogBuilder roomHandler2;
    
   
    
    // 房间
    private ArrayList rooms;
    
    /**
     * Page index of the shown room: set by onPageSelected, reset to 0 by loadRooms, and also
     * written through setCurrentPosition.
     */
    private int currentPosition;
    
    /**
     * Screen width in pixels, read once in onCreate; scrollTabTo uses it to centre the chosen tab.
     */
    private int screenWidth = 0;
    
    /**
     * Index of the tab marked selected; set by setupRooms and scrollTabTo, and reset to 0 before a
     * reload.
     */
    private int selectedIndex = 0;
    
    /**
     * Server URL cut off just before "smarthome"; showRoomImage puts it in front of relative
     * picture paths.
     */
    private String serverHost;
    
    /**
     * Raw map from room group id to that room's grid adapter. setupRooms adds one entry per room,
     * and only the room-creation result path clears the map.
     */
    private HashMap gridAdapters = new HashMap();
    
    /**
     * Read and written here only through getPendingList.
     */
    private ArrayList pendingList = new ArrayList();
    
    /**
     * Flag kept for handlers through setLoading and isLoading; nothing in this class reads it.
     */
    private boolean loading = false;
    
    /**
     * Only stored and returned through setPendingView and getPendingView.
     */
    private View pendingView = null;
    
    private int defaultIndex = -1;
    
    /**
     * Starts false, so showMenu opens the dialog until setRecycleEmpty reports an empty bin.
     */
    private boolean recycleEmpty = false;
    
    /**
     * Devices listed in the recycle bin dialog, supplied through setRecycleList.
     */
    private ArrayList recycleList;
    
    /**
     * Only set and read through setFirstLoad and isFirstLoad.
     */
    private boolean firstLoad = true;
    
    /**
     * Every Handler here is created on the main looper, so its messages run on the UI thread and
     * may touch views. This one receives the group list requested by loadRooms.
     */
    public Handler roomHandler = new RoomListRefreshHandler(this, Looper
            .getMainLooper());
    
    /**
     * Receives the group list requested after a room is created (request code 1).
     */
    Handler reloadHandler = new NewRoomReloadHandler(this, Looper.getMainLooper());
    
    /**
     * Given to ImageDownloadTask, with the progress wheel, to receive a downloaded background
     * picture.
     */
    Handler imageHandler = new MyHomeBackgroundImageHandler(this, Looper
            .getMainLooper());
    
    public Handler scenesHandler = new CurtainOnOffHandler(this, Looper
            .getMainLooper());
    
    public Handler sceneHandler = new DeviceToggleRefreshHandler(this, Looper
            .getMainLooper());
    
    public Handler statusHandler = new RoomRecycleRefreshHandler(this, Looper
            .getMainLooper());
    
    public Handler alarmHandler = new RoomSelectHandler(this, Looper
            .getMainLooper());
    
    public Handler sensorHandler = new MyHomeDevTypeHandler(this, Looper
            .getMainLooper());
    
    /**
     * Receives the device list requested for a room by onPageSelected and setupRooms.
     */
    Handler groupHandler = new GroupDevHandler(this, Looper.getMainLooper());
    
    /**
     * Receives the recycle bin list requested in onCreate.
     */
    private Handler messageHandler = new EmptyStateHandler(this, Looper.getMainLooper());
    
    /**
     * Registered in onCreate for two broadcast actions and unregistered in onDestroy.
     */
    private FreshBroadcastReceiver broadcastReceiver;
    
    // accessors used by the handlers and listeners
    public static void reloadRooms(MyHomeActivity activity)
    {
        // Static accessors give handler and listener classes access to this activity's private
        // state. This one only hides the loading indicator and requests nothing.
        activity.hideLoading();
    }
    
    public static void setCurrentPosition(MyHomeActivity activity, int position)
    {
        activity.currentPosition = position;
    }
    
    public static void setPendingView(MyHomeActivity activity, View view)
    {
        activity.pendingView = view;
    }
    
    public static void setRoomHandler(MyHomeActivity activity, DeviceIdInputDialogBuilder handler)
    {
        activity.roomHandler2 = handler;
    }
    
    public static void setRooms(MyHomeActivity activity, ArrayList rooms)
    {
        activity.rooms = rooms;
    }
    
    public static void setRecycleList(MyHomeActivity activity, ArrayList recycleList)
    {
        activity.recycleList = recycleList;
    }
    
    public static void setRecycleEmpty(MyHomeActivity activity, boolean recycleEmpty)
    {
        activity.recycleEmpty = recycleEmpty;
    }
    
    public static SwipeRefreshLayout getRefreshLayout(MyHomeActivity activity)
    {
        return activity.refreshLayout;
    }
    
    public static void setFirstLoad(MyHomeActivity activity, boolean firstLoad)
    {
        activity.firstLoad = firstLoad;
    }
    
    public static ArrayList getRooms(MyHomeActivity activity)
    {
        return activity.rooms;
    }
    
    public static void setLoading(MyHomeActivity activity, boolean loading)
    {
        activity.loading = loading;
    }
    
    public static int getCurrentPosition(MyHomeActivity activity)
    {
        return activity.currentPosition;
    }
    
    public static LinearLayout getTabContainer(MyHomeActivity activity)
    {
        return activity.tabContainer;
    }
    
    public static String getTag()
    {
        return TAG;
    }
    
    public static ViewPager getViewPager(MyHomeActivity activity)
    {
        return activity.viewPager;
    }
    
    public static FrameLayout getRootLayout(MyHomeActivity activity)
    {
        return activity.rootLayout;
    }
    
    public static HashMap getGridAdapters(MyHomeActivity activity)
    {
        return activity.gridAdapters;
    }
    
    public static int getSelectedIndex(MyHomeActivity activity)
    {
        return activity.selectedIndex;
    }
    
    public static Handler getMessageHandler(MyHomeActivity activity)
    {
        return activity.messageHandler;
    }
    
    /**
     * Only shows the loading indicator; loadRoomsOf is the path that also fetches rooms.
     */
    public static void triggerShowProgress(MyHomeActivity activity)
    {
        activity.showLoading();
    }
    
    public static boolean isLoading(MyHomeActivity activity)
    {
        return activity.loading;
    }
    
    public static ArrayList getPendingList(MyHomeActivity activity)
    {
        return activity.pendingList;
    }
    
    /**
     * Runs the same network check and group-list request as a swipe refresh.
     */
    public static void loadRoomsOf(MyHomeActivity activity)
    {
        activity.loadRooms();
    }
    
    public static ImageView getAddRoomButton(MyHomeActivity activity)
    {
        return activity.addRoomButton;
    }
    
    public static boolean isFirstLoad(MyHomeActivity activity)
    {
        return activity.firstLoad;
    }
    
    public static View getPendingView(MyHomeActivity activity)
    {
        return activity.pendingView;
    }
    
    public static HorizontalScrollView getScrollView(MyHomeActivity activity)
    {
        return activity.scrollView;
    }
    
    public static DeviceIdInputDialogBuilder getRoomHandler(MyHomeActivity activity)
    {
        return activity.roomHandler2;
    }
    
    public static DeviceListDialogBuilder getMenuDialog(MyHomeActivity activity)
    {
        return activity.menuDialog;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, or the casts and listener calls fail.
        setContentView(R.layout.activity_my_home);
        
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.home_refresh);
        refreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2,
                R.color.refresh_color_2, R.color.refresh_color_2);
        
        refreshLayout.setOnRefreshListener(MyHomeActivity.this);
        
        rootLayout = (FrameLayout)findViewById(R.id.flTab);
        
        // The picture path is saved per gateway, under the key server address plus "room". The
        // literal "null" default means nothing is saved, so showRoomImage runs only for a stored
        // path.
        String room = PrefsUtil.getString2(this, AppConfig.serverAddress + "room", "null");
        
        if(!"null".equals(room))
        {
            showRoomImage(room);
        }
        
        scrollView = (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
        tabContainer = (LinearLayout)findViewById(R.id.llGroupContent);
        addRoomButton = (ImageView)findViewById(R.id.ivAdd);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        
        progressWheel = (ProgressWheel)findViewById(R.id.progress);
        addRoomButton.setOnClickListener(this);
        
        // indexOf finds the first "smarthome", and substring stops one character earlier. When
        // serverUrl ends in "/", the appended "smarthome_api_demo/" is found and the slash is
        // dropped. A "smarthome" already inside serverUrl would be matched first instead.
        int startIndex = (AppConfig.serverUrl + "smarthome_api_demo/").indexOf("smarthome");
        Log.e(TAG, "startIndex : " + startIndex);
        String tmpHost = (AppConfig.serverUrl + "smarthome_api_demo/").substring(0, startIndex - 1); // 服务器域名
        serverHost = tmpHost;
        Log.e(TAG, "host : " + serverHost);
        
        // One receiver is registered for two actions; a single unregisterReceiver in onDestroy
        // removes both registrations.
        broadcastReceiver = new FreshBroadcastReceiver(this);
        this.registerReceiver(broadcastReceiver, new IntentFilter("com.smarthome.main.MainActivity.gate_chage"));
        this.registerReceiver(broadcastReceiver, new IntentFilter("com.smarthome.main.MainActivity.show_add_btn_scene"));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        Log.e("aa", "mScreenWidth == " + screenWidth);
    
        // The recycle bin contents are requested at start, so showMenu has data to show; the reply
        // goes to messageHandler.
        GatewayApi.getInstance(this).getDevRecycleList(messageHandler);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled result changes nothing.
        if(resultCode == Activity.RESULT_OK)
        {
            
            // Request 1 is the CreateRoomActivity launch from onClick. Clearing the adapters drops
            // entries for the old list before reloadHandler gets the new one.
            if(requestCode == 1)
            {
                // 重新加载房间
                showLoading();
                refreshLayout.setRefreshing(true);
                gridAdapters.clear();
                GwApiClient.getInstance(this).getGroupList(reloadHandler);
            }
            else if(2 == requestCode)
            {
                // Request 2 expects extras carrying a "result" string, which becomes
                // roomHandler2's text.
                Bundle extras = data.getExtras();
                String newRoomName = extras.getString("result");
                
                roomHandler2.setText(newRoomName);
            }
        }
    }
    
    @Override
    public void onPageSelected(int position)
    {
        Log.e("aa", "onPageSelected position == " + position);
        
        // Pages without a matching tab are ignored. The room lookup is guarded separately because
        // rooms may still be null, or shorter than the tab row.
        if(0 <= position && tabContainer.getChildCount() > position)
        {
            currentPosition = position;
            viewPager.setCurrentItem(position);
            scrollTabTo(position);
            
            if(rooms != null && rooms.size() > position)
            {
                Room room = (Room)rooms.get(position);
                
                int size = rooms.size();
                Log.e(TAG, "getGroupHandler 房间个数 size == " + size);
                if(size > 0)
                {
                    int id = room.getGrpId();
                    // Asks for the devices of the selected room's group id; the reply goes to
                    // groupHandler.
                    GwApiClient.getInstance(MyHomeActivity.this)
                            .getGroupDevices(id, groupHandler);
                    
                    showRoomImage(room.getPicUrl());
                }
            }
            
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }
    
    /**
     * 显示房间背景图片
     * 
     * @param roomUrl 图片路径
     */
    public void showRoomImage(String roomUrl)
    {
        if(!TextUtils.isEmpty(roomUrl))
        {
            // 从 路径地址中获取图片名称
            int nameIndex = roomUrl.lastIndexOf("/");
            // The file name is the text after the last "/": "pics/a.jpg" gives "a.jpg". With no
            // slash, lastIndexOf returns -1, so the whole string is used.
            Log.e(TAG, "nameIndex : " + nameIndex);
            String imgName = roomUrl.substring(nameIndex + 1, roomUrl.length());
            Log.e(TAG, "fileName : " + imgName);
            
            // Cached pictures are keyed by file name alone, so two paths ending in the same name
            // share one cached file.
            String imgPath = AppConfig.downloadImageDir + File.separator
                    + imgName;
            File file = new File(imgPath);
            if(file.exists())
            {
                Log.e(TAG, "图片已存在00000...:" + imgPath);
                
                Drawable drawable = BitmapDrawable.createFromPath(imgPath);
                // createFromPath returns null for a file it cannot decode, and then the background
                // stays as it was.
                if(drawable != null)
                {
                    if(null != rootLayout)
                    {
                        rootLayout.setBackgroundDrawable(drawable);
                    }
                }
                Log.e(TAG, "图片已存在11111...:" + imgPath);
            }
            else
            {
                Log.e(TAG, "图片不存在...");
                
                // A missing picture is downloaded only while external storage is mounted;
                // otherwise a toast is shown.
                boolean sdCarExist = StorageUtil.isSdCardMounted();
                if(sdCarExist)
                {
                    // serverHost has no trailing slash, so a roomUrl starting with "/" joins into
                    // a full address.
                    String downImgUrl = serverHost + roomUrl;
                    
                    Log.e(TAG, "下载图片地址downImgUrl == " + downImgUrl);
                    new ImageDownloadTask(progressWheel, imageHandler).execute(downImgUrl);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.no_sdcard),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    
    /**
     * 加载房间tab
     * 
     * @param rooms 房间列表
     * @param position 选中的房间
     */
    @SuppressWarnings("deprecation")
    public void setupRooms(ArrayList rooms, int position)
    {
        Log.e("aa", "position  == " + position);
        
        // Old tabs and pages are removed first, even when the new list is empty, which leaves both
        // empty.
        tabContainer.removeAllViews();
        viewPager.removeAllViews();
        ArrayList<View> viewList = new ArrayList<View>();
        int data = rooms.size();
        if(data > 0)
        {
            for(int i = 0; i < data; i++)
            {
                Room room = (Room)rooms.get(i);
                String roomName = room.getGrpName();

                // Margins and padding below are raw pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;

                TextView textView = new TextView(this);

                textView.setBackgroundResource(R.drawable.tab_selector);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(8, 8, 8, 8);
                // The view id is the room index, so a tab's id equals its page position.
                textView.setId(i);

                if(!TextUtils.isEmpty(roomName))
                {
                    textView.setText(roomName);
                }
                textView.setTextColor(Color.WHITE);

                // Set on every pass; only the tab at index position starts selected.
                selectedIndex = position;
                if(selectedIndex == i)
                {
                    textView.setSelected(true);
                }

                textView.setOnClickListener(new ChildSelectListener(this));
                
                textView.setOnLongClickListener(new RoomTabLongClickListener(this, room));
                
                // Inserting at i keeps the tabs in the same order as rooms and pages.
                tabContainer.addView(textView, i, layoutParams);

                LayoutInflater inflater = this.getLayoutInflater();
                // Each room gets its own inflated page with its own grid and adapter.
                View view = inflater.inflate(R.layout.view_room, null, false);
                GridView grid = (GridView)view.findViewById(R.id.rooms_grid);

                TextListAdapter mediaAdapter = new TextListAdapter(this);
                // The adapter is stored under this group id for later device replies. A repeated
                // id replaces the earlier adapter, and ids of rooms no longer listed stay until
                // the map is cleared.
                int roomId = room.getGrpId();
                //将device adapter和房间一起存起来。
                gridAdapters.put(roomId, mediaAdapter);

                grid.setAdapter(mediaAdapter);

                //左、短单击设备
                grid.setOnItemClickListener(new MyHomeDeviceItemClickListener(this, mediaAdapter, roomId));
                
                // The long-press listener gets the whole room list rather than one room.
                grid.setOnItemLongClickListener(new GateLongClickListener(this, mediaAdapter, rooms));

                viewList.add(view);
            }
            
            // Pages are added in room order, so page i shows room i.
            ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
            viewPager.setAdapter(adapter);
           
            // position must be a valid index into rooms, or get throws. Only this room's devices
            // and picture load now; the others load when their page is selected.
            Room room = (Room)rooms.get(position);
            {
                
                int id = room.getGrpId(); // 获取房间Id

                GwApiClient.getInstance(MyHomeActivity.this).getGroupDevices(
                        id, groupHandler); // 根据房间Id 获取设备详情
                
                showRoomImage(room.getPicUrl());
            }
            
        }
    }
    
    /**
     * 显示选中了的房间
     * 
     * @param position 选中的房间
     */
    public void scrollTabTo(int position)
    {
        selectedIndex = position;
        for(int i = 0; i < tabContainer.getChildCount(); i++)
        {
            View childAt = tabContainer.getChildAt(position);
            int width = childAt.getMeasuredWidth();
            // Centres the tab on screen: left 400, width 120 and screen 720 give 400 + 60 − 360 =
            // 100. The measured width is 0 before the first layout.
            int curScrollX = childAt.getLeft() + width / 2 - screenWidth / 2;
            scrollView.smoothScrollTo(curScrollX, 0);
        }
        
        for(int i = 0; i < tabContainer.getChildCount(); i++)
        {
          
            View child = tabContainer.getChildAt(i);
            // Exactly one tab ends selected, which drives the tab_selector drawable state.
            child.setSelected(i == position);
        }
    }
    
    /**
     * 显示菜单
     */
    public void showMenu()
    {
        
        if(!recycleEmpty)
        {
            // A new dialog each time; each of its three buttons gets a listener bound to this
            // activity.
            menuDialog = new DeviceListDialogBuilder(this);
            menuDialog.setDevices(recycleList);
            menuDialog.setPositiveListener(new RecycleBinDeleteClickListener(this));
            menuDialog.setNegativeListener(new AddDeviceClickListener(this));
            menuDialog.setNeutralListener(new RecycleMenuDismissListener(this));

            menuDialog.create().show();
              
        }
        else
        {
            // The toast says the recycle bin holds no devices.
            ToastUtil.showAlways(this, "回收站中没有设备",
                    R.drawable.icon_tip_failed);
        }
       
    }
    
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.ivAdd:
                
                // With no gateway address set, only a toast is shown.
                if(TextUtils.isEmpty(AppConfig.serverAddress))
                {
                    ToastUtil.show2(this,
                            getResources().getString(R.string.nogateaway), 0);
                }
                else
                {
                    // Room creation goes ahead only when AppConfig.logLevel is 1; any other value
                    // shows the not_admin message.
                    if(AppConfig.logLevel == 1)
                    {
                        if(!TextUtils.isEmpty(AppConfig.serverAddress))
                        {
                            // Request code 1 makes onActivityResult reload the rooms when creation
                            // succeeds.
                            startActivityForResult(new Intent(MyHomeActivity.this,
                                    CreateRoomActivity.class), 1);
                            this.overridePendingTransition(R.anim.push_left_in,
                                    R.anim.push_left_out);
                        }
                        else
                        {
                            new ChoiceDialogBuilder(
                                    MyHomeActivity.this).setPositiveListener(
                                    new GatewayClickListener(this))
                            .setNeutralListener(
                                    new NoGatewayCancelListener(this))
                            .create().show();
                        }
                    }
                    else
                    {
                        ToastUtil.show2(this, getResources().getString(R.string.not_admin), 0);
                    }
                }
                break;
        }
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clearing the field keeps a repeated onDestroy from unregistering twice.
        if(broadcastReceiver != null)
        {
            this.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        ActivityTracker.onResume(this);
    }

    @Override
    public void onRefresh()
    {
        loadRooms();
        
    }
    
    private void loadRooms()
    {
        // The indicator is shown before the network check; the offline branch hides it and stops
        // the spinner at once.
        showLoading();
        
        Context context = MyHomeActivity.this;

        boolean isConnect = NetworkUtil.isNetworkConnected(context);
        if(!isConnect)
        {
            ToastUtil.showAlways(context, getResources().getString(R.string.no_connect),
                    R.drawable.icon_tip_failed);
            hideLoading();
            refreshLayout.setRefreshing(false);
        }
        else
        {
            // Position and selection go back to 0, so the first room is current after the reload;
            // the reply goes to roomHandler.
            currentPosition = 0;
            selectedIndex = 0;
            refreshLayout.setRefreshing(true);
            GwApiClient.getInstance(context).getGroupList(roomHandler);
        }
    }
}
