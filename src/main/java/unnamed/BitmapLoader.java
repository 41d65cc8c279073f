package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按像素上限缩小解码图片文件, 以免占用过多内存
 */
public final class BitmapLoader {

	private static final BitmapLoader instance = new BitmapLoader();

	public static BitmapLoader getInstance() {
		return instance;
	}

	/**
	 * 解码图片文件: 按 2 的幂缩小到不超过 maxNumOfPixels 个像素; minSideLength 为短边的期望长度,
	 * 像素上限优先. 文件不是图片时返回 null
	 */
	public Bitmap decodeBitmap(String path, int minSideLength, int maxNumOfPixels) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
			return null;
		int w = options.outWidth, h = options.outHeight;
		int sample = 1;
		while ((long) (w / sample) * (h / sample) > maxNumOfPixels && Math.min(w, h) / sample > 1)
			sample *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 按百分比缩放图片 */
	public Bitmap scaleBitmap(Bitmap bitmap, int percent) {
		int w = Math.max(1, bitmap.getWidth() * percent / 100);
		int h = Math.max(1, bitmap.getHeight() * percent / 100);
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}
}
