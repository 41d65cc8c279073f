package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * 清除缓存：删除下载的图片缓存（AppConfig.downloadImageDir）和应用缓存目录中的文件。
 */
public class CacheCleaner {
	private final Context context;

	public CacheCleaner(Context context) {
		this.context = context;
	}

	/**
	 * Deletes every cached file and tells the user how much was freed.
	 */
	public void clear() {
		long freed = delete(new File(AppConfig.downloadImageDir)) + delete(context.getCacheDir());
		ToastUtil.show2(context, "缓存已清除(" + freed / 1024 + "KB)", Toast.LENGTH_SHORT);
	}

	// Deletes the files under dir (dir itself stays) and returns their total size.
	private long delete(File dir) {
		long size = 0;
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return 0;
		}
		for (File f : files) {
			if (f.isDirectory()) {
				size += delete(f);
			} else {
				size += f.length();
			}
			f.delete();
		}
		return size;
	}
}
