/*
 * Declares the five keys a TitledImage stores, each with its property name, getter and setter
 * names and value type. It lists them for the DirtyTrackedModel base along with the source item
 * and the two tracking flags.
 */
package app.scoreboard2;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class TitledImageFields extends DirtyTrackedModel {
    public static final NamedFieldKey<ImageSource> image;
    public static final NamedFieldKey<TextModel> title;
    public static final NamedFieldKey<TextModel> subTitle;
    public static final NamedFieldKey<ImageSource> habsLogo;
    public static final NamedFieldKey<Boolean> isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        image = new NamedFieldKey<ImageSource>("image", "getImage", "setImage", ImageSource.class);
        title = new NamedFieldKey<TextModel>("title", "getTitle", "setTitle", TextModel.class);
        subTitle = new NamedFieldKey<TextModel>("subTitle", "getSubTitle", "setSubTitle", TextModel.class);
        habsLogo = new NamedFieldKey<ImageSource>("habsLogo", "getHabsLogo", "setHabsLogo", ImageSource.class);
        isHidden = new NamedFieldKey<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class);

        // Unmodifiable and ordered as declared; a key must be listed here to be handed to the base
        // class with the others.
        propertyFields = Collections.unmodifiableList(Arrays.asList(
            image,
            title,
            subTitle,
            habsLogo,
            isHidden
        ));
    }

    /**
     * The source item and both tracking flags go straight to the base class with propertyFields.
     */
    public TitledImageFields(TitledImage source, boolean isDirtyTrackingEnabled, boolean isValueTrackingEnabled) {
        super(source, isDirtyTrackingEnabled, isValueTrackingEnabled, propertyFields);
    }
}
