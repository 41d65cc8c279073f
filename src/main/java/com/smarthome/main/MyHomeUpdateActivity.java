/*
 * Shows the rooms (groups) of the current gateway as a row of tabs above a ViewPager, one page per
 * room with a grid of its devices, and loads the selected room's background picture. onCreate
 * starts an update check, derives the image host from AppConfig.serverUrl, applies a cached room
 * picture, registers a StateChangeReceiver and requests the groups. Replies arrive on handler
 * fields, each bound to the main looper, and paired static getters and setters expose nearly all
 * fields to other classes. showRooms rebuilds tabs and pages and maps each room's group id to its
 * grid adapter. Choosing a page moves currentIndex, highlights and centers the tab, and requests
 * that room's devices. Pull-to-refresh and activity results reload the list.
 */
package com.smarthome.main;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.base.BaseActivity;
import com.smarthome.view.ProgressWheel;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.BitmapLoader;
import unnamed.ChoiceDialogBuilder;
import unnamed.RecycleDeviceDialogListener;
import unnamed.DeviceListDialogBuilder;
import unnamed.DeviceListHandler;
import unnamed.DeviceLongClickListener;
import unnamed.DeviceSearchResultHandler;
import unnamed.DevTypeHandler;
import unnamed.RecycleListDismissListener;
import unnamed.NoGatewayDismissListener;
import unnamed.GatewayJumpDialogListener;
import unnamed.GroupDeviceHandler;
import unnamed.GroupHandler;
import unnamed.RoomListLoadHandler;
import unnamed.GwApiClient;
import unnamed.ImageDownloadTask;
import unnamed.DeviceIdInputDialogBuilder;
import unnamed.ItemLongClickListener;
import unnamed.NetworkUtil;
import unnamed.PageChangeListener;
import unnamed.PrefsUtil;
import unnamed.RecycleDeviceRestoreListener;
import unnamed.DeviceChangeRefreshHandler;
import unnamed.GroupAddRefreshHandler;
import unnamed.RefreshListener;
import unnamed.ResultCallback;
import unnamed.Room;
import unnamed.RoomDeviceItemClickListener;
import unnamed.RoomTabClickListener;
import unnamed.SelectedRoomHandler;
import unnamed.SingleOnOffHandler;
import unnamed.SingleOnOffRefreshHandler;
import unnamed.StateChangeReceiver;
import unnamed.StorageUtil;
import unnamed.TextListAdapter;
import unnamed.ToastUtil;
import unnamed.UpdateCheckListener;
import unnamed.ViewPagerAdapter;
import unnamed.BackgroundImageHandler;

/**
 * Listens to its own ViewPager through PageChangeListener and to the SwipeRefreshLayout through
 * RefreshListener; onClick handles only the add button.
 */
public class MyHomeUpdateActivity extends BaseActivity implements View.OnClickListener, PageChangeListener, RefreshListener {

	// 下拉刷新
	private SwipeRefreshLayout refreshLayout;

	/**
	 * Add-room button; it opens CreateRoomActivity with request code 1 only when a gateway is
	 * bound and logLevel is 1.
	 */
	private ImageView addButton;

	/**
	 * Scrolls horizontally so selectTab can center the chosen tab.
	 */
	private HorizontalScrollView tabScroll;
	/**
	 * Holds one TextView tab per room, in the same order as the rooms list and the pager pages, so
	 * one index names the same room in all three.
	 */
	private LinearLayout tabContainer;

	/**
	 * One page per room, built in showRooms; this activity gets its page changes.
	 */
	private ViewPager viewPager;
	private FrameLayout backgroundLayout;
	private ProgressWheel progressWheel;

	/**
	 * Set from outside through setRooms; onPageSelected reads it by index only after checking null
	 * and size.
	 */
	private ArrayList rooms;

	private ArrayList pageList = new ArrayList();

	private boolean loading = false;

	/**
	 * Screen width in pixels, filled in onCreate; selectTab subtracts half of it to center a tab.
	 */
	private int screenWidth = 0;

	/**
	 * Maps a room's group id to the grid adapter built for it in showRooms; emptied before the
	 * reload that follows creating a room.
	 */
	private HashMap adapterMap = new HashMap();

	private View selectedTab = null;
	private int selectedIndex = -1;

	private boolean firstLoad = true;

	/**
	 * Replaced on each showListDialog call; getListDialog returns the latest one, or null before
	 * the first.
	 */
	private DeviceListDialogBuilder listDialog;

	/**
	 * Only calls hideLoading; it starts no reload.
	 */
	public static void triggerRefresh(MyHomeUpdateActivity activity) {
		activity.hideLoading();
	}

	public static void setCurrentIndex(MyHomeUpdateActivity activity, int currentIndex) {
		activity.currentIndex = currentIndex;
	}

	/**
	 * Static, so one list is shared by every instance of this activity for the life of the
	 * process.
	 */
	private static ArrayList sharedList = new ArrayList();

	/**
	 * Index of the selected room, the same in rooms, the tab row and the pager; showRooms marks
	 * the tab at this index as selected.
	 */
	private int currentIndex = 0;

	public static void setSelectedTab(MyHomeUpdateActivity activity, View selectedTab) {
		activity.selectedTab = selectedTab;
	}

	private static final String className = MyHomeUpdateActivity.class.getName();

	public static void setSecondHelper(MyHomeUpdateActivity activity, DeviceIdInputDialogBuilder secondHelper) {
		activity.secondHelper = secondHelper;
	}

	public static void callShowToast(MyHomeUpdateActivity activity, String msg) {
		activity.showToast(msg);
	}

	public static void setRooms(MyHomeUpdateActivity activity, ArrayList rooms) {
		activity.rooms = rooms;
	}

	public static void setLoading(MyHomeUpdateActivity activity, boolean loading) {
		activity.loading = loading;
	}

	/**
	 * 下拉刷新时通知的回调
	 */
	private static ResultCallback callback;

	/**
	 * The callback is static, so it outlives the instance that set it; onRefresh calls it when it
	 * is not null.
	 */
	public static void setCallback(ResultCallback callback2) {
		callback = callback2;
	}

	public static SwipeRefreshLayout getRefreshLayout(MyHomeUpdateActivity activity) {
		return activity.refreshLayout;
	}

	public static void setFirstHelper(MyHomeUpdateActivity activity, DeviceIdInputDialogBuilder firstHelper) {
		activity.firstHelper = firstHelper;
	}

	/**
	 * Text-input helpers; onActivityResult writes the result for request code 2 into firstHelper
	 * and for code 5 into secondHelper, so each must be set before its request returns.
	 */
	private DeviceIdInputDialogBuilder firstHelper;
	private DeviceIdInputDialogBuilder secondHelper;

	private ArrayList roomNames = new ArrayList();

	public static void setRoomNames(MyHomeUpdateActivity activity, ArrayList roomNames) {
		activity.roomNames = roomNames;
	}

	public static void setFirstLoad(MyHomeUpdateActivity activity, boolean firstLoad) {
		activity.firstLoad = firstLoad;
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public static void setSharedList(ArrayList sharedList) {
		MyHomeUpdateActivity.sharedList = sharedList;
	}

	public static ArrayList getRooms(MyHomeUpdateActivity activity) {
		return activity.rooms;
	}

	public static int getCurrentIndex(MyHomeUpdateActivity activity) {
		return activity.currentIndex;
	}

	public static String getClassName() {
		return className;
	}

	public static ArrayList getSharedList() {
		return MyHomeUpdateActivity.sharedList;
	}

	public static void callClearTabs(MyHomeUpdateActivity activity) {
		activity.clearTabs();
	}

	public static FrameLayout getBackgroundLayout(MyHomeUpdateActivity activity) {
		return activity.backgroundLayout;
	}

	/**
	 * 清除当前已有的房间
	 */
	private void clearTabs() {
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			if (selectedTab != null && selectedTab == tabContainer.getChildAt(i)) {
				((TextView) selectedTab).setText("");
				((TextView) selectedTab).setText(null);

			}
		}
		// 需要清除
		tabContainer.removeAllViews();
		// 需要清除
		if (viewPager == null || pageViews == null || pageViews.size() <= 0 || pagerAdapter == null) {
			return;
		}
		// Pages are cleared only when a pager, an adapter and at least one page exist; removing
		// the views and then notifying the adapter leaves an empty pager for showRooms to refill.
		viewPager.removeAllViewsInLayout();
		pageViews.clear();
		pagerAdapter.notifyDataSetChanged();
	}

	public static DeviceIdInputDialogBuilder getSecondHelper(MyHomeUpdateActivity activity) {
		return activity.secondHelper;
	}

	/**
	 * Starts a reload of the group list: shows the loading state, then either stops at once when
	 * offline or turns on the refresh spinner and sends getGroupList, whose reply goes to
	 * listHandler.
	 */
	private void loadRooms() {
		showLoading();
		// 加载房间列表
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showAlways(this, getResources().getString(R.string.connWifiTips),
					2130837942);
			// Offline, both the loading view and the pull-to-refresh spinner are turned off so the
			// screen does not stay busy.
			hideLoading();
			refreshLayout.setRefreshing(false);
			return;
		}

		refreshLayout.setRefreshing(true);
		GwApiClient.getInstance(this).getGroupList(listHandler);
	}

	public static void callLoadRooms(MyHomeUpdateActivity activity) {
		activity.loadRooms();
	}

	public static void callShowLoading(MyHomeUpdateActivity activity) {
		activity.showLoading();
	}

	public static HashMap getAdapterMap(MyHomeUpdateActivity activity) {
		return activity.adapterMap;
	}

	public static ViewPager getViewPager(MyHomeUpdateActivity activity) {
		return activity.viewPager;
	}

	public static boolean isLoading(MyHomeUpdateActivity activity) {
		return activity.loading;
	}

	public static ArrayList getPageList(MyHomeUpdateActivity activity) {
		return activity.pageList;
	}

	public static ImageView getAddButton(MyHomeUpdateActivity activity) {
		return activity.addButton;
	}

	public static LinearLayout getTabContainer(MyHomeUpdateActivity activity) {
		return activity.tabContainer;
	}

	public static View getSelectedTab(MyHomeUpdateActivity activity) {
		return activity.selectedTab;
	}

	public static HorizontalScrollView getTabScroll(MyHomeUpdateActivity activity) {
		return activity.tabScroll;
	}

	public static DeviceIdInputDialogBuilder getFirstHelper(MyHomeUpdateActivity activity) {
		return activity.firstHelper;
	}

	public static ArrayList getRoomNames(MyHomeUpdateActivity activity) {
		return activity.roomNames;
	}

	/**
	 * Bound to the main looper like every handler here, so its messages run on the UI thread.
	 */
	private Handler stateHandler = new DeviceSearchResultHandler(this, Looper.getMainLooper());

	public static Handler getStateHandler(MyHomeUpdateActivity activity) {
		return activity.stateHandler;
	}

	public static DeviceListDialogBuilder getListDialog(MyHomeUpdateActivity activity) {
		return activity.listDialog;
	}

	/**
	 * 下拉刷新的回调
	 */
	@Override
	public void onRefresh() {
		// onFinished is called as soon as loadRooms returns, in the same call, whether or not the
		// request was sent.
		loadRooms();
		if (callback != null) {
			callback.onFinished();
		}
	}

	@Override
	public void onPageSelected(int position) {

		Log.e("aa", "onPageSelected position == " + position);

		// 防御
		if (position < 0 || tabContainer.getChildCount() <= position)
			return;

		// Positions outside the tab row were dropped above. Example: with 3 tabs, position 3
		// returns before currentIndex changes.
		this.currentIndex = position;
		//
		viewPager.setCurrentItem(position);

		selectTab(position);
		// rooms may be null or shorter than the tab row; then only the tab highlight changes.
		if (rooms != null && rooms.size() > position) {
			Room room = (Room) rooms.get(position);

			// 显示房间信息
			int size = rooms.size();

			String classNameRoom = MyHomeUpdateActivity.getClassName();
			Log.e(classNameRoom, "getGroupHandler 房间个数 size == " + size);

			if (size > 0) {
				showLoading();
				int grpId = room.getGrpId();

				// This room's devices come back to infoHandler, and the background picture is
				// requested right after.
				GwApiClient.getInstance(this).getGroupDevices(grpId, infoHandler);

				// 加载图片
				loadImage(room.getPicUrl());
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float percentage, int scrollX) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 完成一些初始化操作
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_home2); // MyHomeView holding the My Home layout

		Log.e(this.className, "onCreate...");

		// The update check is configured and started before any view is set up.
		this.checkUpdate(0);

		// 刷新辅助类
		refreshLayout = (SwipeRefreshLayout) super.findViewById(R.id.home_refresh);
		refreshLayout.setColorScheme(R.color.pro_title_bg, R.color.project_bg,
				R.color.project_bg, R.color.project_bg);
		refreshLayout.setOnRefreshListener(this);

		// 获取背景资源，设置头部背景框
		backgroundLayout = (FrameLayout) super.findViewById(R.id.flTab);

		// Appending "smarthome_api_app/" ensures indexOf finds a match, and host is everything
		// before the character in front of the first match. Example: serverUrl "S/" gives
		// "S/smarthome_api_app/", match at 2, substring(0, 1) is "S", dropping the slash. A
		// serverUrl that already contains "smarthome" matches earlier.
		int pathIndex = (AppConfig.serverUrl + "smarthome_api_app/").indexOf("smarthome");

		Log.e(this.className, "startIndex : " + pathIndex);

		host = (AppConfig.serverUrl + "smarthome_api_app/").substring(0, (pathIndex - 1));

		Log.e(this.className, "host : " + host);

		// Picture URL cached per gateway under serverAddress plus "room"; the default string
		// "null" means no entry, and a cached picture is applied before the rooms load.
		String roomConfig = PrefsUtil.getString2(this, AppConfig.serverAddress + "room", "null");

		if (!"null".equals(roomConfig)) {
			loadImage(roomConfig);
		}

		// 初始化控件
		tabScroll = (HorizontalScrollView) super.findViewById(R.id.horizontalScrollView);
		tabContainer = (LinearLayout) super.findViewById(R.id.llGroupContent);
		addButton = (ImageView) super.findViewById(R.id.ivAdd);

		viewPager = (ViewPager) super.findViewById(R.id.viewPager);
		// Page changes call onPageSelected on this activity.
		viewPager.setOnPageChangeListener(this);
		// 默认为第一个
		viewPager.setCurrentItem(0);
		progressWheel = (ProgressWheel) super.findViewById(R.id.progress);

		// 设置事件监听
		addButton.setOnClickListener(this);

		// The same receiver is registered for two actions; the single unregisterReceiver in
		// onDestroy removes both registrations.
		receiver = new StateChangeReceiver(this);

		IntentFilter intentFileter = new IntentFilter("com.smarthome.main.MainActivity.gate_chage");
		registerReceiver(receiver, intentFileter);

		// 注册添加与删除场景的广播
		IntentFilter intentFilter = new IntentFilter("com.smarthome.main.MainActivity.show_add_btn_scene");
		registerReceiver(receiver, intentFilter);
		// 获取屏幕宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		Log.e("aa", "mScreenWidth == " + screenWidth);

		// The first group request goes to registerHandler; loadRooms uses listHandler and request
		// code 1 uses reloadHandler.
		GwApiClient.getInstance(this).getGroups(registerHandler);

	}

	/**
	 * Page views in room order, passed to pagerAdapter; clearTabs empties it and showRooms refills
	 * it before making a new adapter.
	 */
	private ArrayList pageViews = new ArrayList();

	private ViewPagerAdapter pagerAdapter = null;

	/**
	 * Set in onCreate; loadImage puts it in front of the picture path to build the download URL.
	 */
	private String host;

	private StateChangeReceiver receiver;

	public Handler listHandler = new RoomListLoadHandler(MyHomeUpdateActivity.this, Looper.getMainLooper());

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 创建房间
		case R.id.ivAdd:
			Intent intent;

			// Room creation needs a bound gateway and logLevel 1; otherwise a toast names the
			// reason.
			if (TextUtils.isEmpty(AppConfig.serverAddress)) {
				ToastUtil.show2(this, getResources().getString(R.string.setting_isbound),
						Toast.LENGTH_SHORT);
				return;
			}
			if (AppConfig.logLevel == 1) {

				if (!TextUtils.isEmpty(AppConfig.serverAddress)) {
					intent = new Intent(this, CreateRoomActivity.class);
					// Request code 1 makes onActivityResult clear adapterMap and reload the groups
					// into reloadHandler.
					startActivityForResult(intent, 1);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				} else {
					new ChoiceDialogBuilder(this).setPositiveListener(new GatewayJumpDialogListener(this))
							.setNeutralListener(new NoGatewayDismissListener(this)).create().show();
				}

			} else {
				ToastUtil.show2(this, getResources().getString(R.string.unauthorized),
						Toast.LENGTH_SHORT);
				return;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Takes the text after the last slash as a file name in AppConfig.downloadImageDir; an
	 * existing file becomes the frame background, a missing one is downloaded from host plus
	 * picUrl if storage is mounted. Example: "a/b/c.png" gives "c.png"; with no slash, lastIndexOf
	 * is -1 and the whole string is the name. Null or empty input does nothing.
	 */
	public void loadImage(String picUrl) {
		if (!TextUtils.isEmpty(picUrl)) {
			int nameIndex = picUrl.lastIndexOf("/");

			Log.e(this.className, "nameIndex : " + nameIndex);

			String fileName = picUrl.substring(nameIndex + 1, picUrl.length());

			Log.e(this.className, "fileName : " + fileName);

			String fileAbsPath = AppConfig.downloadImageDir + File.separator + fileName;

			File imageFile = new File(fileAbsPath);

			if (imageFile.exists()) {

				Log.e(this.className, "图片已存在00000...:" + fileAbsPath);

				// A file that does not decode, or a null backgroundLayout, leaves the background
				// unchanged.
				if (BitmapDrawable.createFromPath(fileAbsPath) != null) {
					if (backgroundLayout != null) {

						Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(fileAbsPath, 10000,
								400 * 400);

						// A null bitmap also leaves the background as it was.
						if (bitmap != null) {
							BitmapDrawable backDrawable = new BitmapDrawable(bitmap);

							this.backgroundLayout.setBackgroundDrawable(backDrawable);

						}
					}
				}

				Log.e(this.className, "图片已存在11111...:" + fileAbsPath);
			} else {
				Log.e(this.className, "图片不存在...");
				if (StorageUtil.isSdCardMounted()) {
					String downImgUrl = this.host + picUrl;

					Log.e(this.className, "下载图片地址downImgUrl == " + downImgUrl);

					// The download task gets the progress wheel and reports to imageHandler.
					new ImageDownloadTask(progressWheel, imageHandler).execute(new String[] { downImgUrl });
				} else {
					Toast.makeText(this.getApplicationContext(),
							this.getResources().getString(R.string.tips_no_sdcard),
							Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * Receives the group list reloaded after a room is created with request code 1.
	 */
	Handler reloadHandler = new GroupHandler(MyHomeUpdateActivity.this, Looper.getMainLooper());

	Handler imageHandler = new BackgroundImageHandler(MyHomeUpdateActivity.this, Looper.getMainLooper());

	public Handler gateHandler = new SingleOnOffHandler(this, Looper.getMainLooper());

	public Handler groupHandler = new SingleOnOffRefreshHandler(this, Looper.getMainLooper());

	Handler deviceHandler = new GroupAddRefreshHandler(this, Looper.getMainLooper());

	public Handler updateHandler = new DeviceChangeRefreshHandler(this, Looper.getMainLooper());

	public Handler statusHandler = new SelectedRoomHandler(this, Looper.getMainLooper());

	public Handler removeHandler = new DevTypeHandler(this, Looper.getMainLooper());

	// 显示设备列表对话框
	public void showListDialog(ArrayList list) {
		listDialog = new DeviceListDialogBuilder(this);
		listDialog.setDevices(list);
		listDialog.setPositiveListener(new RecycleDeviceDialogListener(this));

		listDialog.setNegativeListener(new RecycleDeviceRestoreListener(this));

		listDialog.setNeutralListener(new RecycleListDismissListener(this));
		listDialog.create().show();
	}

	public Handler infoHandler = new GroupDeviceHandler(this, Looper.getMainLooper());

	/**
	 * Rebuilds tabs and pages from scratch: clearTabs first, then per room a tab and a grid page
	 * at the same index and an adapter stored by group id, then one new ViewPagerAdapter, then the
	 * device and picture requests for the room at selectedIndex. With a non-empty list
	 * selectedIndex must be in range or get throws; an empty list leaves everything cleared and
	 * sends nothing. The tab marked selected follows currentIndex, not selectedIndex.
	 */
	public void showRooms(final ArrayList roomsList, int selectedIndex) {

		Log.e("aa", "position  == " + selectedIndex);

		TextListAdapter mDeviceAdapter;

		// 获取并显示房间列表
		int size;

		// 防御性清除
		clearTabs();

		size = roomsList.size();

		if (size > 0) {
			for (int i = 0; i < size; i++) {
				Room room = (Room) roomsList.get(i);

				String roomName = room.getGrpName();

				// 动态创建textview及图片
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

				layoutParams.leftMargin = 10;
				layoutParams.rightMargin = 10;

				TextView textview = new TextView(this);
				textview.setBackgroundResource(2130838060);
				textview.setGravity(Gravity.CENTER);

				int padding = 8;
				textview.setPadding(padding, padding, padding, padding);
				// The id comes from the view's hash code, so it is not tied to the room and can
				// change on each rebuild.
				textview.setId(textview.hashCode());

				if (!TextUtils.isEmpty(roomName)) {
					textview.setText(roomName);
				}
				textview.setTextColor(Color.WHITE);

				if (this.currentIndex == i) {
					textview.setSelected(true);
				}

				// Every tab's click listener receives the whole room list; the long-click listener
				// receives only this room.
				textview.setOnClickListener(new RoomTabClickListener(this, roomsList));

				textview.setOnLongClickListener(new ItemLongClickListener(this, room));

				// Adding at index i keeps the tab's index equal to the room's position in
				// roomsList.
				tabContainer.addView(textview, i, layoutParams);

				// 动态创建gridview及分页设置
				View pageView = getLayoutInflater().inflate(R.layout.main_dev_layout, null);
				GridView gridView = (GridView) pageView.findViewById(R.id.gvItem);

				mDeviceAdapter = new TextListAdapter(this);
				int grpId = room.getGrpId();
				String grpName = room.getGrpName();
				// A repeated group id replaces the earlier map entry, while each page keeps its
				// own adapter.
				this.adapterMap.put(grpId, mDeviceAdapter);

				gridView.setAdapter(mDeviceAdapter);

				gridView.setOnItemClickListener(new RoomDeviceItemClickListener(this, mDeviceAdapter, grpName, grpId));

				gridView.setOnItemLongClickListener(new DeviceLongClickListener(this, mDeviceAdapter, roomsList));

				pageViews.add(pageView);
			}

			// A new adapter is made on every rebuild over the refilled pageViews.
			pagerAdapter = new ViewPagerAdapter(pageViews);

			viewPager.setAdapter(pagerAdapter);

			// 显示房间信息

			Room room = (Room) roomsList.get(selectedIndex);

			int grpId = room.getGrpId();

			// 获取设备列表
			GwApiClient.getInstance(this).getGroupDevices(grpId, infoHandler);

			// 加载图片
			loadImage(room.getPicUrl());
		}

	}

	/**
	 * Auto popup is off, so update results are shown only through UpdateCheckListener.
	 */
	public void checkUpdate(int appType) {
		// 关闭自动弹出更新提示
		UmengUpdateAgent.setUpdateAutoPopup(false);

		// 自定义提示框
		UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));

		// 强制更新
		UmengUpdateAgent.forceUpdate(this);
	}

	private Handler registerHandler = new DeviceListHandler(MyHomeUpdateActivity.this, Looper.getMainLooper());

	/**
	 * 选中房间index
	 */
	public void selectTab(int index) {
		// The scroll target centers the tab on screen. With left 500, width 120 and screen width
		// 720, x is 500 + 60 - 360 = 200. The scroll runs once for any index of an existing tab,
		// including index 0. A negative x scrolls to the start.
		// Before layout, the measured width is 0.
		currentIndex = index;

		// 将选中的标签滚动到屏幕中间
		if (index >= 0 && index < tabContainer.getChildCount()) {

			View childView = tabContainer.getChildAt(index);
			// 获取当前视图尺寸
			int childWidth = childView.getMeasuredWidth();

			int offSet = childWidth / 2;
			int x = childView.getLeft() + offSet - screenWidth / 2;

			tabScroll.smoothScrollTo(x, 0);

		}

		// for循环
		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			tabContainer.getChildAt(i).setSelected(i == index ? true : false);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK results act. Code 1 reloads groups after a room is created, codes 2 and 5
		// put the "result" extra into the first and second helper, code 3 calls loadRooms; any
		// other code does nothing.
		if (RESULT_OK == resultCode) {
			if (requestCode == 1) {
				showLoading();

				refreshLayout.setRefreshing(true);

				// Old group-id entries are dropped before the new list arrives.
				adapterMap.clear();
				GwApiClient.getInstance(this).getGroupList(reloadHandler);
			} else if (2 == requestCode) {
				Bundle bundle = data.getExtras();

				String result = bundle.getString("result");

				// 使用返回的信息
				firstHelper.setText(result);
			}

			else if (3 == requestCode) {
				loadRooms();
			} else if (5 == requestCode) {
				Bundle bundle = data.getExtras();

				String result = bundle.getString("result");

				// 使用返回的信息
				secondHelper.setText(result);
			}
		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Registered twice in onCreate; this one call removes both registrations, and setting the
		// field to null keeps it from running again.
		if (receiver != null) {
			unregisterReceiver(receiver);

			receiver = null;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume reports this activity to ActivityTracker.
		ActivityTracker.track(this);
	}

}
