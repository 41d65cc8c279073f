/*
 * Opens the TopBarView gateway popup below the anchor text view using the AnimationPreview style.
 */
package unnamed;

import com.smarthome.ytsmart.R;

import android.view.View;
import android.widget.TextView;

import com.smarthome.view.TopBarView;

public class PopupShowClickListener implements View.OnClickListener {
	final TopBarView view;

	private final TextView anchor;
	private final int offset;

	public PopupShowClickListener(TopBarView view, TextView anchor, int offset) {
		this.view = view;
		this.anchor = anchor;
		this.offset = offset;
	}

	@Override
	public void onClick(View v) {
		// The x offset is minus half of offset, so offset 200 gives -100, and integer division
		// makes offset 5 give -2.
		TopBarView.getPopupWindow(view).setAnimationStyle(R.style.AnimationPreview);
		// 向左移动
		TopBarView.getPopupWindow(view).showAsDropDown(anchor, -offset / 2, 0);
	}
}
