/*
 * Callback with one method that receives a single boolean result.
 */
package app.agent.callback;

public interface BooleanCallback {
    void onResult(boolean isTrue);
}
