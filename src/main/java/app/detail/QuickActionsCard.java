/*
 * Declares the read side of a quick-actions card: a title and four buttons, on top of
 * bindable-model, diff-item and presenter behavior.
 */
package app.detail;

import app.button.DiffItem;
import app.feed3.BellCenterPresenter;
import app.indicator.ButtonViewModel;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface QuickActionsCard extends BindableModel, DiffItem, BellCenterPresenter {
    ButtonViewModel getFoodButton();

    ButtonViewModel getMerchButton();

    ButtonViewModel getTicketsButton();

    TextModel getTitle();

    ButtonViewModel getWalletButton();
}
