/*
 * Listener for a switch group's hide, show and refresh events, extending ResultHandler.
 */
package app.settings3;

import app.button.ResultHandler;

public interface SwitchGroupListener extends ResultHandler {
    void onHide();

    void onRefresh();

    void onShow();
}
