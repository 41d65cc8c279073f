/*
 * Page transformer for GuideActivity's pager that gives each page the guide_alpha animation.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.smarthome.main.GuideActivity;

/**
 * 监听器，引导页面切换动画
 */
public class GuidePageTransformer implements PageAnimator {

	final GuideActivity activity;
	public GuidePageTransformer(GuideActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void transformPage(View view, float position) {
		//给页面设置动画
		Animation anim = AnimationUtils.loadAnimation(this.activity, R.anim.guide_alpha);
		// position is ignored, so every page gets the same animation, loaded again on each call.
		view.setAnimation(anim);
	}

}
