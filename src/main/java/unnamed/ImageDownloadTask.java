/*
 * Downloads one image over HTTP on a background thread, decodes it to a Bitmap and saves it as a
 * JPEG under AppConfig.downloadImageDir, reporting the outcome through an optional Handler.
 * onPreExecute shows the optional ProgressWheel, and doInBackground reads the body in 128-byte
 * chunks and publishes the fraction read so far. onProgressUpdate forwards that fraction to the
 * overridable onProgress hook, and onPostExecute hides the wheel and calls saveBitmap with a file
 * name taken from the URL. imageUrl is the state shared between the background step and the result
 * step.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.smarthome.view.ProgressWheel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class ImageDownloadTask extends AsyncTask<String, Float, Bitmap> {

	private static final String TAG = ImageDownloadTask.class.getName();

	private ProgressWheel progressWheel;
	private String imageUrl;

	private Handler handler;

	public ImageDownloadTask(ProgressWheel progressWheel, Handler handler) {
		this.progressWheel = progressWheel;
		this.handler = handler;
	}

	@SuppressWarnings("deprecation")
	private void logResponseHeaders(HttpResponse response) {
		Header[] headers = response.getAllHeaders();
		for (int i = 0; i < headers.length; i++) {
			Header header = headers[i];
			Log.i(TAG, "name[" + header.getName() + "]" + "value[" + header.getValue() + "]");
		}

		HttpParams params = response.getParams();
		Log.i(TAG, String.valueOf(params));

		Locale locale = response.getLocale();
		Log.i(TAG, String.valueOf(locale));
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		Log.i(TAG, "doInBackground:" + params[0]);
		// Only the first parameter is used; it is kept in imageUrl because onPostExecute derives
		// the file name from it.
		imageUrl = params[0];

		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(imageUrl);

		ByteArrayOutputStream baos = null;
		InputStream is = null;
		Bitmap bitmap = null;

		try {
			HttpResponse response = httpClient.execute(httpGet);
			logResponseHeaders(response);
			int count = 0;

			HttpEntity entity = response.getEntity();
			long length = entity.getContentLength();
			Log.i(TAG, "content length=" + length);
			is = entity.getContent();
			if (is != null) {

				baos = new ByteArrayOutputStream();
				byte buf[] = new byte[128];
				do {
					int numread = is.read(buf);
					if (numread == -1) {
						break;
					}
					baos.write(buf, 0, numread);
					count += numread;
					// For example, 256 bytes read of a 1024-byte body publishes 0.25.
					float progress = (count * 1.0f) / (length * 1.0f);
					publishProgress(progress);
				} while (true);

				Log.i(TAG, "count=" + count + " length=" + length);
				byte[] imageData = baos.toByteArray();
				// decodeByteArray yields null for data it cannot decode, and saveBitmap then
				// reports that as a failure.
				bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
			}
		} catch (ClientProtocolException e) {

			// A protocol or I/O failure leaves bitmap null, so the result step still runs and
			// saveBitmap sends -1.
			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {

				e.printStackTrace();
			}
			// Runs on every path, after the streams close, and releases this task's one-off
			// client.
			httpClient.getConnectionManager().shutdown();
		}
		return bitmap;
	}

	@Override
	protected void onCancelled() {
		Log.i(TAG, "DownloadImgTask cancel...");
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		Log.i(TAG, "onPostExecute");
		// With imageUrl empty, nothing is hidden or saved. The name is everything after the last
		// '/', so 'a/b/snap.jpg' gives 'snap.jpg', and a URL with no '/' (index -1) is used whole.
		if (!TextUtils.isEmpty(imageUrl)) {
			int nameIndex = imageUrl.lastIndexOf("/");
			Log.e(TAG, "nameIndex : " + nameIndex);
			String name = imageUrl.substring(nameIndex + 1, imageUrl.length());

			Log.e(TAG, "name : " + name);

			if (progressWheel != null) {
				progressWheel.setVisibility(View.GONE);
			}
			saveBitmap(result, name, handler);
		}
	}

	@Override
	protected void onPreExecute() {
		Log.i(TAG, "onPreExecute");
		if (progressWheel != null) {
			progressWheel.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onProgressUpdate(Float... values) {
		// Progress arrives here on the UI thread; a subclass displays it by overriding onProgress,
		// which does nothing by default.
		onProgress(values);

	}

	/**
	 * 自定义 进度进展处理方法（不同的 任务，有不同的 进度进展）
	 * 
	 * @param values 进度值
	 */
	protected void onProgress(Float... values) {

	}

	/**
	 * 存放图片
	 * 
	 * @param bitmap
	 * @param name
	 * @param handler
	 */
	public void saveBitmap(Bitmap bitmap, String name, Handler handler) {
		// Creates the directory if needed and writes the bitmap at full JPEG quality to a file
		// named after the URL. A non-null bitmap is always recycled at the end, so the caller must
		// not use it afterwards.
		FileOutputStream fos = null;
		try {
			// 创建目录
			File imageDir = new File(AppConfig.downloadImageDir);
			if (!imageDir.exists()) {
				imageDir.mkdirs();
			}

			// 创建并存储文件
			String path =
					imageDir.getPath() + File.separator + name;

			Log.e(TAG, "抓拍保存文件路径:" + path);

			// A null bitmap is turned into an exception so that it takes the same -1 failure path
			// as a write error.
			if (bitmap == null) {
				throw new IOException("bitmap is null");
			}
			File file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			// The handler gets what 1 with the name only when compress succeeds; a false result
			// removes the file and sends -1.
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
				fos.flush();
				if (handler != null) {
					handler.obtainMessage(1, name)
							.sendToTarget();
				}
				Log.e(TAG, "保存下载图片成功!!");
			} else {
				file.delete();
				throw new IOException("compress failed");
			}
		} catch (Exception e) {
			if (handler != null) {
				handler.obtainMessage(-1).sendToTarget();
			}
			Log.e(TAG, "保存下载图片失败!!");
			Log.e(TAG, "exception:" + e.getMessage());
			e.printStackTrace();
		} finally {

			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		if (bitmap != null) {
			bitmap.recycle();
		}
	}
}
