/*
 * Read-only texts for the last pool winner: title, name and reward description.
 */
package app.quiz.pooldialog;

import ui.element.TestableElement;

public interface PoolWinner extends TestableElement {
    String getTitle();
    String getName();
    String getRewardDescription();
}
