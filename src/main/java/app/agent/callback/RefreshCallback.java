/*
 * Callback with one no-argument method, onRefresh, that returns nothing.
 */
package app.agent.callback;

public interface RefreshCallback {
    void onRefresh();
}
