/*
 * Callback that receives three strings: exceptCount, projectDate and an id.
 */
package app.agent.callback;

public interface StringTripleCallback {
    void onStringsResult(String exceptCount, String projectDate, String id);
}
