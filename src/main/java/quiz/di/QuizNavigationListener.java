/*
 * Screen lifecycle contract extended with one navigation-event callback.
 */
package quiz.di;

import appcore.ScreenLifecycle;

public interface QuizNavigationListener extends ScreenLifecycle {

    void onNavigationEvent();

}
