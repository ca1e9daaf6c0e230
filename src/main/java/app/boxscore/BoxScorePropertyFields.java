/*
 * Declares the named field keys for the box score container. Each key binds a property name, a
 * getter name, a setter name and a value type, and propertyFields passes all seven to the
 * DirtyTrackedModel superclass.
 */
package app.boxscore;

import ads.AdsHolder;
import app.dossier.model.SectionsContainer;
import app.match.model.SectionList;
import app.model.section.SectionedList;
import app.playercard.PlayerCardSummary;
import app.scoreboard.MatchSummary;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class BoxScorePropertyFields extends DirtyTrackedModel {
    public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);
    public static final NamedFieldKey goalSection = new NamedFieldKey("goalSection", "getGoalSection", "setGoalSection", SectionedList.class);
    public static final NamedFieldKey otherInformation = new NamedFieldKey("otherInformation", "getOtherInformation", "setOtherInformation", SectionsContainer.class);
    public static final NamedFieldKey penaltySection = new NamedFieldKey("penaltySection", "getPenaltySection", "setPenaltySection", SectionList.class);
    public static final NamedFieldKey starsSection = new NamedFieldKey("starsSection", "getStarsSection", "setStarsSection", PlayerCardSummary.class);
    public static final NamedFieldKey stats = new NamedFieldKey("stats", "getStats", "setStats", MatchSummary.class);
    /**
     * Its getter name is "isHidden" rather than a get-prefixed name, matching
     * BoxScoreContainerImpl.isHidden().
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Unmodifiable, so adding or removing a key means editing this array; its order differs from
     * the declaration order above.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{stats, otherInformation, goalSection, penaltySection, starsSection, ad, isHidden}));


    /**
     * Hands the container, the two flags and the full key list to DirtyTrackedModel; the flags are
     * passed through unchanged.
     */
    public BoxScorePropertyFields(BoxScoreContainerImpl boxScoreContainerImpl, boolean dirtyTracking, boolean notifyOnApply) {
        super(boxScoreContainerImpl, dirtyTracking, notifyOnApply, propertyFields);
    }
}
