/*
 * Runs the screen for creating or editing a scene. A scene has an icon picked from a row of modes,
 * a name, a timing entry, and a set of device channels that each have an on or off state, and the
 * result is sent to the gateway. onCreate reads the intent extras and builds the mode items, and
 * initViews then binds the views and starts a gateway request. applySceneData fills selectedDevs
 * and devStateMap from a saved scene before addSceneDevs draws one row per channel from those
 * maps. saveScene validates the name, turns both maps into comma lists and calls addScene or
 * editScene.
 */
package com.smarthome.scene;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.timming.TimingSettingsActivity;
import com.smarthome.view.AddSceneDevView;
import com.smarthome.view.ChooseSceneDevView;
import com.smarthome.view.LightSB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

import unnamed.AddSceneHandler;
import unnamed.ChannelIconAdapter;
import unnamed.ChannelItem;
import unnamed.DevItemClickListener;
import unnamed.DevStateCallback;
import unnamed.GatewayApi;
import unnamed.DeviceInfo;
import unnamed.SceneAddHandler;
import unnamed.SceneCheckedListener;
import unnamed.SceneDevInfo;
import unnamed.SceneDevStateInfo;
import unnamed.SceneItemClickListener;
import unnamed.SceneTextWatcher;
import unnamed.TimingInfo;
import unnamed.TimingUtil;
import unnamed.ToastUtil;
import unnamed.UpdateSceneHandler;
import unnamed.WeekDayUtil;
import unnamed.NetworkUtil;

/**
 * The activity is its own click listener, so the single onClick switch handles every view that
 * initViews registers with it.
 */
public class SceneAddActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = SceneAddActivity.class.getName();
	/**
	 * Read from the sceneid extra only when editing; for a new scene it stays 0 and is still
	 * passed to getGwDevList.
	 */
	int sceneId;
	private EditText nameEdit;
	private Button cancelButton;
	private Button confirmButton;
	private TextView titleText;
	private TextView nameLabel;
	private GridView modeGridView;
	private ChannelIconAdapter modeAdapter;
	private AddSceneDevView devView;
	private View timingLayout;
	/**
	 * Index of the chosen mode; when editing it starts as the imgId extra, and initViews lowers it
	 * by one before it is saved (3 becomes 2, 0 stays 0).
	 */
	public int imageId;
	private ImageButton scrollLeftButton;
	private ImageButton scrollRightButton;
	private HorizontalScrollView modeScrollView;
	/**
	 * Labels for the modes, matched by index to the two icon arrays below and read only through
	 * getModeNames.
	 */
	private String[] modeNames = { "回家", "休闲", "睡觉", "就餐", "洗漱", "学习",
			"出门", "安防" };
	/**
	 * Drawables for a checked mode; this array's length sets modeCount, so normalIcons must keep
	 * the same length and order.
	 */
	private int[] selectedIcons = { 2130837813, 2130837808, 2130837822,
			2130837811, 2130837824, 2130837815, 2130837818, 2130837820 };

	private int[] normalIcons = { 2130837812, 2130837807, 2130837821,
			2130837810, 2130837823, 2130837814, 2130837817, 2130837819 };

	/**
	 * Taken from the isnew extra with default true; it selects the add or edit path in onCreate,
	 * initViews and saveScene.
	 */
	private boolean isNew = true;
	/**
	 * Channel ids chosen for the scene, each stored as both key and value; only the keys are ever
	 * read.
	 */
	private HashMap selectedDevs = new HashMap();
	/**
	 * Maps a channel id to its saved state; a selected channel missing here is drawn as off and
	 * saved with state 2.
	 */
	private HashMap devStateMap = new HashMap();
	String sceneName;
	private ListView devListView;
	String devIds;
	String devStates;
	private ArrayList modeItems = new ArrayList();
	private int modeCount = 0;
	private LightSB lightSwitch;
	/**
	 * When false, the save button shows a toast instead of saving; it is changed only through
	 * setSaveEnabled.
	 */
	private boolean saveEnabled = true;
	private int columnCount = 0;
	private boolean settingsChanged = true;
	private TextView timeText;
	private TextView dayText;
	private Pattern namePattern;
	/**
	 * Clock hour and minute captured when initViews starts, used to build the default timing time.
	 */
	private int hour;
	private int minute;
	/**
	 * Timing sent with the scene; it is built with defaults for a new scene and replaced whole by
	 * the result from the timing screen.
	 */
	private TimingInfo timingInfo;
	private String devDay = "";

	/**
	 * Adds one ChooseSceneDevView per channel to devView, setting its checkbox from selectedDevs
	 * and its light toggle from devStateMap, so both maps must be filled before this runs.
	 */
	private void addSceneDevs(int strResId, ArrayList arrayList) {
		Boolean bool2;
		SceneDevStateInfo sceneDevStateInfo;
		int size = arrayList.size();
		for (int j = 0; j < size; j++) {
			sceneDevStateInfo = (SceneDevStateInfo) arrayList.get(j);
			ChooseSceneDevView chooseSceneDevView = new ChooseSceneDevView(this);
			chooseSceneDevView.setCheckBoxDrawable(2130838032);
			chooseSceneDevView.setLabel(sceneDevStateInfo.getChlName());
			chooseSceneDevView.setId(sceneDevStateInfo.getChlId());
			chooseSceneDevView
					.setOnClickListener(new DevItemClickListener(this,
							chooseSceneDevView));
			chooseSceneDevView.setCallback(new DevStateCallback(this,
					chooseSceneDevView));
			// The checkbox is set only for selected channels; other rows keep the view's default.
			if (selectedDevs.containsKey(sceneDevStateInfo.getChlId())) {
				chooseSceneDevView.setCheckBoxChecked(Boolean.valueOf(true));
			}
			if (devStateMap.containsKey(sceneDevStateInfo.getChlId())) {
				// state 2 means the device is switched off
				if (((Integer) devStateMap.get(sceneDevStateInfo
						.getChlId())).intValue() == 2) {
					bool2 = Boolean.valueOf(false);
					chooseSceneDevView.setLightChecked(bool2);
				} else {
					bool2 = Boolean.valueOf(true);
					chooseSceneDevView.setLightChecked(bool2);
				}
			} else {
				bool2 = Boolean.valueOf(false);
				chooseSceneDevView.setLightChecked(bool2);
			}
			// The same map is passed on every pass, so pinning follows selectedDevs as it stands
			// when the rows are drawn.
			devView.setPinnedIds(selectedDevs);
			devView.addDeviceView(chooseSceneDevView);
		}
		// Called even for an empty list, so the loading indicator shown before the request always
		// closes here.
		hideLoading();
	}

	public static String getTag() {
		return TAG;
	}

	/**
	 * These static pass-throughs let code outside the class read or change private fields and call
	 * private methods.
	 */
	public static void hideLoading(SceneAddActivity activity) {
		activity.hideLoading();
	}

	public static void addSceneDevs(SceneAddActivity activity,
			int strResId, ArrayList arrayList) {
		activity.addSceneDevs(strResId, arrayList);
	}

	public static void setTimingInfo(SceneAddActivity activity,
			TimingInfo timingInfo) {
		activity.timingInfo = timingInfo;
	}

	public static void applySceneData(SceneAddActivity activity,
			TimingInfo timing, SceneDevInfo sceneDevInfo) {
		activity.applySceneData(timing, sceneDevInfo);
	}

	public static void showToast(SceneAddActivity activity,
			String message) {
		activity.showToast(message);
	}

	public static void setSaveEnabled(SceneAddActivity activity,
			boolean enabled) {
		activity.saveEnabled = enabled;
	}

	/**
	 * Shows a saved scene's timing and device choices, then asks the gateway for its device list
	 * so the rows can be drawn with those choices.
	 */
	private void applySceneData(TimingInfo timing,
			SceneDevInfo sceneDevInfo) {

		// A devUse of 0 is replaced with defaults: the current time, every day, control 1 and
		// devUse 1, which also turns the switch on below.
		if (timing.getDevUse() == 0) {
			timing.setDevUse(1);
			timing.setDevTime(TimingUtil.formatTime(
					this.hour, this.minute));
			timing.setDevDelay("0");
			timing.setDevControl(1);
			timing.setDevDay("1111111");
			timing.setDevDelay(getResources().getString(
					R.string.scene_start_default_tips));
			this.dayText.setText(getResources().getString(
					R.string.everyday));
		}

		// The time is stored with '-' between hour and minute, so "07-45" is shown as "07:45"; a
		// '-' must be present for index 1 to exist.
		String devTime = timing.getDevTime();
		String[] arrayOfString = devTime.split("-");
		this.timeText.setText(new StringBuilder(String.valueOf(arrayOfString[0]))
				.append(":").append(arrayOfString[1]).toString());
		String days = timing.getDevDay();
		// An empty day string or the literal "null" is skipped, leaving dayText with its earlier
		// text.
		if ((!TextUtils.isEmpty(days)) && (!"null".equals(days))) {
			String dayDescription = WeekDayUtil.describeWeekDays(getApplicationContext(),
					timing.getDevDay());
			this.dayText.setText(dayDescription);
		}
		TimingUtil.getRemainingTime(getApplicationContext(),
				String.valueOf(timing.getDevControl()), devTime,
				timing.getDevDay());
		int i = sceneDevInfo.getDeviceInfos().size();

		// Each device of the scene marks its channel as selected and records its status, so
		// addSceneDevs can check the row and set its toggle.
		for (int k = 0; k < i; k++) {
			DeviceInfo device = (DeviceInfo) sceneDevInfo
					.getDeviceInfos().get(k);
			this.selectedDevs.put(device.getChannelId(),
					device.getChannelId());
			this.devStateMap.put(device.getChannelId(),
					device.getChannelStatus());
		}
		// The switch is on only for devUse 1; any other value, such as the 2 used for new scenes,
		// leaves it off.
		if (timing.getDevUse() == 1) {
			this.lightSwitch.setChecked(true);
		} else {
			this.lightSwitch.setChecked(false);
		}
		showLoading();
		// Without a network the loading indicator is hidden at once; otherwise the reply goes to
		// addHandler.
		if (!NetworkUtil.isNetworkAvailable(this)) {
			ToastUtil.showAlways(this, getResources().getString(
					R.string.connWifiTips), 2130837942);
			hideLoading();

		} else {
			GatewayApi.getInstance(this).getGwDevList(
					sceneDevInfo.getSceneId(), addHandler);
		}
	}

	private void showToast(String message) {
		// Duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this, message, 0).show();
	}

	public static TimingInfo getTiming(SceneAddActivity activity) {
		return activity.timingInfo;
	}

	public static void setDevDay(SceneAddActivity activity,
			String devDay) {
		activity.devDay = devDay;
	}

	public static void setSettingsChanged(
			SceneAddActivity activity, boolean changed) {
		activity.settingsChanged = changed;
	}

	public static HashMap getSelectedDevs(SceneAddActivity activity) {
		return activity.selectedDevs;
	}

	public static HashMap getDevStates(SceneAddActivity activity) {
		return activity.devStateMap;
	}

	/**
	 * Must run after onCreate has read the intent and filled modeItems, because the adapter, the
	 * grid width and the checked mode are taken from them.
	 */
	private void initViews() {
		Date da = Calendar.getInstance().getTime();
		this.hour = da.getHours();
		this.minute = da.getMinutes();
		// The loading indicator stays up until a network check fails or the device rows are drawn.
		showLoading();

		this.nameEdit = (EditText) findViewById(R.id.edt_name);
		this.nameEdit.addTextChangedListener(new SceneTextWatcher(this));

		this.nameLabel = ((TextView) findViewById(R.id.tv_name));
		this.modeGridView = (GridView) findViewById(R.id.grid_icons);
		this.devView = ((AddSceneDevView) findViewById(R.id.dev_view));

		this.timingLayout = findViewById(R.id.set_layout);
		this.cancelButton = ((Button) findViewById(R.id.tv_cancel));
		this.confirmButton = ((Button) findViewById(R.id.btn_save));
		this.titleText = ((TextView) findViewById(R.id.title_content));
		this.timeText = ((TextView) findViewById(R.id.time));
		this.dayText = ((TextView) findViewById(R.id.day));

		this.devListView = ((ListView) findViewById(R.id.dev_list));
		this.scrollLeftButton = ((ImageButton) findViewById(R.id.bt_left));
		this.scrollRightButton = ((ImageButton) findViewById(R.id.bt_right));

		this.scrollLeftButton.setOnClickListener(this);
		this.scrollRightButton.setOnClickListener(this);
		findViewById(R.id.tv_add).setOnClickListener(this);

		this.cancelButton.setOnClickListener(this);
		this.confirmButton.setOnClickListener(this);
		this.timingLayout.setOnClickListener(this);

		this.modeAdapter = new ChannelIconAdapter(this, this, this.modeItems);
		this.lightSwitch = ((LightSB) findViewById(R.id.lSB));

		this.modeGridView.setAdapter(this.modeAdapter);

		// The grid gets one column per mode, each 120 pixels wide (8 modes make 960), at full
		// height (-1 is MATCH_PARENT), so all modes sit in one row inside the horizontal scroll
		// view.
		ViewGroup.LayoutParams layoutParams = this.modeGridView
				.getLayoutParams();
		this.columnCount = modeAdapter.getCount();

		layoutParams.width = (this.columnCount * 120);
		layoutParams.height = -1;

		this.modeGridView.setLayoutParams(layoutParams);
		this.modeGridView.setNumColumns(this.modeAdapter.getCount());
		this.modeGridView
				.setOnItemClickListener(new SceneItemClickListener(this));
		// Edit mode shows the current name and re-checks the mode, then loads the scene's devices
		// through updateHandler.
		if (!this.isNew) {
			this.titleText.setText(getResources().getString(
					R.string.edit));
			this.nameLabel.setText(new StringBuilder(String
					.valueOf(getString(R.string.curr_scene)))
					.append(this.sceneName).toString());
			this.nameEdit.setText(this.sceneName);
			// For example, an imgId of 3 first checks item 3 in onCreate; here it becomes 2, and
			// the loop below moves the check to item 2.
			if (this.imageId > 0)
				this.imageId -= 1;
			else
				this.imageId = 0;

			for (int j = 0; j < this.modeCount; j++) {
				if (j == this.imageId) {
					((ChannelItem) this.modeItems.get(j)).checked = true;
				} else {
					((ChannelItem) this.modeItems.get(j)).checked = false;
				}
			}
			this.modeAdapter.notifyDataSetChanged();
			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showAlways(this, getResources().getString(
						R.string.connWifiTips), 2130837942);
				hideLoading();
			} else {
				GatewayApi.getInstance(this).getSceneDevices(this.sceneId,
						this.updateHandler);
			}
		} else {

			this.titleText.setText(getResources().getString(
					R.string.add_scene_title));

			// 8 is View.GONE, so the current-scene label takes no space when adding.
			this.nameLabel.setVisibility(8);
			this.lightSwitch.setChecked(false);
			// Default timing for a new scene: the current time, every day ("1111111"), control 1
			// and devUse 2, which keeps the switch off.
			this.timingInfo = new TimingInfo();
			this.timingInfo.setDevUse(2);
			this.timingInfo.setDevTime(TimingUtil.formatTime(
					this.hour, this.minute));
			this.timingInfo.setDevDelay("0");
			this.timingInfo.setDevControl(1);
			this.timingInfo.setDevDay("1111111");
			this.timingInfo.setDevDelay(getResources().getString(
					R.string.scene_start_default_tips));
			// Turns the '-' separator into ':' for display.
			this.timeText.setText(timingInfo.getDevTime().replace("-", ":"));
			this.dayText
					.setText(getResources().getString(R.string.everyday));

			if (!NetworkUtil.isNetworkAvailable(this)) {
				ToastUtil.showAlways(this, getResources().getString(
						R.string.connWifiTips), 2130837942);
				hideLoading();
			} else {
				GatewayApi.getInstance(this).getGwDevList(this.sceneId,
						this.addHandler);
			}

		}
		this.lightSwitch.setOnCheckedChangeListener(new SceneCheckedListener(
				this));
		// Allows 0 to 32 characters drawn from the given CJK range, word characters and '-'; the
		// empty name is rejected before this check is reached.
		this.namePattern = Pattern.compile("[一-龥\\w[-]]{0,32}");
		this.modeScrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
	}

	/**
	 * Builds the id and state lists from the selection and sends them with the name, imageId and
	 * timing fields; nothing is sent if the name is empty or fails the pattern, or if no channel
	 * is selected.
	 */
	private void saveScene() {
		StringBuffer idBuffer = new StringBuffer();
		StringBuffer stateBuffer = new StringBuffer();
		String name = this.nameEdit.getText().toString();
		if (TextUtils.isEmpty(name)) {
			showToast(getResources().getString(
					R.string.scene_not_empty));
			return;
		}

		boolean bool = this.namePattern.matcher(name).matches();

		if (bool == false) {
			showToast(getResources().getString(
					R.string.scene_error));
		} else {

			// Both loops walk the same unchanged keySet, so ids and states stay in matching order:
			// selection {5,7} with states {5:1} gives "5,7" and "1,2".
			Iterator idIterator = this.selectedDevs.keySet().iterator();
			while (idIterator.hasNext()) {
				Object channelId = idIterator.next();
				idBuffer.append(channelId);
				idBuffer.append(",");
			}

			Iterator stateIterator = this.selectedDevs.keySet().iterator();
			while (stateIterator.hasNext()) {
				Integer channelId = (Integer) stateIterator.next();
				if (this.devStateMap.containsKey(channelId)) {
					stateBuffer.append(this.devStateMap
							.get(channelId));
					stateBuffer.append(",");
				} else {
					stateBuffer.append(2);
					stateBuffer.append(",");
				}
			}
			// Drops the trailing comma; an empty id list shows a toast and returns before the
			// loading indicator is shown.
			if (idBuffer.toString().length() > 0)
				this.devIds = idBuffer.toString().substring(0,
						idBuffer.toString().length() - 1);
			else {
				showToast(getResources().getString(
						R.string.add_scene));
				return;
			}
			if (stateBuffer.toString().length() > 0)
				this.devStates = stateBuffer.toString().substring(0,
						stateBuffer.toString().length() - 1);
			// From here the loading indicator stays up until a network check fails or saveHandler
			// gets the reply.
			showLoading();
			if (this.isNew) {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtil.showAlways(this, getResources().getString(
							R.string.connWifiTips), 2130837942);
					hideLoading();
				} else {
					GatewayApi.getInstance(this).addScene(name, this.imageId,
							this.timingInfo.getDevTime(),
							this.timingInfo.getDevDay(),
							this.timingInfo.getDevControl(),
							this.timingInfo.getDevUse(), this.devIds,
							this.devStates, this.saveHandler);
				}
			} else {
				if (!NetworkUtil.isNetworkAvailable(this)) {
					ToastUtil.showAlways(this, getResources().getString(
							R.string.connWifiTips), 2130837942);
					hideLoading();
				} else {
					GatewayApi.getInstance(this).editScene(this.sceneId, name,
							this.imageId, this.timingInfo.getDevTime(),
							this.timingInfo.getDevDay(),
							this.timingInfo.getDevControl(),
							this.timingInfo.getDevUse(), this.devIds,
							this.devStates, this.saveHandler);

				}
			}
		}

	}

	public static int[] getNormalIcons(SceneAddActivity activity) {
		return activity.normalIcons;
	}

	public static String getDevDay(SceneAddActivity activity) {
		return activity.devDay;
	}

	public static int getModeCount(SceneAddActivity activity) {
		return activity.modeCount;
	}

	public static ArrayList getModeItems(SceneAddActivity activity) {
		return activity.modeItems;
	}

	public static boolean isNew(SceneAddActivity activity) {
		return activity.isNew;
	}

	public static boolean isSettingsChanged(
			SceneAddActivity activity) {
		return activity.settingsChanged;
	}

	public static String[] getModeNames(SceneAddActivity activity) {
		return activity.modeNames;
	}

	public static EditText getNameEdit(SceneAddActivity activity) {
		return activity.nameEdit;
	}

	public static ChannelIconAdapter getModeAdapter(
			SceneAddActivity activity) {
		return activity.modeAdapter;
	}

	public static boolean isSaveEnabled(SceneAddActivity activity) {
		return activity.saveEnabled;
	}

	public static AddSceneDevView getDevView(
			SceneAddActivity activity) {
		return activity.devView;
	}

	/**
	 * Created at construction on the main looper, so gateway replies are handled on the UI thread
	 * where views may be touched.
	 */
	Handler addHandler = new AddSceneHandler(this, Looper.getMainLooper());
	Handler updateHandler = new UpdateSceneHandler(this, Looper.getMainLooper());
	private Handler saveHandler = new SceneAddHandler(this,
			Looper.getMainLooper());

	/**
	 * Only resultCode 20 is applied, whatever the requestCode; the returned settime extra replaces
	 * timingInfo and refreshes the day and time labels.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		String devDelay;
		if (20 == resultCode) {
			this.timingInfo = ((TimingInfo) data.getExtras()
					.getSerializable("settime"));
			String devTime = this.timingInfo.getDevTime();
			devDelay = this.timingInfo.getDevDelay();
			if (!TextUtils.isEmpty(this.timingInfo.getDevDay())) {
				Log.e("",
						new StringBuilder("timingInfo.getDev_day()=")
								.append(this.timingInfo.getDevDay()).toString());
				String days = this.timingInfo.getDevDay();
				if ((!TextUtils.isEmpty(days)) && (!"null".equals(days))) {
					String dayDescription = WeekDayUtil.describeWeekDays(
							getApplicationContext(),
							this.timingInfo.getDevDay());
					this.dayText.setText(dayDescription);
				}
			}
			// The same '-' to ':' display rule as in applySceneData, skipped when no time came
			// back.
			if (!TextUtils.isEmpty(devTime)) {
				String[] arrayOfString = devTime.split("-");
				this.timeText.setText(new StringBuilder(String
						.valueOf(arrayOfString[0])).append(":")
						.append(arrayOfString[1]).toString());
			}
			if (!TextUtils.isEmpty(devDelay)) {
				TimingUtil.getRemainingTime(
						getApplicationContext(),
						String.valueOf(this.timingInfo.getDevControl()), devTime,
						this.timingInfo.getDevDay());
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.btn_save:
			if (this.saveEnabled)
				saveScene();
			else
				showToast(getString(
						R.string.unable_to_operate));
			break;
		case R.id.set_layout:

			// Passes the current timing to the settings screen under "timming"; its result comes
			// back through onActivityResult.
			Intent intent = new Intent(this, TimingSettingsActivity.class);
			intent.putExtra("timming", this.timingInfo);
			intent.putExtra("requestCode", 1);
			startActivityForResult(intent, 1);
			break;
		case R.id.bt_left:
			// The mode row moves 150 pixels per tap, left for negative and right for positive.
			this.modeScrollView.scrollBy(-150, 0);
			break;
		case R.id.bt_right:
			this.modeScrollView.scrollBy(150, 0);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_scene);
		// modeCount comes from the icon array, so adding a mode means extending both icon arrays
		// and modeNames together.
		modeCount = selectedIcons.length;
		Intent intent = getIntent();
		isNew = intent.getBooleanExtra("isnew", true);

		// Scene id, name and image index are read only when editing, with -1 as the fallback for
		// both numbers.
		if (!isNew) {
			sceneId = intent.getIntExtra("sceneid", -1);
			sceneName = intent.getStringExtra("scenename");
			imageId = intent.getIntExtra("imgId", -1);
		}
		// A new scene checks the first mode; an edited scene checks the item whose index equals
		// the raw imgId extra.
		for (int i = 0; i < modeCount; i++) {
			ChannelItem modeItem = new ChannelItem(this);
			modeItem.selectedResId = selectedIcons[i];
			modeItem.normalResId = normalIcons[i];
			if (isNew) {
				if (i == 0) {
					modeItem.checked = true;
				} else {
					modeItem.checked = false;
				}
			} else {
				if (i == imageId) {
					modeItem.checked = true;
				} else {
					modeItem.checked = false;
				}
			}
			modeItems.add(modeItem);
		}

		this.initViews();
	}

}
