/*
 * Read-only contract for the wrong-answer screen (titles, call-to-action text, an HTML replay
 * title, and action and close buttons), also used as a content state.
 */
package dailyquiz;

import text.HtmlTextProvider;
import ui.element.TestableElement;

public interface WrongAnswerContent extends ContentState, TestableElement {
    viewmodel2.ButtonModel getActionButton();

    viewmodel2.ButtonModel getCloseButton();

    String getCta();

    String getSubtitle();

    String getTitle();

    HtmlTextProvider getReplayTitle();
}
