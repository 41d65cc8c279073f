/*
 * Receives the seven 0/1 day flags when a days popup is confirmed.
 */
package unnamed;

public interface OnDaysSelectedListener {
	void onDaysSelected(int[] i);
}
