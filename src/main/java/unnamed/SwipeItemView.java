package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.smarthome.swipelistview.SwipeMenuListView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's own row view, with the menu buttons laid out to its
 * right. Swiping left scrolls the buttons into view; a tap on one reports it to the list's
 * OnMenuItemClickListener and closes the menu.
 */
public class SwipeItemView extends ViewGroup implements View.OnClickListener {
	private static final int FLING_VELOCITY = 500;

	private final View contentView;
	private final LinearLayout menuView;
	private final SwipeMenu menu;
	private final SwipeMenuListView listView;
	private final Scroller scroller;
	private int position;
	private boolean open = false;
	private float downX;
	private int downScrollX;

	public SwipeItemView(View contentView, SwipeMenu menu, SwipeMenuListView listView) {
		super(contentView.getContext());
		this.contentView = contentView;
		this.menu = menu;
		this.listView = listView;
		this.scroller = new Scroller(getContext(), listView.getOpenInterpolator());
		menuView = new LinearLayout(getContext());
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int i = 0; i < items.size(); i++) {
			SwipeMenuItem item = items.get(i);
			ImageView button = new ImageView(getContext());
			button.setBackground(item.getBackground());
			if (item.getIcon() > 0) {
				button.setImageResource(item.getIcon());
			}
			button.setScaleType(ImageView.ScaleType.CENTER);
			button.setTag(Integer.valueOf(i));
			button.setOnClickListener(this);
			menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
					LinearLayout.LayoutParams.MATCH_PARENT));
		}
		addView(contentView);
		addView(menuView);
	}

	public View getContentView() {
		return contentView;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isOpen() {
		return open;
	}

	private int menuWidth() {
		int width = 0;
		for (SwipeMenuItem item : menu.getMenuItems()) {
			width += item.getWidth();
		}
		return width;
	}

	public void openMenu() {
		open = true;
		scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 250);
		postInvalidate();
	}

	public void closeMenu() {
		open = false;
		scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
		postInvalidate();
	}

	/**
	 * Follows the finger while the list reports a horizontal swipe; on release the menu opens when
	 * more than half of it shows or on a quick flick to the left.
	 */
	public void handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downScrollX = getScrollX();
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) (downScrollX + downX - ev.getX());
			scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
			break;
		case MotionEvent.ACTION_UP:
			float velocity = MotionHelper.xVelocity();
			if (velocity < -FLING_VELOCITY
					|| (velocity <= FLING_VELOCITY && getScrollX() > menuWidth() / 2)) {
				openMenu();
			} else {
				closeMenu();
			}
			break;
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public void onClick(View v) {
		OnMenuItemClickListener listener = SwipeMenuListView.getMenuItemClickListener(listView);
		if (listener != null) {
			listener.onMenuItemClick(position, menu, ((Integer) v.getTag()).intValue());
		}
		closeMenu();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int height = contentView.getMeasuredHeight();
		menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = getMeasuredWidth();
		contentView.layout(0, 0, width, contentView.getMeasuredHeight());
		menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
	}
}
