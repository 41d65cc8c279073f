/*
 * A single-method notification that some operation has finished.
 */
package unnamed;

public interface Callback {
    void onFinished();
}
