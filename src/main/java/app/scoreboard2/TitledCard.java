/*
 * Observable view model for a card with title, subtitle and description text, plus an icon and a
 * badge image.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface TitledCard extends ViewModel2, Observable {
    TextModel getSubtitle();
    ImageSource getIcon();
    TextModel getDescription();
    TextModel getTitle();
    ImageSource getBadge();
}
