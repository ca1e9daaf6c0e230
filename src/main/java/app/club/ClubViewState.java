/*
 * Read-only club card state that bindings read. The retain, release, observation and isHidden
 * methods that ClubViewModelBase overrides come from BindableModel or Refreshable.
 */
package app.club;

import action.Action;

import bindable.BindableModel;

import app.indicator.ButtonViewModel;

import app.ui.cell.Refreshable;

import app.model.state.TextModel;

import app.button.ImageSource;
import app.button.LoadingState;

public interface ClubViewState extends BindableModel, Refreshable {
    ButtonViewModel getClub1909Logo();

    LoadingState getLoading();

    ButtonViewModel getLoginButton();

    TextModel getPointsBalance();

    TextModel getPointsLabel();

    ImageSource getPointsLogo();

    Action getShowAccountTapAction();
}
