/*
 * Declares the binding keys for a banner's five properties, pairing each name with its getter and
 * setter names and value class. The fixed list goes to DirtyTrackedModel for dirty tracking.
 */
package app.promo;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

/**
 * Binding property fields of BannerModel.
 *
 * @see BannerModel
 */
public class BannerProperties extends DirtyTrackedModel {
    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey moreInfo = new NamedFieldKey("moreInfo", "getMoreInfo", "setMoreInfo", ButtonViewModel.class);
    /**
     * Uses isHidden as its getter name, matching BannerImpl.isHidden; Builder.setHidden,
     * BannerImpl.setHidden and applyDefaults all write to this key.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    /**
     * Wrapped unmodifiable over a fixed-size list, so callers cannot add, remove or replace keys.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(image, title, description, moreInfo, isHidden));

    public BannerProperties(BannerImpl model, boolean dirty, boolean dirtyEnabled) {
        super(model, dirty, dirtyEnabled, propertyFields);
    }
}
