package unnamed;

/**
 * ModeSelectorBuilder 的选项被选中时回调, option 为选项的编号
 */
public interface SelectionListener {
	void onModeSelected(int option);
}
