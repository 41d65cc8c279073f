package unnamed;

import com.smarthome.ytsmart.R;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarthome.camera.CaptureFileActivity;

import java.io.File;

/**
 * Lists capture files straight from the activity's list. Changes to that list appear after
 * notifyDataSetChanged.
 */
public class CaptureFileAdapter extends BaseAdapter
{
    final CaptureFileActivity activity;

    public CaptureFileAdapter(CaptureFileActivity activity)
    {
        super();
        this.activity = activity;
    }

    public int getCount()
    {
        return CaptureFileActivity.getCaptureFiles(activity).size();
    }

    public Object getItem(int position)
    {
        return CaptureFileActivity.getCaptureFiles(activity).get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        CaptureFileViewHolder holder = null;
        // Reuses the row view and its holder when Android passes one back. The holder lives in the
        // view's tag.
        if (null == convertView)
        {
            holder = new CaptureFileViewHolder(this);
            convertView = activity.getLayoutInflater().inflate(R.layout.capture_file_item, null);
            holder.iconView = (ImageView)convertView.findViewById(R.id.icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.file_name);
            holder.sizeView = (TextView)convertView.findViewById(R.id.file_size);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CaptureFileViewHolder)convertView.getTag();
        }

        // 图片文件
        File capFile = (File)CaptureFileActivity.getCaptureFiles(activity).get(position);
        String fileName = capFile.getName();
        String fileAbsPath = capFile.getPath();
        // Size in whole kilobytes, rounded down: 2047 bytes shows as 1k.
        long size = capFile.length() / 1024; // 大小
        DisplayMetrics dm = new DisplayMetrics();  
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
        // The thumbnail target is a quarter of the screen each way. A 1080x1920 screen gives
        // 270x480, so 129600 pixels are passed alongside 1000*1000.
        int widthPic = dm.widthPixels / 4;
        int heightPic = dm.heightPixels / 4;
        Bitmap icon = BitmapLoader.getInstance().decodeBitmap(fileAbsPath, 1000 * 1000, widthPic * heightPic);
        if(!icon.isRecycled())
        	holder.iconView.setImageBitmap(icon);
        holder.nameView.setText(fileName);
        holder.sizeView.setText(size + "k");

        return convertView;
    }
}
