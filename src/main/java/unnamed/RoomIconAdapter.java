package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.smarthome.main.CreateRoomActivity;
import com.smarthome.view.ProgressWheel;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists room icons. A missing icon file is downloaded, and the list refreshes when the download
 * succeeds.
 */
public class RoomIconAdapter extends BaseAdapter {
	final CreateRoomActivity activity;
	private ArrayList items;
	private Handler uiHandler;
	private String host;
	/**
	 * Bound to the main looper, so the refresh after a download runs on the UI thread.
	 */
	Handler downloadHandler = new DownloadHandler(this,Looper.getMainLooper());
	
	public RoomIconAdapter(CreateRoomActivity activity,ArrayList items,Handler uiHandler){
		this.activity = activity;
		this.items = items;
		// The base URL is cut before "smarthome" and before the slash ahead of it, so host keeps
		// scheme, host and port.
		int index = (AppConfig.serverUrl + "smarthome_api_demo/").indexOf("smarthome");
		Log.e(CreateRoomActivity.initFields(), "startIndex : "+index);
		this.host = (AppConfig.serverUrl + "smarthome_api_demo/").substring(0, index-1);
		Log.e(CreateRoomActivity.initFields(), "host : "+host);
		this.uiHandler = uiHandler;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return null != items ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		// Row views are looked up once and kept in the tag, so a recycled row skips findViewById.
		if (convertView == null) {
			holder = new ImageViewHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.create_room_item_layout, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.room_icon);
			holder.selectedMark = (ImageView) convertView.findViewById(R.id.selected_mark);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.progress = (ProgressWheel)convertView.findViewById(R.id.room_icon_progress);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		
		if(CreateRoomActivity.getIconIndex(activity) == position){
			holder.selectedMark.setVisibility(View.VISIBLE);
		}else{
			holder.selectedMark.setVisibility(View.GONE);
		}

		Room data = (Room)items.get(position);
		String picName = data.getPicName();
		if(!TextUtils.isEmpty(picName)){
			holder.nameText.setText(picName);
		}else{
			holder.nameText.setText("");
		}
		String picUrl = data.getPicUrl();
		if(!TextUtils.isEmpty(picUrl)){
			// The local file name is the text after the last slash. For example, "/img/bed.png"
			// becomes "bed.png"; with no slash the whole URL is used.
			int nameIndex = picUrl.lastIndexOf("/");
			Log.e(CreateRoomActivity.initFields(), "nameIndex : "+nameIndex);
			String fileName = picUrl.substring(nameIndex+1, picUrl.length());
			Log.e(CreateRoomActivity.initFields(), "fileName : "+fileName);
			String path = AppConfig.downloadImageDir+File.separator+fileName;
			File file = new File(path);
			if(file.exists()){
				Log.e(CreateRoomActivity.initFields(), "图片已存在...");
				
				Drawable drawable = BitmapDrawable.createFromPath(path);
				// A thumbnail is decoded only when the file decodes as a drawable and free heap is
				// above 1000 KB. Otherwise the row keeps its old image.
				if(null != drawable && null != holder.thumbnail && 1000L < (int) Runtime.getRuntime().freeMemory()/1024){
					DisplayMetrics dm = new DisplayMetrics();//定义显示对象
					activity.getWindowManager().getDefaultDisplay().getMetrics(dm);//将获得的参数赋值给dm
					// The requested size is a quarter of each screen side. For example, 1080x1920
					// gives 270x480 = 129,600 pixels.
					int reqWidth = dm.widthPixels/4;
					int reqHeight = dm.heightPixels/4;
					Bitmap bitmap = BitmapLoader.getInstance().decodeBitmap(path, 1000000, reqWidth*reqHeight);
					if (bitmap != null)
						holder.thumbnail.setImageBitmap(bitmap);
				}
			}else{
				Log.e(CreateRoomActivity.initFields(), "图片不存在...");
				if (StorageUtil.isSdCardMounted()){
					// picUrl is appended directly after host, so it must begin with "/".
					final String downImgUrl = host+picUrl;
					Log.e(CreateRoomActivity.initFields(), "下载图片地址downImgUrl == "+downImgUrl);
					
					// A new download starts every time the row is bound while its file is missing.
					ImageDownloadTask task = new ImageDownloadTask(holder.progress,downloadHandler);
					task.execute(new String[] { downImgUrl});
				}else{
					// Without an SD card the toast repeats on every bind of a row with no file.
					Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.insert_sdcard), Toast.LENGTH_LONG).show();
				}
				
			}
		}

		return convertView;
	}
}
