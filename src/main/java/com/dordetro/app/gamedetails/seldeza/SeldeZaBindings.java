package com.dordetro.app.gamedetails.seldeza;

import android.widget.TextView;

import app.model.state.TextModel;
import app.scoreboard2.GoalEvent;
import app.scoreboard2.PlayerDetailCard;

/**
 * Binding adapters for the play-by-play cards of the game details screen.
 */
public final class SeldeZaBindings {
    private SeldeZaBindings() {
    }

    /**
     * Shows a player card's duration and description on one line, e.g. "2 MIN TRIPPING".
     */
    public static void bindItemLabel(TextView view, PlayerDetailCard item) {
        view.setText(item == null ? "" : join(item.getDuration(), item.getDescription()));
    }

    /**
     * Shows a goal's period time and play strength on one line; a null goal clears the text.
     */
    public static void bindEvent(TextView view, GoalEvent event) {
        view.setText(event == null ? "" : join(event.getPeriodTime(), event.getPlayStrength()));
    }

    private static String join(TextModel first, TextModel second) {
        StringBuilder text = new StringBuilder();
        for (TextModel part : new TextModel[]{first, second}) {
            String value = part != null ? part.getText() : null;
            if (value == null || value.trim().isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(value);
        }
        return text.toString();
    }
}
