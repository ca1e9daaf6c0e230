/*
 * Declares the eight field keys under which GameFeedItemBase stores its values, each naming the
 * property, its getter and setter and the expected value class, plus an unmodifiable list of all
 * of them. The list is what every instance passes to DirtyTrackedModel together with the item and
 * two flags, while the base class getters and builder use the keys themselves.
 */
package feed.gamecard;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.richtext.RichTextContainer;
import app.ui.cell.LogoItem;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class GameItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey logo;
    public static final NamedFieldKey titleLabel;
    public static final NamedFieldKey sponsor;
    public static final NamedFieldKey subtitleRichText;
    public static final NamedFieldKey challengeDescriptionItem;
    public static final NamedFieldKey sponsorItem;
    public static final NamedFieldKey actionButton;
    public static final NamedFieldKey isNextPrizeJackpotAvailable;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
        titleLabel = new NamedFieldKey("titleLabel", "getTitleLabel", "setTitleLabel", TextModel.class);
        sponsor = new NamedFieldKey("sponsor", "getSponsor", "setSponsor", LogoItem.class);
        subtitleRichText = new NamedFieldKey(
                "subtitleRichText",
                "getSubtitleRichText",
                "setSubtitleRichText",
                RichTextContainer.class
        );
        // Both card slots share the GameCardModel type, so the key, not the class, tells the
        // challenge card from the sponsor card.
        challengeDescriptionItem = new NamedFieldKey(
                "challengeDescriptionItem",
                "getChallengeDescriptionItem",
                "setChallengeDescriptionItem",
                GameCardModel.class
        );
        sponsorItem = new NamedFieldKey(
                "sponsorItem",
                "getSponsorItem",
                "setSponsorItem",
                GameCardModel.class
        );
        actionButton = new NamedFieldKey(
                "actionButton",
                "getActionButton",
                "setActionButton",
                ButtonViewModel.class
        );
        // The getter string is isNextPrizeJackpotAvailable, not a get-prefixed name, matching the
        // accessor declared in GameFeedItemModel; the setter keeps the setIs prefix.
        isNextPrizeJackpotAvailable = new NamedFieldKey(
                "isNextPrizeJackpotAvailable",
                "isNextPrizeJackpotAvailable",
                "setIsNextPrizeJackpotAvailable",
                Boolean.class
        );
        // Eight keys in declaration order; the list is fixed-size and unmodifiable, and a key
        // declared above but left out of it is not passed to DirtyTrackedModel.
        propertyFields = Collections.unmodifiableList(
                Arrays.asList(logo,
                        titleLabel,
                        sponsor,
                        subtitleRichText,
                        challengeDescriptionItem,
                        sponsorItem,
                        actionButton,
                        isNextPrizeJackpotAvailable
                )
        );
    }

    /**
     * The two flags go to DirtyTrackedModel unchanged; this class adds only the fixed key list.
     */
    public GameItemProperties(GameFeedItemBase viewModel, boolean valueSemantic, boolean copyOnChange) {
        super(viewModel, valueSemantic, copyOnChange, propertyFields);
    }
}
