package app.postgame2;

import app.button.ResultHandler;
import app.route.Route;

/**
 * The post-game quiz screen as its presenter drives it: a text dialog for a route, the rewarded ad
 * that unlocks the locked question, and the move past the current page.
 */
public interface SubmissionDialog extends ResultHandler {

    void showDialog(Route route);

    void showAd(String adId);

    void dismiss();
}
