/*
 * Extends ResultHandler with showNote, which takes a message string.
 */
package app.buttonlist;

import app.button.ResultHandler;

public interface PlayerNoteView extends ResultHandler {

    void showNote(String message);

}
