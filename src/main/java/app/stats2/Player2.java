/*
 * Wraps the player data of GraphPlayer2 with the display strings and checks that player screens
 * use. Names, birthplace, draft line, handedness, position and jersey number are built from the
 * inherited getters, passed through the localizer and ordinal formatter, and given fallbacks when
 * values are missing. Action shots are picked at random from the home or away image list through
 * the RandomProvider. Position helpers sort PlayerPosition into forward, defenseman or goalie, and
 * map it to an IcePosition for the rink layout.
 */
package app.stats2;

import app.buttonlist.IcePosition;

import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.RandomProvider;

import app.constants.LocalizedStringKey;

import sports.game.TeamSide;

import app.graph.DraftPick;
import app.graph.GraphPlayer2;
import app.graph.PlayerInfo;
import app.graph.PlayerPosition;

import java.util.List;

import localization.LocalizedStringSource;

import util.ListUtils;
import util.StringUtils;

public class Player2 extends GraphPlayer2 {

    /**
     * The three helpers are transient, so Java serialization of a player skips them and only the
     * inherited data is written.
     */
    private final transient LocalizedStringSource localizer;

    private final transient OrdinalSuffixFormatter ordinalFormatter;

    private final transient RandomProvider random;

    public Player2(final PlayerInfo playerInfo, final LocalizedStringSource localizer, final OrdinalSuffixFormatter ordinalFormatter, final RandomProvider random) {
        super(playerInfo);
        this.localizer = localizer;
        this.ordinalFormatter = ordinalFormatter;
        this.random = random;
    }

    /**
     * Returns an empty string when the away list has no entries, so callers get a blank URL
     * instead of an index error.
     */
    private String getRandomAwayActionShotUrl() {
        List<String> awayActionShotImageUrls = getAwayActionShotImageUrls();
        if (ListUtils.isNotEmpty(awayActionShotImageUrls)) {
            return awayActionShotImageUrls.get(randomIndex(awayActionShotImageUrls));
        }
        return "";
    }

    private String getRandomHomeActionShotUrl() {
        List<String> homeActionShotImageUrls = getHomeActionShotImageUrls();
        if (ListUtils.isNotEmpty(homeActionShotImageUrls)) {
            return homeActionShotImageUrls.get(randomIndex(homeActionShotImageUrls));
        }
        return "";
    }

    /**
     * Takes the list size as the upper bound; the callers call this only after checking that the
     * list is not empty.
     */
    private int randomIndex(final List list) {
        return random.nextInt2(0, list.size());
    }

    /**
     * First name "Alex" and last name "Brown" give "A. Brown"; an empty or missing first name
     * gives just "Brown".
     */
    public String abbreviatedName() {
        if (StringUtils.isNotEmpty(getFirstName())) {
            return getFirstName().charAt(0) + ". " + getLastName();
        }
        return getLastName();
    }

    /**
     * Builds a resource name from the lower-cased country, so "CAN" becomes "flag_can"; the
     * birthplace and its country must be present.
     */
    public String getBirthPlaceFlagResourceName() {
        return "flag_" + getBirthPlace().getCountry().toLowerCase();
    }

    /**
     * A missing state picks the two-value string (city, country); otherwise the string takes city,
     * state and country.
     */
    public String getFormattedBirthPlace() {
        String city = getBirthPlace().getCity();
        String state = getBirthPlace().getState();
        String country = getBirthPlace().getCountry();
        if (state == null) {
            return localizer.getString(LocalizedStringKey.PLAYER_BIO_BIRTHPLACE_NO_STATE_VALUE, city, country);
        }
        return localizer.getString(LocalizedStringKey.PLAYER_BIO_BIRTHPLACE_VALUE, city, state, country);
    }

    public String getFormattedDraftInfo() {
        DraftPick draftInfo = getDraftInfo();
        // An undrafted player has no draft info at all.
        if (draftInfo == null) {
            return localizer.getString(LocalizedStringKey.PLAYER_BIO_UNDRAFTED);
        }
        Integer year = draftInfo.getYear();
        Integer round = draftInfo.getRound();
        Integer overall = draftInfo.getOverall();
        // All four parts are needed; if any is missing, the player is shown as undrafted. For year
        // 2015, round 1 and pick 3, the arguments are "2015", the team code, and the ordinals of 1
        // and 3.
        if (draftInfo.getTeam() != null && year != null && round != null && overall != null) {
            Object[] args = new Object[4];
            String code = draftInfo.getTeam().getCode();
            args[0] = year.toString();
            args[1] = code;
            args[2] = ordinalFormatter.formatOrdinal(round, false);
            args[3] = ordinalFormatter.formatOrdinal(overall, false);
            return localizer.getString(LocalizedStringKey.PLAYER_DRAFT_INFO, args);
        }
        return localizer.getString(LocalizedStringKey.PLAYER_BIO_UNDRAFTED);
    }

    public String getFormattedShootsCatches() {
        // Only "L" gives left; any other non-null value gives right. The value must not be null.
        return localizer.localize(getShootsCatches().equals("L") ? LocalizedStringKey.PLAYER_SHOOTS_CATCHES_LEFT
                : LocalizedStringKey.PLAYER_SHOOTS_CATCHES_RIGHT);
    }

    public String getFullName() {
        String firstName = getFirstName();
        return (StringUtils.isNotEmpty(firstName) ? firstName + " " : "") + getLastName();
    }

    public String getLocalizedPosition() {
        return PlayingPositionNames.getPositionName(getPosition(), localizer);
    }

    /**
     * A missing jersey number is shown as "--".
     */
    public String getNumberInString() {
        Integer number = super.getNumber();
        if (number == null) {
            return "--";
        }
        return number.toString();
    }

    public String getRandomActionShotImageUrl(final TeamSide teamSide) {
        // Any side other than HOME picks from the away shots.
        return teamSide == TeamSide.HOME ? getRandomHomeActionShotUrl() : getRandomAwayActionShotUrl();
    }

    public boolean hasActionShot(final TeamSide teamSide) {
        switch (teamSide) {
            case HOME:
                return ListUtils.isNotEmpty(getHomeActionShotImageUrls());
            case AWAY:
                return ListUtils.isNotEmpty(getAwayActionShotImageUrls());
            default:
                return false;
        }
    }

    public boolean isDefenseman() {
        return getPosition() == PlayerPosition.DEFENSEMAN;
    }

    public boolean isForward() {
        return getPosition() == PlayerPosition.CENTER || getPosition() == PlayerPosition.LEFT_WING || getPosition() == PlayerPosition.RIGHT_WING;
    }

    public boolean isGoalie() {
        return getPosition() == PlayerPosition.GOALIE;
    }

    public boolean isInjured() {
        return StringUtils.isNotEmpty(getInjury());
    }

    /**
     * Defensemen are split by shooting side ("L" gives left, anything else right); positions
     * without their own case fall back to CENTER.
     */
    public IcePosition playerIcePosition() {
        switch (getPosition()) {
            case LEFT_WING:
                return IcePosition.LEFT_WING;
            case CENTER:
                return IcePosition.CENTER;
            case RIGHT_WING:
                return IcePosition.RIGHT_WING;
            case DEFENSEMAN:
                return getShootsCatches().equals("L") ? IcePosition.LEFT_DEFENSEMAN : IcePosition.RIGHT_DEFENSEMAN;
            case GOALIE:
                return IcePosition.GOALIE;
            default:
                return IcePosition.CENTER;
        }
    }

}
