/*
 * Declares the field keys for the container view model: section picker, regular and playoffs table
 * containers, ad and hidden flag. It hands them, in that order, to DirtyTrackedModel together with
 * the owning view model and its dirty and notify flags.
 */
package app.header;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.AdsHolder;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;
import tabs.TabsView;

public class ContainerProperties extends DirtyTrackedModel {

    /**
     * Each key pairs a property name with its getter and setter names and value class.
     * ContainerViewModelImpl reads and stages its values under these same keys.
     */
    public static final NamedFieldKey sectionPicker = new NamedFieldKey("sectionPicker", "getSectionPicker", "setSectionPicker", (Class) TabsView.class);
    public static final NamedFieldKey regularTableContainer = new NamedFieldKey("regularTableContainer", "getRegularTableContainer", "setRegularTableContainer", (Class) TableContainerViewModel.class);
    public static final NamedFieldKey playoffsTableContainer = new NamedFieldKey("playoffsTableContainer", "getPlayoffsTableContainer", "setPlayoffsTableContainer", (Class) TableContainerViewModel.class);
    public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", (Class) AdsHolder.class);
    /**
     * The getter name follows the boolean style, isHidden, rather than getIsHidden.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);

    /**
     * Wrapped as unmodifiable, so the single shared list passed to every instance cannot be
     * altered.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(sectionPicker, regularTableContainer, playoffsTableContainer, ad, isHidden));

    public ContainerProperties(ContainerViewModelImpl viewModel, boolean dirty, boolean notify) {
        super(viewModel, dirty, notify, propertyFields);
    }

}
