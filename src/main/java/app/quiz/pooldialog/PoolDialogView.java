/*
 * View side of the pool dialog: adds showing the rules to the inherited navigation listener, whose
 * dismiss closes the dialog.
 */
package app.quiz.pooldialog;

import quiz.di.QuizNavigationListener;

public interface PoolDialogView extends QuizNavigationListener {
    void showRules();
}
