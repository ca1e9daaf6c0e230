/*
 * Contract for a feed item: the ViewModel2 lifecycle, the androidx data-binding Observable for
 * property callbacks, plus the presenter and bindable-item contracts that OnTheFlyGameItem fills
 * in. Every value getter is declared non-null.
 */
package feed.gamecard;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import app.button.ImageSource;
import app.feed3.BellCenterPresenter;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.richtext.RichTextContainer;
import app.ui.cell.LogoItem;
import app.viewmodel2.ViewModel2;

import items.BindableItem;

public interface GameFeedItemModel extends
        ViewModel2,
        Observable,
        BellCenterPresenter,
        BindableItem {

    @NonNull
    GameCardModel getSponsorItem();

    @NonNull
    Boolean isNextPrizeJackpotAvailable();

    @NonNull
    RichTextContainer getSubtitleRichText();

    @NonNull
    GameCardModel getChallengeDescriptionItem();

    @NonNull
    LogoItem getSponsor();

    @NonNull
    ImageSource getLogo();

    @NonNull
    ButtonViewModel getActionButton();

    @NonNull
    TextModel getTitleLabel();
}
