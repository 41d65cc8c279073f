/*
 * Declares two no-argument callbacks, onPullDownEnd and initFields, for implementers to supply.
 */
package unnamed;

public interface PullDownCallback {
    public void onPullDownEnd();
    public void initFields();
}
