/*
 * Declares the three bindable properties of the challenge card: content, loading and error. Each
 * key gives the property's name, getter, setter and type. The fixed list is passed with the
 * presenter to DirtyTrackedModel, which takes autoCommit and trackChanges as given by the caller.
 */
package app.feed.challenge;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EvneRexProperties extends DirtyTrackedModel {
    public static final NamedFieldKey content = new NamedFieldKey("content", "getContent", "setContent", BadgeContent.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(content, loading, error));

    public EvneRexProperties(BadgeUiStateImpl presenter, boolean autoCommit, boolean trackChanges) {
        super(presenter, autoCommit, trackChanges, propertyFields);
    }
}
