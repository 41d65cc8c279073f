package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smarthome.startup.ScrollImageView;
import com.smarthome.startup.ShowIntroActivity;
import com.smarthome.ytsmart.R;

/**
 * 填充介绍页: 每页一张图片(按 getScale 缩放), 最后一页点击后进入引导页
 */
public class IntroInitTask implements Runnable {
	private static final int[] PAGES = { R.drawable.intro_page1, R.drawable.intro_page2, R.drawable.intro_page3 };
	final ShowIntroActivity activity;

	public IntroInitTask(ShowIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ScrollImageView scrollView = ShowIntroActivity.getScrollView(activity);
		float scale = ShowIntroActivity.getScale(activity);
		for (int i = 0; i < PAGES.length; i++) {
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), PAGES[i]);
			if (bitmap != null && scale != 1f) {
				bitmap = BitmapLoader.getInstance().scaleBitmap(bitmap, (int) (scale * 100));
			}
			ShowIntroActivity.getBitmaps(activity).add(bitmap);
			ImageView page = new ImageView(activity);
			page.setScaleType(ImageView.ScaleType.FIT_XY);
			page.setImageBitmap(bitmap);
			if (i == PAGES.length - 1) {
				page.setOnClickListener(ShowIntroActivity.getClickListener(activity));
			}
			scrollView.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		scrollView.setOnPageChangeListener(activity);
	}
}
