/*
 * Read-only contract for an icon with text, with ViewModel2 lifecycle and data-binding
 * observability.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface IconTextSource extends ViewModel2, Observable {
    ImageSource getIcon();
    TextModel getText();
}
