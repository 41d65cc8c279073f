package unnamed;

/**
 * Told which menu button (index, in the order MenuCreator added them) was tapped on which row.
 */
public interface OnMenuItemClickListener {
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
