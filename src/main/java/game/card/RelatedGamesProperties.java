/*
 * Declares the related-games section's three field keys (title, game list and hidden flag), each
 * tying a property name to accessor names and a value type. It passes them as one unmodifiable
 * list to DirtyTrackedModel, together with the section it tracks.
 */
package game.card;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class RelatedGamesProperties extends DirtyTrackedModel
{
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    /**
     * Typed with a raw List, so the key records no element type.
     */
    public static final NamedFieldKey relatedGames = new NamedFieldKey("relatedGames", "getRelatedGames", "setRelatedGames", List.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
        title,
        relatedGames,
        isHidden));

    public RelatedGamesProperties(BaseRelatedGamesSection receiver, boolean calculateValuesDirtyAfterUpdate, boolean trackProperties)
    {
        super(receiver, calculateValuesDirtyAfterUpdate, trackProperties, propertyFields);
    }
}
