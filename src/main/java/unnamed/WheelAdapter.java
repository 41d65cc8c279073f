/*
 * Supplies a wheel's item count, the item text at an index, and the maximum length.
 */
package unnamed;

public interface WheelAdapter {
	public abstract int getItemsCount();

	public abstract String getItem(int i);

	public abstract int getMaximumLength();
}
