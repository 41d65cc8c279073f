/*
 * Callback that ThreeChoiceDialog's buttons call with index 1, 2 or 3.
 */
package unnamed;

public interface ChoiceListener {
    public void onChoice(int index);
}
