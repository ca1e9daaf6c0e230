/*
 * Fills an action card from a promotion banner at construction. The banner's name and short
 * description become styled text, and its image URL becomes the header image with a bundled
 * placeholder. A fixed arrow icon is used as the action image. getText2 and isSameAs work from the
 * title and description texts only.
 */
package app.tickets;

import action.Action;
import te.ComponentFactory;
import app.button.DiffItem;
import app.graph.PromotionBanner;
import id.ImageResource;
import app.deeplink2.ObjectUtils;
import util.StringUtils;

public class TeamActionCard extends ActionCardModel {
    /**
     * banner must be non-null. Both actions are stored as given.
     */
    TeamActionCard(PromotionBanner banner, Action action, Action onSeenAction) {
        newBuilder()
                .withTitle(ComponentFactory.createTextStyle(banner.getName()))
                .withShortDescription(ComponentFactory.createTextStyle(banner.getShortDescription()))
                .withHeaderImage(ComponentFactory.createRemoteImageNamed(banner.getImageUrl(), ImageResource.PLACEHOLDER_BIG_HABS_LOGO))
                .withActionImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW))
                .withAction(action)
                .withOnSeenAction(onSeenAction)
                .apply();
    }

    @Override
    public String getText2() {
        // Concatenates title then description with no separator, turning each null text into an
        // empty string. For example, title "A" with a null description gives "A".
        return StringUtils.nullToEmpty(getTitle().getText()) +
                StringUtils.nullToEmpty(getShortDescription().getText());
    }

    /**
     * Images and actions are not compared, so two cards that differ only there count as the same.
     */
    @Override
    public boolean isSameAs(DiffItem other) {
        if (!(other instanceof TeamActionCard)) {
            return false;
        }
        final TeamActionCard newActionCard = (TeamActionCard)other;
        return ObjectUtils.areEqual(getTitle().getText(), newActionCard.getTitle().getText()) &&
                ObjectUtils.areEqual(getShortDescription().getText(), newActionCard.getShortDescription().getText());
    }
}
