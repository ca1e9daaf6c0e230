/*
 * Declares the three keys that the game detail model stores values under, each naming its
 * property, getter, setter and value type. The constructor hands the full key list to
 * DirtyTrackedModel with the model and its two flags.
 */
package app.card.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.game.model.GameListItem;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class GameDetailProperties extends DirtyTrackedModel {
    /**
     * The double cast turns the class literal into the Class<Object> the key constructor takes;
     * being unchecked, it does not check stored values.
     */
    public static final NamedFieldKey sponsor = new NamedFieldKey("sponsor", "getSponsor", "setSponsor", (Class<Object>) (Class) SponsorItem.class);
    public static final NamedFieldKey gameCard = new NamedFieldKey("gameCard", "getGameCard", "setGameCard", (Class<Object>) (Class) GameListItem.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
    /**
     * Fixed order sponsor, gameCard, isHidden, wrapped so it cannot be changed; a key left out of
     * this list is not passed to the superclass.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{sponsor, gameCard, isHidden}));

    public GameDetailProperties(GameDetailContentBase model, boolean skipSenderId, boolean registerTransactionLock) {
        super(model, skipSenderId, registerTransactionLock, propertyFields);
    }
}
