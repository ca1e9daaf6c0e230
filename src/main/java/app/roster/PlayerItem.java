/*
 * Player row view model built once from a Player2 and a tap action. The constructor assembles a
 * nested info box with name, flag, number, position and injury icon, plus a remote head-shot image
 * and the action, and writes all three in one builder transaction. The player id is kept in a
 * plain field and returned by getText2, while isSameAs compares rows by displayed name.
 */
package app.roster;

import action.Action;
import te.ComponentFactory;
import app.button.DiffItem;
import app.button.Image;
import id.ImageResource;
import app.recycler.PlayerViewModel;
import app.recycler.PlayerViewModelImpl;
import app.stats2.Player2;
import app.deeplink2.ObjectUtils;
import util.StringUtils;

public class PlayerItem extends PlayerItemBase {

    private final String playerId;

    PlayerItem(Player2 player, Action action) {
        playerId = player.getId();
        String positionText = player.getLocalizedPosition();
        // The head-shot URL is passed through nullToEmpty, paired with the head-shot placeholder,
        // and the result is cast to Image, the type withPlayerImage requires.
        newBuilder()
                .withPlayerInfoBox(buildPlayerInfoBox(player, positionText))
                .withPlayerImage((Image) ComponentFactory.createRemoteImageNamed(StringUtils.nullToEmpty(player.getHeadShotCutImageUrl()), ImageResource.PLACEHOLDER_HEAD_SHOT))
                .withTapAction(action)
                .apply();
    }

    private PlayerViewModel buildPlayerInfoBox(Player2 player, String positionText) {
        // The injury slot always gets an image: the injury icon when getInjury is non-empty, and a
        // hidden image otherwise. positionText must be non-null because it is upper-cased with the
        // default locale.
        boolean hasInjury = StringUtils.isNotEmpty(player.getInjury());
        return PlayerViewModelImpl.builder()
                .withName(ComponentFactory.createTextStyle(player.getFullName()))
                .withCountryFlag(ComponentFactory.createNamedImageWithIcon(player.getBirthPlaceFlagResourceName(), ImageResource.PLACEHOLDER_FLAG))
                .withNumber(ComponentFactory.createTextStyle(player.getNumberInString()))
                .withPosition(ComponentFactory.createTextStyle(positionText.toUpperCase()))
                .withInjuredIcon(hasInjury ? ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_INJURY) : ComponentFactory.createHiddenResourceImage())
                .build();
    }

    @Override
    public String getText2() {
        // Returns the id captured in the constructor, not a value from the view model's
        // properties.
        return playerId;
    }

    @Override
    public boolean isSameAs(DiffItem s) {
        if (!(s instanceof PlayerItem)) {
            return false;
        }

        PlayerItem other = (PlayerItem) s;

        // Only the name texts are compared, not ids, so two rows for different players with the
        // same full name count as the same item.
        return ObjectUtils.areEqual(
                getPlayerInfoBox().getName().getText(),
                other.getPlayerInfoBox().getName().getText()
        );
    }
}
