/*
 * Declares the three field keys a LogoCell is stored under, each with its field name, getter and
 * setter names and value class, and hands them to DirtyTrackedModel with the target cell and two
 * tracking flags.
 */
package app.ui.cell;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class LogoCellProperties extends DirtyTrackedModel {
    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", ImageSource.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", java.lang.Boolean.class);
    /**
     * Must follow the key declarations, since static fields initialize in text order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(name, logo, isHidden));

    public LogoCellProperties(LogoCell target, boolean isTrackingProperties, boolean isTrackingFields) {
        super(target, isTrackingProperties, isTrackingFields, propertyFields);
    }
}
