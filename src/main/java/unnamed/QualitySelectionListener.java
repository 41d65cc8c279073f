package unnamed;

/**
 * Told of each option picked in the QualityDialogBuilder dialog: 1 to 4 for the first group, 5 to 7
 * for the second.
 */
public interface QualitySelectionListener {
	void onSelected(int which);
}
