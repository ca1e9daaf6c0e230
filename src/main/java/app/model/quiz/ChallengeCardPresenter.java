/*
 * Fills a challenge card with content. bind resets the card to placeholder defaults for a given
 * size, and update writes a tier label and point count and reveals the card. setLoadingState
 * changes loading and hidden state together with the text flags. Tier names and the points acronym
 * come from the LocalizedStringSource given at construction and are upper-cased in the default
 * locale.
 */
package app.model.quiz;

import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import items.BindableItem;
import localization.LocalizedStringSource;

public class ChallengeCardPresenter extends ChallengeCardBase implements BindableItem {

    private final LocalizedStringSource stringResources;

    ChallengeCardPresenter(LocalizedStringSource stringResources) {
        this.stringResources = stringResources;
    }

    /**
     * Uses one transaction for all eight fields. The card starts hidden and not lost, at tier
     * CLASSIC, with empty name and points text.
     */
    public void showDefaults(ChallengeTypeInput input) {
        edit()
                .withLoading(ComponentFactory.createNegatedState(true))
                .withName(ComponentFactory.createTextStyleTrue(""))
                .withPointsValue(ComponentFactory.createTextStyleTrue(""))
                .withPointsLabel(ComponentFactory.createTextStyleTrue(stringResources.get(LocalizedStringKey.CHALLENGE_TIER_POINTS_ACRONYM).toUpperCase()))
                .withTier(ChallengeTier.CLASSIC)
                .withType(input.getType())
                .withHasLost(false)
                .withIsHidden(true)
                .apply();
    }

    @Override
    public void bind(Object input) {
        // An argument of any other class throws ClassCastException. A null passes the cast and
        // then fails with NullPointerException at getType().
        showDefaults((ChallengeTypeInput) input);
    }

    @Override
    public void update(ChallengeTier tier, int points, boolean hasLost, boolean isLocked) {
        // A locked card gets an empty name with the text flag set. An unlocked card shows the
        // upper-cased tier name with the flag cleared.
        if (isLocked) {
            ComponentFactory.setTextValue(getName(), "");
            ComponentFactory.setTextFlag(getName(), true);
        } else {
            ComponentFactory.setTextValue(getName(), getTierLabel(tier));
            ComponentFactory.setTextFlag(getName(), false);
        }
        ComponentFactory.setTextFlag(getPointsValue(), false);
        // Example: points 50, hasLost false and isLocked true give "+50". Any other combination
        // gives "50", and negative points keep their own minus sign.
        if (!hasLost && isLocked) {
            ComponentFactory.setTextValue(getPointsValue(), "+" + points);
        } else {
            ComponentFactory.setTextValue(getPointsValue(), String.valueOf(points));
        }
        ComponentFactory.setTextFlag(getPointsLabel(), false);

        // These run after the text edits, each as a separate store write. The card is always made
        // visible here, whatever isLocked is.
        setHasLost(hasLost);
        setTier(tier);
        setIsHidden(false);
        setLoading(ComponentFactory.createNegatedState(false));
    }

    @Override
    public void setLoadingState(boolean isLoading, boolean isLocked) {
        setLoading(ComponentFactory.createNegatedState(isLoading));

        setIsHidden(isLocked);

        ComponentFactory.setTextFlag(getName(), isLoading);
        ComponentFactory.setTextFlag(getPointsLabel(), isLoading);
        ComponentFactory.setTextFlag(getPointsValue(), isLoading);
    }

    private String getTierLabel(ChallengeTier tier) {
        switch (tier) {
            case PLATINUM:
                return stringResources.get(LocalizedStringKey.CHALLENGE_TIER_PLATINUM).toUpperCase();
            case GOLD:
                return stringResources.get(LocalizedStringKey.CHALLENGE_TIER_GOLD).toUpperCase();
            case SILVER:
                return stringResources.get(LocalizedStringKey.CHALLENGE_TIER_SILVER).toUpperCase();
            case BRONZE:
                return stringResources.get(LocalizedStringKey.CHALLENGE_TIER_BRONZE).toUpperCase();

            case CLASSIC:
                return stringResources.get(LocalizedStringKey.CHALLENGE_TIER_CLASSIC).toUpperCase();
            case FREE:
                return stringResources.get(LocalizedStringKey.CHALLENGE_TIER_FREE).toUpperCase();
            default:
                return "";
        }
    }
}
