/*
 * Result-handling quiz view that can show text, a score or a player route, and dismiss itself.
 */
package app.ui.scoring;

import app.button.ResultHandler;

import app.route.Route;

public interface QuizView extends ResultHandler {
    void showText(String name);
    void showScore(int action);
    void showPlayer(Route action);
    void dismiss();
}
