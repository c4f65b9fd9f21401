/*
 * Callback with one no-argument method, onAction, that returns nothing.
 */
package app.agent.callback;

public interface ActionCallback {
    void onAction();
}
