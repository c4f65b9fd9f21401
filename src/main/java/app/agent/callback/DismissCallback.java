/*
 * Callback with one no-argument method, onDismiss, that returns nothing.
 */
package app.agent.callback;

public interface DismissCallback {
    void onDismiss();
}
