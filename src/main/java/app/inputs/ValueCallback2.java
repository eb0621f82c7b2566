/*
 * Single-method callback that hands back one String value.
 */
package app.inputs;

public interface ValueCallback2 {
    void onValue(String value);
}
