/*
 * Extends the text model with a horizontal alignment for a label.
 */
package app.button;

import app.model.state.TextModel;

public interface AlignedLabel extends TextModel {

        Alignment2 getAlignment();

    }
