/*
 * The capture loop's states: requesting frames, holding a result, or shut down.
 */
package unnamed;

enum DecodeState {
    PREVIEW, SUCCESS, DONE
}
