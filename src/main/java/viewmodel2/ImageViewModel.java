/*
 * View model for an image element holding two delegated properties, image and contentDescription,
 * each in its own PropertyDelegate. Getters and setters go through the delegate with the matching
 * KProperty from delegatedProperties, and the ImageItemModel getters read the same state. The
 * first getPropertyMap call copies the inherited map once and adds both entries under their
 * property names.
 */
package viewmodel2;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.ui.model.ImageItemModel;

import icon.IconModel;
import image.ImageDescriptor;

import kotlinx.coroutines.CoroutineScope;

import property.PropertyDelegateFactory;
import property.PropertyDelegate;

import ui.element.BaseElement;

public class ImageViewModel extends BaseElement implements ImageItemModel {
    /**
     * Index 0 is image and index 1 is contentDescription; every getValue and setValue below relies
     * on this order, so reordering would swap metadata between the two properties.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ImageViewModel.class, "image", "getImage()Lcom/dralanor/trikot/viewmodels/declarative/properties/VMDImageDescriptor;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ImageViewModel.class, "contentDescription", "getContentDescription()Ljava/lang/String;", 0))};
    private final PropertyDelegate contentDescriptionState;
    private final PropertyDelegate imageState;
    private final Lazy properties;

    public ImageViewModel(CoroutineScope coroutineScope) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Default image: a Local descriptor wrapping IconModel's default icon.
        this.imageState = PropertyDelegateFactory.create(new ImageDescriptor.Local(IconModel.Companion.defaultIcon()), this, coroutineScope);
        // Created from null; the String cast in getContentDescription lets a null value through.
        this.contentDescriptionState = PropertyDelegateFactory.create(null, this, coroutineScope);
        // Lazy map: built on the first getPropertyMap call and cached, so later changes to the
        // inherited map are not copied in.
        this.properties = LazyKt.lazy(new ImageViewModel.PropertyMapFactory());
    }

    public static final PropertyDelegate contentDescriptionStateOf(ImageViewModel viewModel) {
        return viewModel.contentDescriptionState;
    }

    public static final PropertyDelegate imageStateOf(ImageViewModel viewModel) {
        return viewModel.imageState;
    }

    // Gives the lazy factory access to the inherited property map.
    public static final Map basePropertyMapOf(ImageViewModel viewModel) {
        return viewModel.superPropertyMap();
    }

    @Override // ui.element.BaseElement
    protected Map getPropertyMap() {
        return (Map) this.properties.getValue();
    }

    public void setContentDescription(String contentDescription) {
        // No null check: null is stored as is, while setImage below rejects null.
        this.contentDescriptionState.setValue(this, delegatedProperties[1], contentDescription);
    }

    public void setImage(ImageDescriptor image) {
        // Throws at once on a null image, before the delegate is touched.
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.imageState.setValue(this, delegatedProperties[0], image);
    }

    @Override // app.ui.model.ImageItemModel
    public String getContentDescription() {
        return (String) this.contentDescriptionState.getValue(this, delegatedProperties[1]);
    }

    @Override // app.ui.model.ImageItemModel
    public ImageDescriptor getImage() {
        return (ImageDescriptor) this.imageState.getValue(this, delegatedProperties[0]);
    }

    private Map superPropertyMap() {
        return super.getPropertyMap();
    }

    // Builds the inherited property map extended with this model's own properties.
    private final class PropertyMapFactory extends Lambda implements Function0 {
        PropertyMapFactory() {
            super(0);
        }

        @Override
        public final Map<String, PropertyDelegate> invoke() {
            Map map = MapsKt.toMutableMap(ImageViewModel.basePropertyMapOf(ImageViewModel.this));
            ImageViewModel viewModel = ImageViewModel.this;
            map.put("image", ImageViewModel.imageStateOf(viewModel));
            // Keys match the KProperty names, image and contentDescription; an inherited entry
            // with the same key is replaced by these puts.
            map.put("contentDescription", ImageViewModel.contentDescriptionStateOf(viewModel));
            return map;
        }
    }
}
