package app.common.ui.listener;

/** Marks a screen as a host of activity callbacks; it declares no member of its own. */
public interface ActivityCallback {
}
