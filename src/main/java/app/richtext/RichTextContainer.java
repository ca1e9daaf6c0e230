/*
 * Adds access to a RichText value on top of a text model.
 */
package app.richtext;

import app.model.state.TextModel;

public interface RichTextContainer extends TextModel {

    RichText getRichText();

}
