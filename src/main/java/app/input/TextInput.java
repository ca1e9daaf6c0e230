/*
 * Describes a focusable text field: its current text, display settings, return key kind, and the
 * actions for return key taps and focus changes.
 */
package app.input;

import app.viewmodel2.Tag;
import color.Color2;
import focus.Focusable;
import action.Action;

public interface TextInput extends Focusable {

    // State

    String getText();
    void setText(String text);

    // Configuration

    String getPlaceholderText();
    Integer getMaximumLength();
    Color2 getTextColor();
    Tag getStartImage();
    Tag getEndImage();

    // Keyboard

    ReturnKeyType getReturnKeyType();

    // Actions

    Action getReturnKeyTapped();

    Action getFocusGained();

    Action getFocusLost();
}
