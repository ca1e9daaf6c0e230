/*
 * Declares the title and players keys of a players list and passes them as one unmodifiable list
 * to DirtyTrackedModel with the PlayersHolder being tracked.
 */
package app.ui.scoring;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class PlayerProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    /**
     * Raw List type; ScorerHelper stores its SelectableRow items under this key.
     */
    public static final NamedFieldKey players = new NamedFieldKey("players", "getPlayers", "setPlayers", List.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        propertyFields = Collections.unmodifiableList(Arrays.asList(title, players));
    }

    public PlayerProperties(final PlayersHolder model, final boolean generateMap, final boolean includeDirtyProperties) {
        super(model, generateMap, includeDirtyProperties, propertyFields);
    }
}
