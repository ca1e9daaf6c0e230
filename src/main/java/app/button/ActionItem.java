/*
 * Declares a focusable item that exposes the action it triggers.
 */
package app.button;

import action.Action;
import focus.Focusable;

public interface ActionItem extends Focusable {
        Action getAction();
    }
