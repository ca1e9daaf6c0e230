/*
 * Declares the nine property keys of an expandable header, each with its name, getter and setter
 * names and value type. It hands them as one list to DirtyTrackedModel for a DialogItem. The
 * values are themselves models: titles and the HTML description are TextModel, the two close
 * buttons ButtonViewModel, the three images ImageSource, plus error and loading state.
 */
package app.button;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class ExpandableHeaderProperties extends DirtyTrackedModel {

    public static final NamedFieldKey collapsedTitle = new NamedFieldKey("collapsedTitle", "getCollapsedTitle", "setCollapsedTitle", TextModel.class);
    public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);
    public static final NamedFieldKey collapsedCloseButton = new NamedFieldKey("collapsedCloseButton", "getCollapsedCloseButton", "setCollapsedCloseButton", ButtonViewModel.class);
    public static final NamedFieldKey headerBackgroundImage = new NamedFieldKey("headerBackgroundImage", "getHeaderBackgroundImage", "setHeaderBackgroundImage", ImageSource.class);
    public static final NamedFieldKey logoImage = new NamedFieldKey("logoImage", "getLogoImage", "setLogoImage", ImageSource.class);
    public static final NamedFieldKey headerImage = new NamedFieldKey("headerImage", "getHeaderImage", "setHeaderImage", ImageSource.class);
    public static final NamedFieldKey htmlDescription = new NamedFieldKey("htmlDescription", "getHtmlDescription", "setHtmlDescription", TextModel.class);
    public static final NamedFieldKey error = new NamedFieldKey("error", "getError", "setError", ErrorState2.class);
    public static final NamedFieldKey loading = new NamedFieldKey("loading", "getLoading", "setLoading", LoadingState.class);

    /**
     * Each key appears once, in declaration order, and the list is unmodifiable, so the set handed
     * to the model cannot change at run time.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(collapsedTitle, closeButton, collapsedCloseButton, headerBackgroundImage, logoImage, headerImage, htmlDescription, error, loading));

    /**
     * The tracked model is a DialogItem; both flags reach DirtyTrackedModel unchanged.
     */
    public ExpandableHeaderProperties(DialogItem model, boolean requirePopulated, boolean allowUnknown) {
        super(model, requirePopulated, allowUnknown, propertyFields);
    }
}
