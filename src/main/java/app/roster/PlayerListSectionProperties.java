/*
 * Declares the two field keys of a player list section, title and playerList, each with its name,
 * getter and setter names and value type. They are passed to DirtyTrackedModel as a fixed,
 * unmodifiable list.
 */
package app.roster;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PlayerListSectionProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey<List> playerList = new NamedFieldKey<>("playerList", "getPlayerList", "setPlayerList", List.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Wrapped unmodifiable, so adding or removing keys at runtime throws
        // UnsupportedOperationException.
        propertyFields = Collections.unmodifiableList(Arrays.asList(PlayerListSectionProperties.title, PlayerListSectionProperties.playerList));
    }

    public PlayerListSectionProperties(PlayerListSectionItem viewModel, boolean deepCopy, boolean transaction) {
        super(viewModel, deepCopy, transaction, propertyFields);
    }
}
