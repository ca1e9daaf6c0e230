/*
 * Declares the eleven property keys of a standings row and passes them to DirtyTrackedModel.
 * AbstractStandingsRow uses these keys to read and write its store, and StandingsRowBuilder uses
 * them for its puts.
 */
package app.standings2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class StandingsRowProperties extends DirtyTrackedModel {
    public static final NamedFieldKey actionShot = new NamedFieldKey("actionShot", "getActionShot", "setActionShot", ImageSource.class);
    public static final NamedFieldKey conferencePosition = new NamedFieldKey("conferencePosition", "getConferencePosition", "setConferencePosition", StandingPosition.class);
    public static final NamedFieldKey divisionPosition = new NamedFieldKey("divisionPosition", "getDivisionPosition", "setDivisionPosition", StandingPosition.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Written through StandingsRowBuilder.withLoading; like isHidden, its getter name has no "get"
     * prefix.
     */
    public static final NamedFieldKey isLoading = new NamedFieldKey("isLoading", "isLoading", "setIsLoading", Boolean.class);
    public static final NamedFieldKey lossesLabelPair = new NamedFieldKey("lossesLabelPair", "getLossesLabelPair", "setLossesLabelPair", LabelPair.class);
    public static final NamedFieldKey otLossesLabelPair = new NamedFieldKey("otLossesLabelPair", "getOtLossesLabelPair", "setOtLossesLabelPair", LabelPair.class);
    public static final NamedFieldKey pointsLabelPair = new NamedFieldKey("pointsLabelPair", "getPointsLabelPair", "setPointsLabelPair", LabelPair.class);
    public static final NamedFieldKey teamCity = new NamedFieldKey("teamCity", "getTeamCity", "setTeamCity", TextModel.class);
    public static final NamedFieldKey teamName = new NamedFieldKey("teamName", "getTeamName", "setTeamName", TextModel.class);
    public static final NamedFieldKey winsLabelPair = new NamedFieldKey("winsLabelPair", "getWinsLabelPair", "setWinsLabelPair", LabelPair.class);
    /**
     * Only listed keys reach the superclass, so adding a property needs a key above, an entry
     * here, and a matching getter and builder method.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{isLoading, teamName, teamCity, actionShot, divisionPosition, conferencePosition, pointsLabelPair, winsLabelPair, lossesLabelPair, otLossesLabelPair, isHidden}));

    public StandingsRowProperties(AbstractStandingsRow parent, boolean detached, boolean concurrent) {
        // The three arguments are passed straight to the superclass, together with the key list.
        super(parent, detached, concurrent, propertyFields);
    }
}
