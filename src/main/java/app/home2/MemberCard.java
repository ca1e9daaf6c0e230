/*
 * Member card contract: name, member number label and value, QR code string and balance state.
 */
package app.home2;

import bindable.BindableModel;
import app.club.ClubViewState;
import app.model.state.TextModel;

public interface MemberCard extends BindableModel {
    TextModel getName();

    TextModel getMemberNumberLabel();

    TextModel getMemberNumberValue();

    String getQrCode();

    ClubViewState getBalance();
}
