/*
 * Callback with one no-argument method, onComplete, that returns nothing.
 */
package app.agent.callback;

public interface CompleteCallback {
    void onComplete();
}
