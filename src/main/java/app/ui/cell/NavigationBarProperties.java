/*
 * Lists the four field keys a NavigationBar is stored under, each naming its field, getter, setter
 * and value class, and supplies them in that order to DirtyTrackedModel with the target bar and
 * two tracking flags.
 */
package app.ui.cell;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class NavigationBarProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey leftButton = new NamedFieldKey("leftButton", "getLeftButton", "setLeftButton", ButtonViewModel.class);
    public static final NamedFieldKey rightButton = new NamedFieldKey("rightButton", "getRightButton", "setRightButton", ButtonViewModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", java.lang.Boolean.class);
    /**
     * Kept below the keys because static initializers run top to bottom; the unmodifiable wrapper
     * throws on any change.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, leftButton, rightButton, isHidden));

    public NavigationBarProperties(NavigationBar target, boolean isTrackingProperties, boolean isTrackingFields) {
        super(target, isTrackingProperties, isTrackingFields, propertyFields);
    }
}
