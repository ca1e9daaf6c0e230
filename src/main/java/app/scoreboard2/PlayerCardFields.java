/*
 * Declares the nine field keys a PlayerCard stores, each with its property name, getter and setter
 * names and value type. It collects them into the list that the DirtyTrackedModel base receives,
 * together with the source card and the dirty and value tracking flags.
 */
package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import color.Color2;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class PlayerCardFields extends DirtyTrackedModel {
    /**
     * The keys are static and shared by every PlayerCard; the card and its builder read and write
     * values only through these instances.
     */
    public static final NamedFieldKey<SectionPosition> cardPosition;
    public static final NamedFieldKey<ImageSource> headShot;
    public static final NamedFieldKey<Color2> headShotBorderColor;
    public static final NamedFieldKey<TextModel> title;
    public static final NamedFieldKey<TextModel> playerName;
    public static final NamedFieldKey<ImageSource> homeLogo;
    public static final NamedFieldKey<TextModel> homeScore;
    public static final NamedFieldKey<ImageSource> awayLogo;
    public static final NamedFieldKey<TextModel> awayScore;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        cardPosition = new NamedFieldKey<SectionPosition>("cardPosition", "getCardPosition", "setCardPosition", SectionPosition.class);
        headShot = new NamedFieldKey<ImageSource>("headShot", "getHeadShot", "setHeadShot", ImageSource.class);
        headShotBorderColor = new NamedFieldKey<Color2>("headShotBorderColor", "getHeadShotBorderColor", "setHeadShotBorderColor", Color2.class);
        title = new NamedFieldKey<TextModel>("title", "getTitle", "setTitle", TextModel.class);
        playerName = new NamedFieldKey<TextModel>("playerName", "getPlayerName", "setPlayerName", TextModel.class);
        homeLogo = new NamedFieldKey<ImageSource>("homeLogo", "getHomeLogo", "setHomeLogo", ImageSource.class);
        homeScore = new NamedFieldKey<TextModel>("homeScore", "getHomeScore", "setHomeScore", TextModel.class);
        awayLogo = new NamedFieldKey<ImageSource>("awayLogo", "getAwayLogo", "setAwayLogo", ImageSource.class);
        awayScore = new NamedFieldKey<TextModel>("awayScore", "getAwayScore", "setAwayScore", TextModel.class);

        // Unmodifiable and in declaration order, from cardPosition to awayScore; a new key must
        // also be added here to be in the list the base class gets.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
            cardPosition,
            headShot,
            headShotBorderColor,
            title,
            playerName,
            homeLogo,
            homeScore,
            awayLogo,
            awayScore
        ));
    }

    /**
     * Binds the tracked model to one card; both flags go straight to the base class.
     */
    public PlayerCardFields(PlayerCard source, boolean isDirtyTrackingEnabled, boolean isValueTrackingEnabled) {
        super(source, isDirtyTrackingEnabled, isValueTrackingEnabled, propertyFields);
    }
}
