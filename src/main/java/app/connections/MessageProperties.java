/*
 * Declares the title, description and isHidden keys used by MessageScreenImpl, and passes them in
 * that order to DirtyTrackedModel with a MessageScreenImpl store and two flags.
 */
package app.connections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class MessageProperties extends DirtyTrackedModel {
    public static final NamedFieldKey<TextModel> title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);

    public static final NamedFieldKey<TextModel> description = new NamedFieldKey<>("description", "getDescription", "setDescription", TextModel.class);

    public static final NamedFieldKey<Boolean> isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        // Runs after the three key fields are assigned, so the unmodifiable list holds no null
        // entries.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{
                title,
                description,
                isHidden
        }));
    }

    public MessageProperties(MessageScreenImpl store, boolean override, boolean nullifyError) {
        super(store, override, nullifyError, propertyFields);
    }
}
