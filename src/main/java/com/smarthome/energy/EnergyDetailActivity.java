/*
 * Shows one device's energy use as a bar chart above a paged list, with day, week, month and year
 * views chosen by tabs or by swiping a four-page ViewPager. onCreate reads the device record from
 * the intent, wires the tabs, sends the first day-view request, then sets up the tab indicator and
 * the four pull-down lists. Refresh (initFields) and load-more (onPullDownEnd) both call
 * GatewayApi.getDayEnergy, choosing the argument slot from tabType and paging with pageIndex and
 * pageCount. updateChart redraws the chart for one period type. The static accessors at the end
 * expose private state to the handler, adapter and listener objects this activity creates with
 * itself as argument.
 */
package com.smarthome.energy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smarthome.ytsmart.R;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.CustomChartView;
import com.smarthome.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.EnergyDataHandler;
import unnamed.EnergyDayTabClickListener;
import unnamed.EnergyDetailHandler;
import unnamed.EnergyInfo;
import unnamed.EnergyItemAdapter;
import unnamed.EnergyListInfo;
import unnamed.EnergyMonthTabClickListener;
import unnamed.EnergyPageChangeListener;
import unnamed.EnergyPagerAdapter;
import unnamed.EnergyTabClickListener;
import unnamed.EnergyWeekTabClickListener;
import unnamed.EnergyYearTabClickListener;
import unnamed.GatewayApi;
import unnamed.PullDownCallback;
import unnamed.ToastUtil;

/**
 * 用电详情
 */
public class EnergyDetailActivity extends BaseActivity implements View.OnClickListener, PullDownCallback {
	private TextView tabDay;
	private TextView tabWeek;
	private TextView tabMonth;
	private TextView tabYear;
	private View chartContainer;
	private ImageView backButton;
	private TextView nameText;

	private ImageView indicator;// 动画图片
	/**
	 * Set once in initIndicator and read back through getIndicatorOffset; it centers the indicator
	 * bitmap inside one quarter of the screen width.
	 */
	private int indicatorOffset = 0;// 动画图片偏移量
	private int indicatorWidth;// 动画图片宽度

	private ViewPager viewPager; // 页卡内容
	private List<View> pageViews;
	/**
	 * Written only through setCurrentPosition; its start value matches viewPager.setCurrentItem(0)
	 * in initPages.
	 */
	private int currentPosition = 0;// 页卡下标
	private CustomChartView chartView;
	/**
	 * Stored and returned only through setChartData and getChartData; updateChart receives its
	 * values as an argument instead of reading this field.
	 */
	private double[] chartData;
	/**
	 * The single backing list handed to the shared adapter in initPages, so whatever it holds
	 * appears on every tab; getDataList returns this same instance.
	 */
	private ArrayList<EnergyListInfo> dataList = new ArrayList<EnergyListInfo>();
	private PullDownView dayPullDown;
	private PullDownView weekPullDown;
	private PullDownView monthPullDown;
	private PullDownView yearPullDown;
	private ListView dayList;
	private ListView weekList;
	private ListView monthList;
	private ListView yearList;
	/**
	 * Replacing it through setListAdapter changes only this field; the four ListViews keep the
	 * adapter initPages gave them unless setAdapter is called on them again.
	 */
	private EnergyItemAdapter listAdapter;
	/**
	 * Read from the "energyinfo" intent extra; initViews and every request dereference it, and the
	 * pull-down views that trigger requests are created only when it was present.
	 */
	private EnergyInfo energyInfo;
	/**
	 * 1-based page number sent with each request; initFields resets it to 1, and otherwise it
	 * changes only through setPageIndex.
	 */
	private int pageIndex = 1;
	/**
	 * Total page count set through setPageCount; at its default 0, onPullDownEnd with pageIndex 1
	 * tests 0 > 0, which is false, so no further page is requested.
	 */
	private int pageCount = 0;
	/**
	 * Period code sent to the gateway and used by updateChart: 1 day, 2 week, 3 month, 4 year. It
	 * is one more than the 0–3 index used by selectTab, the tab listeners and the ViewPager pages.
	 */
	private int tabType = 1;

	/**
	 * Bound to the main looper and passed only to load-more requests; the first load and each
	 * refresh build a fresh EnergyDetailHandler instead.
	 */
	Handler handler = new EnergyDataHandler(this, Looper.getMainLooper());

	/**
	 * 获取数组最大值
	 */
	public static double findMax(double[] arr) {
		// Linear scan from the first element; an empty array throws ArrayIndexOutOfBoundsException
		// and a null one NullPointerException. Example: {2.0, 7.5, 3.1} returns 7.5.
		double max = arr[0];
		for (int i = 1; i < arr.length; i++) {
			if (arr[i] > max)
				max = arr[i];
		}
		return max;
	}

	/**
	 * 获取该月份的天数<br>
	 * 如果无法解析则为0
	 * 
	 * @param month
	 *            格式为"年-月"
	 */
	private int daysInMonth(String month) {
		int dayCount = 0;
		// Without a dash the result stays 0. With one, only the first two parts count, so
		// "2024-02-15" reads as year 2024, month 2; non-numeric parts make Integer.parseInt throw
		// NumberFormatException rather than yield 0.
		if (month.contains("-")) {
			String[] monArr = month.split("-");
			if (monArr.length > 1) {
				int year = Integer.parseInt(monArr[0]);
				int mon = Integer.parseInt(monArr[1]);
				// Leap rule: divisible by 4 but not by 100, or divisible by 400. Example: "2024-2"
				// gives 29, "1900-2" gives 28, "2000-2" gives 29; the two switches differ only in
				// the February case.
				if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {
					switch (mon) {
					case 1:
					case 3:
					case 5:
					case 7:
					case 8:
					case 10:
					case 12:
						dayCount = 31;
						break;
					case 2:
						dayCount = 29;
						break;
					case 4:
					case 6:
					case 9:
					case 11:
						dayCount = 30;
						break;
					// A month outside 1–12 lands here and leaves the count at 0.
					default:
						break;
					}
				} else {
					switch (mon) {
					case 1:
					case 3:
					case 5:
					case 7:
					case 8:
					case 10:
					case 12:
						dayCount = 31;
						break;
					case 2:
						dayCount = 28;
						break;
					case 4:
					case 6:
					case 9:
					case 11:
						dayCount = 30;
						break;
					default:
						break;
					}
				}
			}
		}
		return dayCount;
	}

	/**
	 * 选择tab
	 * 
	 * @param index
	 *            0:日|1:周|2:月|3:年
	 */
	private void selectTab(int index) {
		// Paints the chosen tab #FFCC66 and the other three black; an index outside 0–3 leaves
		// every color unchanged. Index 0 is the day tab, which corresponds to tabType 1.
		switch (index) {
		case 0:
			tabDay.setTextColor(Color.parseColor("#FFCC66"));
			tabWeek.setTextColor(Color.parseColor("#000000"));
			tabMonth.setTextColor(Color.parseColor("#000000"));
			tabYear.setTextColor(Color.parseColor("#000000"));
			break;
		case 1:
			tabDay.setTextColor(Color.parseColor("#000000"));
			tabWeek.setTextColor(Color.parseColor("#FFCC66"));
			tabMonth.setTextColor(Color.parseColor("#000000"));
			tabYear.setTextColor(Color.parseColor("#000000"));
			break;
		case 2:
			tabDay.setTextColor(Color.parseColor("#000000"));
			tabWeek.setTextColor(Color.parseColor("#000000"));
			tabMonth.setTextColor(Color.parseColor("#FFCC66"));
			tabYear.setTextColor(Color.parseColor("#000000"));
			break;
		case 3:
			tabDay.setTextColor(Color.parseColor("#000000"));
			tabWeek.setTextColor(Color.parseColor("#000000"));
			tabMonth.setTextColor(Color.parseColor("#000000"));
			tabYear.setTextColor(Color.parseColor("#FFCC66"));
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Must run after energyInfo is set, because it reads the device name below; onCreate calls
		// it only when the extra was present.
		tabDay = (TextView) findViewById(R.id.electric_area_day);
		tabWeek = (TextView) findViewById(R.id.electric_area_week);
		tabMonth = (TextView) findViewById(R.id.electric_area_month);
		tabYear = (TextView) findViewById(R.id.electric_area_year);
		backButton = (ImageView) findViewById(R.id.t_header_image);
		nameText = (TextView) findViewById(R.id.electric_area_device_name);
		chartContainer = findViewById(R.id.electric_area_chart_in_scroll);
		// Each tab listener carries its 0–3 index, matching selectTab and the order in which
		// initPages adds the pages.
		tabDay.setOnClickListener(new EnergyTabClickListener(this, 0));
		tabWeek.setOnClickListener(new EnergyTabClickListener(this, 1));
		tabMonth.setOnClickListener(new EnergyTabClickListener(this, 2));
		tabYear.setOnClickListener(new EnergyTabClickListener(this, 3));
		backButton.setOnClickListener(this);
		String name = energyInfo.getDevName();
		// Names longer than eight characters keep their first seven and gain "...": a
		// ten-character name shows as seven characters plus the ellipsis; names of eight or fewer
		// are shown whole.
		int length = 8;
		if (length < name.length()) {
			name = name.substring(0, length - 1) + "...";
		}
		nameText.setText(name);
		// The day tab starts highlighted, matching the initial tabType 1 and page 0.
		selectTab(0);
	}

	/**
	 * 初始化页卡
	 */
	private void initPages() {
		viewPager = (ViewPager) findViewById(R.id.vPager);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		// The same layout is inflated four times so each page owns its own PullDownView and
		// ListView; the order added below fixes page 0 as day through page 3 as year.
		View dayView = inflater.inflate(R.layout.electric_pull_down_view, null);
		View weekView = inflater.inflate(R.layout.electric_pull_down_view, null);
		View monthView = inflater.inflate(R.layout.electric_pull_down_view, null);
		View yearView = inflater.inflate(R.layout.electric_pull_down_view, null);
		dayPullDown = (PullDownView) dayView.findViewById(R.id.list);
		dayList = dayPullDown.getListView();
		weekPullDown = (PullDownView) weekView.findViewById(R.id.list);
		weekList = weekPullDown.getListView();
		monthPullDown = (PullDownView) monthView.findViewById(R.id.list);
		monthList = monthPullDown.getListView();
		yearPullDown = (PullDownView) yearView.findViewById(R.id.list);
		yearList = yearPullDown.getListView();
		// All four pull-downs report to this activity, so initFields and onPullDownEnd pick the
		// target view and request from tabType, not from which view fired.
		dayPullDown.setPullDownCallback(this);
		weekPullDown.setPullDownCallback(this);
		monthPullDown.setPullDownCallback(this);
		yearPullDown.setPullDownCallback(this);
		// One adapter over dataList serves all four lists, so the rows shown are the same on every
		// tab.
		listAdapter = new EnergyItemAdapter(this, getApplicationContext(), dataList);
		pageViews.add(dayView);
		pageViews.add(weekView);
		pageViews.add(monthView);
		pageViews.add(yearView);
		viewPager.setAdapter(new EnergyPagerAdapter(this, pageViews));
		dayList.setAdapter(listAdapter);
		weekList.setAdapter(listAdapter);
		monthList.setAdapter(listAdapter);
		yearList.setAdapter(listAdapter);
		dayPullDown.setAutoLoadMore(true, 1);
		weekPullDown.setAutoLoadMore(true, 1);
		monthPullDown.setAutoLoadMore(true, 1);
		yearPullDown.setAutoLoadMore(true, 1);
		viewPager.setCurrentItem(0);
		// Swipes go to EnergyPageChangeListener, which is given this activity and can use the
		// static accessors for the indicator, tab and position state.
		viewPager.setOnPageChangeListener(new EnergyPageChangeListener(this));
		dayList.setOnItemClickListener(new EnergyDayTabClickListener(this));
		weekList.setOnItemClickListener(new EnergyWeekTabClickListener(this));
		monthList.setOnItemClickListener(new EnergyMonthTabClickListener(this));
		yearList.setOnItemClickListener(new EnergyYearTabClickListener(this));
	}

	/**
	 * 初始化指示器图片
	 */
	private void initIndicator() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int quarterValue = dm.widthPixels / 4;// 屏幕宽度分四等分
		indicator = (ImageView) findViewById(R.id.cursor);
		// Sized to one quarter of the screen width and the full parent height, giving one slot per
		// tab.
		RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(quarterValue,
				RelativeLayout.LayoutParams.FILL_PARENT);
		indicator.setLayoutParams(para);
		// The bitmap is decoded here only to read its width for the offset below.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ac_energy_detail_indicator);
		indicatorWidth = bmp.getWidth();// 获取图片宽度
		indicatorOffset = ((dm.widthPixels / 4) - indicatorWidth) / 2;// 计算偏移量
		// Example: a 1080-pixel screen gives 270-pixel quarters; a 60-pixel image gets offset (270
		// - 60) / 2 = 105, centering it in the first quarter. An image wider than a quarter yields
		// a negative offset.
		Matrix matrix = new Matrix();
		matrix.postTranslate(indicatorOffset, 0);
		indicator.setImageMatrix(matrix);// 设置动画初始位置

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void initFields() {
		Log.e("刷新", "开始调用刷新");
		// Refresh restarts at page 1 before the request so paging counts from the top again.
		pageIndex = 1;
		// tabType picks which of four positional arguments receives "1": day the first, week the
		// second, month the third, year the fourth, the rest null. Any other tabType resets
		// nothing and sends nothing.
		switch (tabType) {
		case 1:
			dayPullDown.initFields();
			GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), "1", null, null, null, pageIndex, tabType,
					new EnergyDetailHandler(this, null));
			break;
		case 2:
			weekPullDown.initFields();
			GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), null, "1", null, null, pageIndex, tabType,
					new EnergyDetailHandler(this, null));
			break;
		case 3:
			monthPullDown.initFields();
			GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), null, null, "1", null, pageIndex, tabType,
					new EnergyDetailHandler(this, null));
			break;
		case 4:
			yearPullDown.initFields();
			GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), null, null, null, "1", pageIndex, tabType,
					new EnergyDetailHandler(this, null));
			break;
		default:
			break;
		}
	}

	/**
	 * 更新图表
	 * 
	 * @param type
	 *            图表类别(1:日|2:周|3:月|4:年)
	 */
	public void updateChart(int type, double max, double[] values) {
		if (max < 5) {// 如果小于5,按照5为最大值
			max = 5;
		}
		// Scale is the floored maximum plus one sixth, rounded: max 5 gives round(35 / 6) = 6, max
		// 12 gives round(84 / 6) = 14; it is passed as both arguments of setGridSize.
		int quarterMax = (int) Math.round((max * 7) / 6);
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int every = 110;// 每一竖列的宽度
		// Screens wider than 720 pixels scale the column with the screen: 1080 pixels gives (1080
		// + 300) / 8 = 172; at 720 or below it stays 110.
		if (720 < width) {
			every = (width + 300) / 8;
		}
		// A null or empty values array leaves the chart untouched, as does a type outside 1–4.
		if (values != null && 0 < values.length) {
			switch (type) {
			case 1:
				if (0 < values.length) {
					int perWidth = every;
					// If 24 columns of every pixels plus 50 overflow the screen, the chart is
					// widened to that total and scrolls; otherwise it fills the screen and splits
					// width minus 50 over 24. At 1080 pixels, 50 + 172 × 24 = 4178 > 1080, so the
					// chart is 4178 pixels wide.
					if (50 + every * 24 > width) {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(50 + every * 24, LinearLayout.LayoutParams.FILL_PARENT));
						// The column count passed is one more than the number of labels: 25 here,
						// 8 for a week, 13 for a year and length + 1 for a month.
						chartView.setColumns(perWidth, 25);
					} else {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns((width - 50) / 24, 25);
					}
					chartView.setXLabels(new String[] { "0" + getResources().getString(R.string.string_clock),
							"1" + getResources().getString(R.string.string_clock),
							"2" + getResources().getString(R.string.string_clock),
							"3" + getResources().getString(R.string.string_clock),
							"4" + getResources().getString(R.string.string_clock),
							"5" + getResources().getString(R.string.string_clock),
							"6" + getResources().getString(R.string.string_clock),
							"7" + getResources().getString(R.string.string_clock),
							"8" + getResources().getString(R.string.string_clock),
							"9" + getResources().getString(R.string.string_clock),
							"10" + getResources().getString(R.string.string_clock),
							"11" + getResources().getString(R.string.string_clock),
							"12" + getResources().getString(R.string.string_clock),
							"13" + getResources().getString(R.string.string_clock),
							"14" + getResources().getString(R.string.string_clock),
							"15" + getResources().getString(R.string.string_clock),
							"16" + getResources().getString(R.string.string_clock),
							"17" + getResources().getString(R.string.string_clock),
							"18" + getResources().getString(R.string.string_clock),
							"19" + getResources().getString(R.string.string_clock),
							"20" + getResources().getString(R.string.string_clock),
							"21" + getResources().getString(R.string.string_clock),
							"22" + getResources().getString(R.string.string_clock),
							"23时 " });
					chartView.setGridSize(quarterMax, quarterMax);// 每格刻度数
					// The highlight index 0–3 mirrors type 1–4 and the tab index.
					chartView.setHighlightIndex(0);
					chartView.setValues(values);
					chartView.invalidate();
				}
				break;
			case 2:
				if (0 < values.length) {
					int perWidth = every;
					// At 1080 pixels, 50 + 172 × 7 = 1254 exceeds the width, so the week chart
					// scrolls at 1254 pixels; on a 720-pixel screen, 50 + 110 × 7 = 820 exceeds it
					// too.
					if (50 + every * 7 > width) {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(50 + every * 7, LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns(perWidth, 8);
					} else {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns((width - 50) / 7, 8);
					}
					chartView.setXLabels(new String[] { getResources().getString(R.string.string_sunday),
							getResources().getString(R.string.string_monday),
							getResources().getString(R.string.string_tuesday),
							getResources().getString(R.string.string_wednesday),
							getResources().getString(R.string.string_thursday),
							getResources().getString(R.string.string_friday),
							getResources().getString(R.string.string_saturday) });
					chartView.setGridSize(quarterMax, quarterMax);// 每格刻度数
					chartView.setHighlightIndex(1);
					chartView.setValues(values);
					chartView.invalidate();
				}
				break;
			case 3:
				if (0 < values.length) {
					int perWidth = every;
					// The test counts length + 1 columns while the widened chart is sized for
					// length: with 31 values at 1080 pixels, 50 + 172 × 32 = 5554 decides the
					// branch and the width becomes 50 + 172 × 31 = 5382.
					if (50 + every * (values.length + 1) > width) {
						chartView.setLayoutParams(new LinearLayout.LayoutParams(50 + every * values.length,
								LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns(perWidth, values.length + 1);
					} else {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns((width - 50) / values.length, values.length + 1);
					}
					// Labels exist only for 28 to 31 values; any other length keeps the labels the
					// chart already had while still drawing the new values and grid.
					switch (values.length) {
					case 28:
						chartView.setXLabels(new String[] { "1" + getResources().getString(R.string.string_day),
								"2" + getResources().getString(R.string.string_day),
								"3" + getResources().getString(R.string.string_day),
								"4" + getResources().getString(R.string.string_day),
								"5" + getResources().getString(R.string.string_day),
								"6" + getResources().getString(R.string.string_day),
								"7" + getResources().getString(R.string.string_day),
								"8" + getResources().getString(R.string.string_day),
								"9" + getResources().getString(R.string.string_day),
								"10" + getResources().getString(R.string.string_day),
								"11" + getResources().getString(R.string.string_day),
								"12" + getResources().getString(R.string.string_day),
								"13" + getResources().getString(R.string.string_day),
								"14" + getResources().getString(R.string.string_day),
								"15" + getResources().getString(R.string.string_day),
								"16" + getResources().getString(R.string.string_day),
								"17" + getResources().getString(R.string.string_day),
								"18" + getResources().getString(R.string.string_day),
								"19" + getResources().getString(R.string.string_day),
								"20" + getResources().getString(R.string.string_day),
								"21" + getResources().getString(R.string.string_day),
								"22" + getResources().getString(R.string.string_day),
								"23" + getResources().getString(R.string.string_day),
								"24" + getResources().getString(R.string.string_day),
								"25" + getResources().getString(R.string.string_day),
								"26" + getResources().getString(R.string.string_day),
								"27" + getResources().getString(R.string.string_day),
								"28" + getResources().getString(R.string.string_day) });
						break;
					case 29:
						chartView.setXLabels(new String[] { "1" + getResources().getString(R.string.string_day),
								"2" + getResources().getString(R.string.string_day),
								"3" + getResources().getString(R.string.string_day),
								"4" + getResources().getString(R.string.string_day),
								"5" + getResources().getString(R.string.string_day),
								"6" + getResources().getString(R.string.string_day),
								"7" + getResources().getString(R.string.string_day),
								"8" + getResources().getString(R.string.string_day),
								"9" + getResources().getString(R.string.string_day),
								"10" + getResources().getString(R.string.string_day),
								"11" + getResources().getString(R.string.string_day),
								"12" + getResources().getString(R.string.string_day),
								"13" + getResources().getString(R.string.string_day),
								"14" + getResources().getString(R.string.string_day),
								"15" + getResources().getString(R.string.string_day),
								"16" + getResources().getString(R.string.string_day),
								"17" + getResources().getString(R.string.string_day),
								"18" + getResources().getString(R.string.string_day),
								"19" + getResources().getString(R.string.string_day),
								"20" + getResources().getString(R.string.string_day),
								"21" + getResources().getString(R.string.string_day),
								"22" + getResources().getString(R.string.string_day),
								"23" + getResources().getString(R.string.string_day),
								"24" + getResources().getString(R.string.string_day),
								"25" + getResources().getString(R.string.string_day),
								"26" + getResources().getString(R.string.string_day),
								"27" + getResources().getString(R.string.string_day),
								"28" + getResources().getString(R.string.string_day),
								"29" + getResources().getString(R.string.string_day) });
						break;
					case 30:
						chartView.setXLabels(new String[] { "1" + getResources().getString(R.string.string_day),
								"2" + getResources().getString(R.string.string_day),
								"3" + getResources().getString(R.string.string_day),
								"4" + getResources().getString(R.string.string_day),
								"5" + getResources().getString(R.string.string_day),
								"6" + getResources().getString(R.string.string_day),
								"7" + getResources().getString(R.string.string_day),
								"8" + getResources().getString(R.string.string_day),
								"9" + getResources().getString(R.string.string_day),
								"10" + getResources().getString(R.string.string_day),
								"11" + getResources().getString(R.string.string_day),
								"12" + getResources().getString(R.string.string_day),
								"13" + getResources().getString(R.string.string_day),
								"14" + getResources().getString(R.string.string_day),
								"15" + getResources().getString(R.string.string_day),
								"16" + getResources().getString(R.string.string_day),
								"17" + getResources().getString(R.string.string_day),
								"18" + getResources().getString(R.string.string_day),
								"19" + getResources().getString(R.string.string_day),
								"20" + getResources().getString(R.string.string_day),
								"21" + getResources().getString(R.string.string_day),
								"22" + getResources().getString(R.string.string_day),
								"23" + getResources().getString(R.string.string_day),
								"24" + getResources().getString(R.string.string_day),
								"25" + getResources().getString(R.string.string_day),
								"26" + getResources().getString(R.string.string_day),
								"27" + getResources().getString(R.string.string_day),
								"28" + getResources().getString(R.string.string_day),
								"29" + getResources().getString(R.string.string_day),
								"30" + getResources().getString(R.string.string_day) });
						break;
					case 31:
						chartView.setXLabels(new String[] { "1" + getResources().getString(R.string.string_day),
								"2" + getResources().getString(R.string.string_day),
								"3" + getResources().getString(R.string.string_day),
								"4" + getResources().getString(R.string.string_day),
								"5" + getResources().getString(R.string.string_day),
								"6" + getResources().getString(R.string.string_day),
								"7" + getResources().getString(R.string.string_day),
								"8" + getResources().getString(R.string.string_day),
								"9" + getResources().getString(R.string.string_day),
								"10" + getResources().getString(R.string.string_day),
								"11" + getResources().getString(R.string.string_day),
								"12" + getResources().getString(R.string.string_day),
								"13" + getResources().getString(R.string.string_day),
								"14" + getResources().getString(R.string.string_day),
								"15" + getResources().getString(R.string.string_day),
								"16" + getResources().getString(R.string.string_day),
								"17" + getResources().getString(R.string.string_day),
								"18" + getResources().getString(R.string.string_day),
								"19" + getResources().getString(R.string.string_day),
								"20" + getResources().getString(R.string.string_day),
								"21" + getResources().getString(R.string.string_day),
								"22" + getResources().getString(R.string.string_day),
								"23" + getResources().getString(R.string.string_day),
								"24" + getResources().getString(R.string.string_day),
								"25" + getResources().getString(R.string.string_day),
								"26" + getResources().getString(R.string.string_day),
								"27" + getResources().getString(R.string.string_day),
								"28" + getResources().getString(R.string.string_day),
								"29" + getResources().getString(R.string.string_day),
								"30" + getResources().getString(R.string.string_day),
								"31" + getResources().getString(R.string.string_day) });
						break;
					default:
						break;
					}
					chartView.setGridSize(quarterMax, quarterMax);// 每格刻度数
					chartView.setHighlightIndex(2);
					chartView.setValues(values);
					chartView.invalidate();
				}
				break;
			case 4:
				if (0 < values.length) {
					int perWidth = every;
					// Twelve month columns; at 1080 pixels, 50 + 172 × 12 = 2114, so the year
					// chart also scrolls.
					if (50 + every * 12 > width) {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(50 + every * 12, LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns(perWidth, 13);
					} else {
						chartView.setLayoutParams(
								new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.FILL_PARENT));
						chartView.setColumns((width - 50) / 12, 13);
					}
					chartView.setXLabels(new String[] { getResources().getString(R.string.string_one),
							getResources().getString(R.string.string_two),
							getResources().getString(R.string.string_three),
							getResources().getString(R.string.string_four),
							getResources().getString(R.string.string_five),
							getResources().getString(R.string.string_six),
							getResources().getString(R.string.string_seven),
							getResources().getString(R.string.string_eight),
							getResources().getString(R.string.string_nine),
							getResources().getString(R.string.string_ten),
							getResources().getString(R.string.string_eleven),
							getResources().getString(R.string.string_twelve) });
					chartView.setGridSize(quarterMax, quarterMax);// 每格刻度数
					chartView.setHighlightIndex(3);
					chartView.setValues(values);
					chartView.invalidate();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onPullDownEnd() {
		Log.e("加载更多", "开始调用加载更多");
		// More pages remain while pageIndex ≤ pageCount: with pageCount 3, pageIndex 3 requests
		// page 3, while pageIndex 4 tests 3 > 3 and stops. This method does not advance pageIndex;
		// it requests whatever value setPageIndex or initFields last left.
		if (pageCount > pageIndex - 1) {
			switch (tabType) {
			case 1:
				// Load-more replies go to the shared main-looper handler rather than a new
				// EnergyDetailHandler.
				GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), "1", null, null, null, pageIndex, tabType,
						handler);
				break;
			case 2:
				GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), null, "1", null, null, pageIndex, tabType,
						handler);
				break;
			case 3:
				GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), null, null, "1", null, pageIndex, tabType,
						handler);
				break;
			case 4:
				GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), null, null, null, "1", pageIndex, tabType,
						handler);
				break;
			default:
				break;
			}
		} else {
			// With no pages left, only the active tab's pull-down is told loading has finished,
			// then a toast reports there are no more records; the toast shows even for a tabType
			// outside 1–4.
			switch (tabType) {
			case 1:
				dayPullDown.onLoadMoreComplete();
				break;
			case 2:
				weekPullDown.onLoadMoreComplete();
				break;
			case 3:
				monthPullDown.onLoadMoreComplete();
				break;
			case 4:
				yearPullDown.onLoadMoreComplete();
				break;
			default:
				break;
			}
			ToastUtil.showAlways(EnergyDetailActivity.this, "没有更多记录了!", R.drawable.ico_notice_toast);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires the no-title feature to be requested before setContentView, so it comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.electric_detail_activity);
		// Without the "energyinfo" extra nothing is wired and no request is sent, leaving only the
		// bare layout; chartView, the pull-downs and the pager then stay null.
		energyInfo = (EnergyInfo) getIntent().getSerializableExtra("energyinfo");
		if (energyInfo != null) {
			// initViews must precede the next line, because it assigns chartContainer.
			initViews();
			chartContainer.setVisibility(View.VISIBLE);
			// The first request asks for the day view at page 1, matching the initial tabType and
			// the highlighted tab.
			GatewayApi.getInstance(this).getDayEnergy(energyInfo.getDevId(), "1", null, null, null, pageIndex, tabType,
					new EnergyDetailHandler(this, null));
			// chartView is looked up after the request is issued; getChartView and updateChart
			// depend on this assignment.
			chartView = (CustomChartView) findViewById(R.id.electric_area_chart_in_scroll_chart);
			initIndicator();
			// initPages creates the pull-downs that initFields and onPullDownEnd use, so those
			// callbacks depend on it having run.
			initPages();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image registers this listener; it closes the screen with a scale
		// transition, and any other id is ignored.
		switch (v.getId()) {
		case R.id.t_header_image:
			finish();
			overridePendingTransition(R.anim.scale_in_left, R.anim.scale_out);
			break;
		default:
			break;
		}
	}

	// 供回调、适配器及监听器访问页面状态

	public static int getPageIndex(EnergyDetailActivity activity) {
		return activity.pageIndex;
	}

	public static int getDaysInMonth(EnergyDetailActivity activity, String month) {
		// Delegates to daysInMonth, so shapes it cannot read return 0 and non-numeric parts throw.
		return activity.daysInMonth(month);
	}

	public static void setPageIndex(EnergyDetailActivity activity, int pageIndex) {
		// Besides the reset in initFields, this is the only way pageIndex changes; onPullDownEnd
		// requests exactly this value.
		activity.pageIndex = pageIndex;
	}

	public static void setListAdapter(EnergyDetailActivity activity, EnergyItemAdapter adapter) {
		activity.listAdapter = adapter;
	}

	public static void setChartData(EnergyDetailActivity activity, double[] chartData) {
		activity.chartData = chartData;
	}

	public static ArrayList<EnergyListInfo> getDataList(EnergyDetailActivity activity) {
		// Returns the live list the shared adapter displays, not a copy.
		return activity.dataList;
	}

	public static void setPageCount(EnergyDetailActivity activity, int pageCount) {
		// Sets the bound that onPullDownEnd compares pageIndex against.
		activity.pageCount = pageCount;
	}

	public static EnergyItemAdapter getListAdapter(EnergyDetailActivity activity) {
		return activity.listAdapter;
	}

	public static void highlightTab(EnergyDetailActivity activity, int index) {
		// Takes a 0–3 tab index, unlike setTabType, which takes 1–4.
		activity.selectTab(index);
	}

	public static int getTabType(EnergyDetailActivity activity) {
		return activity.tabType;
	}

	public static void setTabType(EnergyDetailActivity activity, int tabType) {
		// Expects 1–4; any other value makes initFields and onPullDownEnd send no request.
		activity.tabType = tabType;
	}

	public static PullDownView getDayPullDown(EnergyDetailActivity activity) {
		// Null until initPages has run, as are the other three pull-down getters below.
		return activity.dayPullDown;
	}

	public static void setCurrentPosition(EnergyDetailActivity activity, int position) {
		activity.currentPosition = position;
	}

	public static PullDownView getWeekPullDown(EnergyDetailActivity activity) {
		return activity.weekPullDown;
	}

	public static PullDownView getMonthPullDown(EnergyDetailActivity activity) {
		return activity.monthPullDown;
	}

	public static PullDownView getYearPullDown(EnergyDetailActivity activity) {
		return activity.yearPullDown;
	}

	public static ViewPager getViewPager(EnergyDetailActivity activity) {
		return activity.viewPager;
	}

	public static int getIndicatorOffset(EnergyDetailActivity activity) {
		// Computed once in initIndicator; like getIndicatorWidth, it returns 0 before that.
		return activity.indicatorOffset;
	}

	public static int getIndicatorWidth(EnergyDetailActivity activity) {
		return activity.indicatorWidth;
	}

	public static View getChartContainer(EnergyDetailActivity activity) {
		return activity.chartContainer;
	}

	public static CustomChartView getChartView(EnergyDetailActivity activity) {
		// Null until onCreate looks it up, and it stays null when the intent lacked the device
		// record.
		return activity.chartView;
	}

	public static EnergyInfo getEnergyInfo(EnergyDetailActivity activity) {
		return activity.energyInfo;
	}

	public static int getCurrentPosition(EnergyDetailActivity activity) {
		return activity.currentPosition;
	}

	public static ImageView getIndicator(EnergyDetailActivity activity) {
		return activity.indicator;
	}

	public static double[] getChartData(EnergyDetailActivity activity) {
		// Returns the array last passed to setChartData, or null if none was set.
		return activity.chartData;
	}

}
