package app.obrera;

import bindable.BindableModel;

import app.ui.cell.ToggleItem;

import app.club.ClubViewState;

import app.model.state.TextModel;

/**
 * Club header with a title label, a mode selection switch and a club balance.
 */
public interface ObreRa extends BindableModel {

  TextModel getTitleLabel();

  ToggleItem getModeSelectionSwitch();

  /**
   * isHidden is inherited from BindableModel, so only these three getters are declared here.
   */
  ClubViewState getClub1909Balance();

}
