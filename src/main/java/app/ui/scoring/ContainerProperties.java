/*
 * Declares the four field keys of a page container: a title, a back button, the PagesHolder
 * holding the pages and a presented-by label. They are passed, in that order, as one unmodifiable
 * list to DirtyTrackedModel together with the AbstractPage being tracked, while generateMap and
 * includeDirtyProperties are passed through unchanged.
 */
package app.ui.scoring;

import app.indicator.ButtonViewModel;

import app.model.LabelContent;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ContainerProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton", "setBackButton", ButtonViewModel.class);
    /**
     * Typed to the PagesHolder interface, so a PagesModel or any other implementation can be
     * stored under this key.
     */
    public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer", "setContainer", PagesHolder.class);
    public static final NamedFieldKey presentedBy = new NamedFieldKey("presentedBy", "getPresentedBy", "setPresentedBy", LabelContent.class);
    public static final List<? extends NamedFieldKey> propertyFields;

    static {
        propertyFields = Collections.unmodifiableList(Arrays.asList(title, backButton, container, presentedBy));
    }

    public ContainerProperties(final AbstractPage model, final boolean generateMap, final boolean includeDirtyProperties) {
        super(model, generateMap, includeDirtyProperties, propertyFields);
    }
}
