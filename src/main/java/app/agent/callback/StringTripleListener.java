/*
 * Listener that receives three strings: exceptCount, projectDate and easyDate.
 */
package app.agent.callback;

public interface StringTripleListener {
    void onStringsChanged(String exceptCount, String projectDate, String easyDate);
}
