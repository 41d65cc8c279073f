/*
 * Lists the image files in a "Snapshot" folder on external storage, newest first, in a swipe-menu
 * list, and opens a tapped file in ImgZoomActivity. onCreate sets up the top bar, list view,
 * adapter and menu handlers, then calls loadCaptureFiles. That method creates the folder if it is
 * missing, sorts its entries by modification time and appends them to captureFiles. onItemClick
 * takes the File at the tapped position from captureFiles and passes its path as the "filename"
 * extra. Static helpers give code holding the activity access to the file list, folder path, tag
 * and dip conversion.
 */
package com.smarthome.camera;

import com.smarthome.ytsmart.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.smarthome.base.BaseActivity;
import com.smarthome.swipelistview.SwipeMenuListView;
import com.smarthome.view.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CaptureFileAdapter;
import unnamed.CaptureItemMenuListener;
import unnamed.CaptureMenuCreator;

public class CaptureFileActivity extends BaseActivity implements OnClickListener ,OnItemClickListener{
	private static final String TAG=CaptureFileActivity.class.getName();
	private static final String snapshotDir =Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Snapshot";

	/**
	 * Raw list of File objects that is only ever appended to, so it holds the folder contents as
	 * they were when onCreate ran.
	 */
	private List captureFiles =new ArrayList();
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_icon:
			this.finish();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Converts using the current display density: at a density of 2.0, 10 dip gives 20 px, and the
	 * int cast truncates any fraction.
	 */
	private int dipToPx(int dip) {
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 
	                    dip, getResources().getDisplayMetrics());
	}

	/**
	 * Static bridge that lets code holding the activity reach the private instance conversion.
	 */
	public static int dipToPx(CaptureFileActivity activity, int dip) {
		return activity.dipToPx(dip);
	}

	public static String getSnapshotDir() {
		return snapshotDir;
	}

	/**
	 * Returns the live list rather than a copy, so changes made through it are also seen by
	 * onItemClick.
	 */
	public static List getCaptureFiles(CaptureFileActivity activity) {
		return activity.captureFiles;
	}

	public static String getTag() {
		return TAG;
	}


	/**
	 * 按时间排序文件
	 * @param fs 文件集合
	 * @return 排序后的文件数组
	 */
	  private File[] sortByLastModified(File[] fs) {
	        // 按时间排序
	        for (int i = 0; i < fs.length - 1; i++) {
	            for (int j = 0; j < fs.length - i - 1; j++) {
	                // Bubble sort done in place that swaps whenever the left file is older, so the
	                // newest file ends up first; modification times 100, 300, 200 become 300, 200,
	                // 100.
	                if (fs[j].lastModified() < fs[j + 1].lastModified()) {
	                    File temp = fs[j];
	                    fs[j] = fs[j + 1];
	                    fs[j + 1] = temp;

	                }
	            }
	        }
	        // Only logs each sorted file's modification time and leaves the array unchanged.
	        for (int i = 0; i < fs.length; i++) {
	            Calendar cal =Calendar.getInstance();
	            cal.setTimeInMillis(fs[i].lastModified());
	            Log.e(TAG,"time = "+cal.getTime()+"\n");
	   
	        }
	        return fs;
	    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture_file);
		TopBarView topBarView=(TopBarView)findViewById(R.id.top_view);
		topBarView.setTitle(this.getResources().getString(R.string.capture));
		topBarView.setLeftClickListener(this);
		SwipeMenuListView listView = (SwipeMenuListView) findViewById(R.id.lv_capture);
		CaptureFileAdapter captureFileAdapter=new CaptureFileAdapter(this);
		listView.setAdapter(captureFileAdapter);
		CaptureMenuCreator creator = new CaptureMenuCreator(this);
		 // set creator
        listView.setMenuCreator(creator);
        listView.setMenuItemClickListener(new CaptureItemMenuListener(this,captureFileAdapter));
        listView.setOnItemClickListener(this);
        listView.setOpenInterpolator(new BounceInterpolator());
        loadCaptureFiles(); 
	}


	/**
	 * 加载抓拍图片文件
	 */
	private void loadCaptureFiles() {
		 File dir = new File(snapshotDir);
	        // mkdirs creates the folder on first run, so listFiles below returns an empty array,
	        // or null if the folder cannot be read.
	        if (!dir.exists()) {
	        	dir.mkdirs();
	        }
	        File[] imgFiles = dir.listFiles();
	        // Starts as an empty array when listFiles returned null, so the copy loop runs zero
	        // times instead of failing.
	        File[] tempFiles = new File[imgFiles == null ? 0 : imgFiles.length];
	        if (imgFiles != null && imgFiles.length > 0) {
	        	// The sort reorders imgFiles itself and returns that same array.
	        	tempFiles = sortByLastModified(imgFiles);
	        }
	        int len = tempFiles.length;
	        File temp;
	        for (int i = 0; i < len; i++) {
	        	temp = tempFiles[i];
	        	captureFiles.add(temp);
	            Log.e(TAG, "抓拍文件数量 size = " + imgFiles.length);
	       }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is used directly as an index into captureFiles, and the element is cast to File
		// because the list is raw.
		String filename=((File)captureFiles.get(position)).getPath();
		Intent intent=new Intent(this,ImgZoomActivity.class);
		intent.putExtra("filename", filename);
		startActivity(intent);
	}
}
