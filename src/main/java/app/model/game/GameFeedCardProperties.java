/*
 * Declares the five field keys that game feed cards store, each with its property name, getter and
 * setter names and value class. It lists them in propertyFields for DirtyTrackedModel.
 */
package app.model.game;

import action.Action;

import scratch.binding.DirtyTrackedModel;

import app.game.model.GameListItem;

import app.indicator.ButtonViewModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GameFeedCardProperties extends DirtyTrackedModel {
    public static final NamedFieldKey gameCard =
            new NamedFieldKey("gameCard", "getGameCard", "setGameCard", (Class) GameListItem.class);


    /**
     * gameButton and fanPulseButton share the ButtonViewModel value class, so only the key tells
     * them apart.
     */
    public static final NamedFieldKey gameButton =
            new NamedFieldKey("gameButton", "getGameButton", "setGameButton", (Class) ButtonViewModel.class);
    public static final NamedFieldKey fanPulseButton =
            new NamedFieldKey("fanPulseButton", "getFanPulseButton", "setFanPulseButton", (Class) ButtonViewModel.class);
    public static final NamedFieldKey tapAction =
            new NamedFieldKey("tapAction", "getTapAction", "setTapAction", (Class) Action.class);
    /**
     * Same names as PollCardProperties.isHidden, but a separate key object.
     */
    public static final NamedFieldKey isHidden =
            new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);


    /**
     * Unmodifiable; a new key must be added here too for the constructor to pass it on.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(gameCard, gameButton, fanPulseButton, tapAction, isHidden));

    public GameFeedCardProperties(AbstractGameFeedCard owner, boolean callOnChange, boolean suppressed) {
        super(owner, callOnChange, suppressed, propertyFields);
    }
}
