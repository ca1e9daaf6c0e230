/*
 * Read-only contract of a sponsor card: seven typed getters added to BindableModel, through which
 * SponsorCardModel gets isHidden, observe and the callback methods.
 */
package app.card2;

import app.button.ColoredItem;
import app.button.ImageSource;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface SponsorCard extends BindableModel {
   PointsViewState getClub1909Points();

   TextModel getDescription();

   ButtonViewModel getInfo();

   ColoredItem getStartButton();

   ImageSource getSponsorImage();

   TextModel getSponsorLabel();

   ImageSource getTitleLogo();
}
