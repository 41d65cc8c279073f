/*
 * Displays a row of room tabs above a ViewPager and a picture area, and keeps the three in step.
 * When a page is selected, selectTab scrolls the matching tab to the middle of the strip and marks
 * only that tab selected. loadImage then shows that room's picture. It uses a copy cached in the
 * download directory when one exists, and otherwise starts an ImageDownloadTask that is given
 * imageHandler and the progress wheel. The image server address is computed once in the
 * constructor and prefixed to each relative picture path.
 */
package com.smarthome.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import com.smarthome.ytsmart.R;

import unnamed.AllOnOffHandler;
import unnamed.AppConfig;
import unnamed.HomeImageHandler;
import unnamed.ImageDownloadTask;
import unnamed.PageChangeListener;
import unnamed.Room;
import unnamed.StorageUtil;

public class TabView extends FrameLayout implements PageChangeListener {

	private static final String TAG = TabView.class.getName();
	// 图片展示框
	private FrameLayout imageContainer;
	// 可滚动的TAB容器
	private HorizontalScrollView scrollView;
	private LinearLayout tabContainer;
	private ImageView imageView;
	private ViewPager viewPager;

	/**
	 * 用于让选中Tab居中的滚动区域宽度
	 */
	private int scrollWidth = 0;
	private int tabIndex = 0;
	/**
	 * 选中的Viewpager页
	 */
	private int selectedPage = 0;

	private ProgressWheel progressWheel;
	/**
	 * Rooms indexed by page position; onPageSelected loads a picture only while this is non-null.
	 */
	private ArrayList pageItems;
	private String hostUrl;

	public TabView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(getContext(), R.layout.top_view, this);
		imageContainer = (FrameLayout) findViewById(R.id.llContainer);
		scrollView = (HorizontalScrollView) findViewById(R.id.layout_scroll);
		tabContainer = (LinearLayout) findViewById(R.id.llGroupContent);
		imageView = (ImageView) findViewById(R.id.imgDemo);
		viewPager = (ViewPager) findViewById(R.id.greuxViewPager);
		// Registered here so that swipes in the pager reach onPageSelected and move the tab strip
		// with them.
		viewPager.addOnPageChangeListener(this);
		viewPager.setCurrentItem(0);

		progressWheel = (ProgressWheel) findViewById(R.id.update_home_progress);
		// 取接口地址中"smarthome"之前的部分作为图片服务器地址
		String picUrl = (AppConfig.serverUrl + "smarthome_api_demo/");
		int startIndex = picUrl.indexOf("smarthome");
		Log.e(TAG, "startIndex : " + startIndex);
		hostUrl = picUrl.substring(0, startIndex - 1);
		Log.e(TAG, "host : " + hostUrl);
	}

	/**
	 * Given to each download task; it is bound to the main looper, so its messages are handled on
	 * the UI thread.
	 */
	Handler imageHandler = new HomeImageHandler(TabView.this,
			Looper.getMainLooper());
	Handler tabHandler = new AllOnOffHandler(TabView.this, Looper.getMainLooper());

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		Log.e("aa", "onPageSelected position == " + position);
		viewPager.setCurrentItem(position);
		selectTab(position);

		if (null != pageItems) {
			Room room = (Room) pageItems.get(position);
			String picUrl = room.getPicUrl();
			loadImage(picUrl);
		}

	}

	public void loadImage(String picUrl) {
		if (!(TextUtils.isEmpty(picUrl))) {

			// Only the last path segment names the cached file, so "/upload/room1.jpg" gives
			// "room1.jpg". A path with no '/' gives -1 here and keeps the whole string.
			int nameIndex = picUrl.lastIndexOf("/");
			Log.e(TAG, "nameIndex : " + nameIndex);
			int length = picUrl.length();
			String fileName = picUrl.substring(nameIndex + 1, length);
			Log.e(TAG, "fileName : " + fileName);

			String fullPath = AppConfig.downloadImageDir + File.separator
					+ fileName;
			File imageFile = new File(fullPath);
			// A cached copy is decoded straight from disk and becomes the container background,
			// and no download starts.
			if (imageFile.exists()) {
				Log.e(TAG, "图片已存在...");
				Drawable drawable = BitmapDrawable.createFromPath(fullPath);
				imageContainer.setBackgroundDrawable(drawable);
			} else {
				Log.e(TAG, "图片不存在...");

				// Without a mounted SD card the download is skipped and only a toast is shown.
				if (!StorageUtil.isSdCardMounted()) {
					Toast.makeText(getContext(),
							getResources().getString(R.string.sdcard_no_exist),
							Toast.LENGTH_LONG).show();
				} else {
					// picUrl is appended to hostUrl as is, so it is expected to begin with '/'.
					String downImgUrl = hostUrl + picUrl;
					Log.e(TAG, "下载图片地址downImgUrl == " + downImgUrl);
					ImageDownloadTask imageDownloadTask = new ImageDownloadTask(
							progressWheel, imageHandler);
					imageDownloadTask.execute(downImgUrl);
				}
			}

		}
	}

	/**
	 * 选中Tab触发事件
	 */
	public void selectTab(int position) {
		selectedPage = position;
		Log.e("aa", "llGroupContent getChildCount == "
				+ tabContainer.getChildCount());

		// Read at selection time, because a view's width is zero until it has been laid out.
		scrollWidth = scrollView.getWidth();
		// A position beyond the tab count skips scrolling, and the loop below then leaves every
		// tab unselected.
		if (position < tabContainer.getChildCount()) {
			View view = tabContainer.getChildAt(position);
			int tabWidth = view.getMeasuredWidth();
			// Aims the tab's center at the strip's center. A tab at left 300 with width 100 in a
			// 400-wide strip gives 300 + 50 - 200 = 150.
			int left = view.getLeft() + tabWidth / 2 - scrollWidth / 2;
			scrollView.smoothScrollTo(left, 0);
		}

		for (int i = 0; i < tabContainer.getChildCount(); i++) {
			tabContainer.getChildAt(i).setSelected((i == position ? true
					: false));
		}
	}

	/**
	 * Exposes the private picture container to code outside the class.
	 */
	public static FrameLayout getImageContainer(TabView instance) {
		return instance.imageContainer;
	}

	public static String getLogTag() {
		return TAG;
	}

}
