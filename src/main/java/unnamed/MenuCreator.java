package unnamed;

/**
 * Fills the swipe menu of one SwipeMenuListView row; called once for each row view built.
 */
public interface MenuCreator {
	void create(SwipeMenu menu);
}
