/*
 * Declares a single no-argument callback with no result value.
 */
package unnamed;

public interface ResultCallback{

    void onFinished();
}
