/*
 * Read-only view of a standings row: team texts, action image, division and conference positions,
 * and labels for points, wins, losses and overtime losses.
 */
package app.standings2;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface StandingsRow extends BindableModel {
    ImageSource getActionShot();

    StandingPosition getConferencePosition();

    StandingPosition getDivisionPosition();

    LabelPair getLossesLabelPair();

    LabelPair getOtLossesLabelPair();

    LabelPair getPointsLabelPair();

    TextModel getTeamCity();

    TextModel getTeamName();

    LabelPair getWinsLabelPair();
}
