/*
 * Lists the four field keys of the no-tickets panel, each with its property name, getter and
 * setter names and value type. They are passed as one fixed, unmodifiable list to
 * DirtyTrackedModel for a NoTicketsViewModelImpl.
 */
package app.tickets;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import app.button.ImageSource;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class NoTicketsFields extends DirtyTrackedModel {

    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey icon = new NamedFieldKey("icon", "getIcon", "setIcon", ImageSource.class);
    public static final NamedFieldKey message = new NamedFieldKey("message", "getMessage", "setMessage", TextModel.class);
    /**
     * Unlike the others, this key's getter name is isHidden rather than a get-prefixed name.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            icon,
            message,
            isHidden
    ));

    public NoTicketsFields(NoTicketsViewModelImpl model, boolean editable, boolean dirtyTracking) {
        super(model, editable, dirtyTracking, propertyFields);
    }
}
