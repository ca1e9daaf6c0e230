/*
 * Declares the four field keys under which MessageModel stores its title, description,
 * come-back-later text and hidden flag, and registers them with DirtyTrackedModel. The three text
 * keys carry TextModel as their value class, while isHidden carries Boolean.
 */
package app.button2;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MessageProperties extends DirtyTrackedModel {

    /**
    * Title field
    */
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    /**
    * Description field
    */
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    /**
    * ComeBackLaterText field
    */
    public static final NamedFieldKey comeBackLaterText = new NamedFieldKey("comeBackLaterText", "getComeBackLaterText", "setComeBackLaterText", TextModel.class);
    /**
    * IsHidden field
    */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Fixes which keys DirtyTrackedModel receives and in what order; a key declared above but
     * omitted here is not passed on.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(
                title,
                description,
                comeBackLaterText,
                isHidden
            ));

    /**
     * Every MessageModel instance is registered with this one shared, unmodifiable key list.
     */
    public MessageProperties(MessageModel instance, boolean isDirty, boolean isNewInstance) {
        super(instance, isDirty, isNewInstance, propertyFields);
    }


}
