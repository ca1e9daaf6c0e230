package app.deeplink2;

import actions.Action;

public class EmptyCallback implements Action {
    @Override
    public void run() {
        //do nothing
    }
}
