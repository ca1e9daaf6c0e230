/*
 * Declares the six field keys of a tab, each giving the property name, getter name, setter name
 * and value type. The constructor passes the model, its callback and dirty-tracking flags and the
 * ordered read-only key list to DirtyTrackedModel. TabModelImpl reads, writes and defaults its
 * state only through these keys.
 */
package app.recycler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import action.Action;
import scratch.binding.DirtyTrackedModel;
import app.button.ImageSource;
import app.viewmodel2.NamedFieldKey;

public class TabProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", String.class);
    public static final NamedFieldKey topImageResource = new NamedFieldKey("topImageResource", "getTopImageResource", "setTopImageResource", ImageSource.class);
    public static final NamedFieldKey bottomImageResource = new NamedFieldKey("bottomImageResource", "getBottomImageResource", "setBottomImageResource", ImageSource.class);
    /**
     * The two Boolean keys name getters isSelected and isHidden rather than get-prefixed ones,
     * matching the methods on TabModelImpl.
     */
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", Boolean.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * The list order is the order the superclass receives the keys in. The list is read-only, so
     * new keys must be added to this declaration.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            topImageResource,
            bottomImageResource,
            isSelected,
            tap,
            isHidden));

    public TabProperties(TabModelImpl model, boolean useCallbacks, boolean useDirtyTracking) {
        super(model, useCallbacks, useDirtyTracking, propertyFields);
    }
}
