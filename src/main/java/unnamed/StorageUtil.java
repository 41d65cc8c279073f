package unnamed;

import android.os.Environment;

/**
 * 存储相关工具类 ( storage utilities ).
 * <p>
 * This should be use for STORAGE utilities only.
 */
public abstract class StorageUtil {

	/**
	 * Check if SDCard is mounted.
	 */
	public static boolean isSdCardMounted() {
		// True only for a writable mount; MEDIA_MOUNTED_READ_ONLY returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

}
