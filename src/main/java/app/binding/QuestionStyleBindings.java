package app.binding;

import android.widget.TextView;

import app.button2.QuestionStyles;
import color.Color2;

/**
 * Styles a quiz answer's text from its QuestionStyles: the button text, the text colour, and the
 * highlighted colour as background while the answer is selected, else the stroke colour.
 */
public final class QuestionStyleBindings {

    private QuestionStyleBindings() {
    }

    public static void bindQuestionStyle(TextView view, QuestionStyles styles) {
        if (styles == null) {
            return;
        }
        BindingAdapters.bindButtonText(view, styles);
        Color2 textColor = styles.getTextColor();
        if (textColor != null) {
            view.setTextColor(textColor.getIntValue());
        }
        Color2 highlighted = Boolean.TRUE.equals(styles.isSelected()) ? styles.getHighlightedColor() : null;
        if (highlighted != null) {
            view.setBackgroundColor(highlighted.getIntValue());
        } else if (styles.getStrokeColor() != null) {
            BindingAdapters.setStrokeBackground(view, styles.getStrokeColor());
        }
    }
}
