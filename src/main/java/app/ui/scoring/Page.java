/*
 * Contract for a scoring page exposing its presenter label, back button, container and title, plus
 * the observation, binding and listener roles of the interfaces it extends.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.button.ObservableView;
import app.challenges.ChallengesListener;
import app.indicator.ButtonViewModel;
import app.model.LabelContent;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

import items.BindableItem;

public interface Page extends ObservableView, ViewModel2, Observable, BindableItem, ChallengesListener {

    public LabelContent getPresentedBy();

    public ButtonViewModel getBackButton();

    public PagesHolder getContainer();

    public TextModel getTitle();
}
