/*
 * An Action whose run has no effect, usable wherever one is required.
 */
package app.deeplink2;

import action.Action;

public class EmptyCallback implements Action {
    @Override
    public void run() {
        //do nothing
    }
}
