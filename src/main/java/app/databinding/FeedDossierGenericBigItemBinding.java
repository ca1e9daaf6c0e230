/*
 * Binds a FeedCardView to a card root, a leading image, a trailing image and two labels, and
 * rebinds only the views whose inputs changed. setViewModel and the five observable slots set bits
 * in dirtyFlags under a lock, and requestRebind schedules executeBindings. That method takes and
 * clears the bits, rereads only the affected getters, moves the listeners to the returned
 * observables and then calls the adapters for those views. invalidateAll sets the
 * full-invalidation bit, which forces every step, including the fixed elevation.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import action.Action;
import app.binding.BindingAdapters;
import app.button.ImageSource;
import app.dossier.feed.FeedCardView;
import app.model.state.TextModel;
import app.ui.binding.ViewBindingAdapters;

/**
 * Binds an FeedCardView into one feed item. dirtyFlags bits: 1 = local field 0, 2 = the view
 * model (field 1), 4 = field 2, 8 = field 3, 16 = field 4, 32 = full invalidation.
 */
public class FeedDossierGenericBigItemBinding extends ImageTextBinding9 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsByIndex = null;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    /**
     * Collects the layout's five mapped views into an array, with index 0 as the root, and hands
     * it to the private constructor.
     */
    public FeedDossierGenericBigItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    root,
                    5,
                    includedLayouts,
                    viewIdsByIndex
            )
        );
    }

    private FeedDossierGenericBigItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Index 1 (the only ImageView) becomes iconView and index 2 becomes labelView in the
        // superclass. Here 5 is the number of observable slots, 0 to 4, that onFieldChange routes.
        super(bindingComponent, root, 5,
            (ImageView) bindings[1],
            (TextView) bindings[2]
        );
        this.dirtyFlags = -1L;
        // Each captured view has its layout binding tag cleared. setRootTag then records this
        // binding on the root so it can be found from the view.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit in place of the starting -1, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than ORing them in. 32 alone already passes every mask in
        // executeBindings (for example 32 & 42 is nonzero), so no per-slot bit is needed.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left over from a setter, a field change or an invalidation means a pass is still
        // owed.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handledVariable = true;
        // Accepts only variable id 5, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false.
        if (5 == variableId) {
            setViewModel((FeedCardView) variable);
        } else {
            handledVariable = false;
        }
        return handledVariable;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            @Nullable Object object,
            int fieldId
    ) {
        // Slot numbers match the updateRegistration calls: 0 is the getPlayIcon result, 1 the view
        // model, 2 the title, 3 the image and 4 the subtitle. Returning true tells ViewDataBinding
        // to schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeImageSource((ImageSource) object, fieldId);
            }
            case 1: {
                return onChangeViewModel((FeedCardView) object, fieldId);
            }
            case 2: {
                return onChangeSubtitleText((TextModel) object, fieldId);
            }
            case 3: {
                return onChangeImageData((ImageSource) object, fieldId);
            }
            case 4: {
                return onChangeTitleText((TextModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeImageSource(@Nullable ImageSource object, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and schedules nothing.
        // The four handlers below follow the same rule with bits 2, 4, 8 and 16.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(@Nullable FeedCardView object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(@Nullable TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageData(@Nullable ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(@Nullable TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while views are being bound
        // then sets its bits again and gets a later pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageSource imageSourceModel2 = null;
        Action viewModelTapAction = null;
        FeedCardView viewModel = this.viewModel;
        ImageSource viewModelTrailingImage = null;
        ImageSource constraintlayoutLeadingImage = null;
        TextModel viewModelTitle = null;
        TextModel viewModelSubTitle = null;

        // Each mask is the slot's own bit plus 2 (new view model) plus 32 (full invalidation).
        // Example: a title change sets 4. 4 & 38 is nonzero, so the title is reread and labelView
        // rebound. 4 & 34, 35, 42 and 50 are all zero, so nothing else is touched.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tapAction
                    viewModelTapAction = viewModel.getTapAction();
                }
            }

            if ((dirtyFlags & 35L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trailingImage
                    viewModelTrailingImage = viewModel.getPlayIcon();
                }
                // Registering the new result, even null, drops the listener on the previous
                // object, so an old image stops triggering rebinds of this card.
                updateRegistration(0, viewModelTrailingImage);
            }

            if ((dirtyFlags & 38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);
            }

            if ((dirtyFlags & 42L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    constraintlayoutLeadingImage = viewModel.getImage();
                }
                updateRegistration(3, constraintlayoutLeadingImage);
            }

            if ((dirtyFlags & 50L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
                updateRegistration(4, viewModelSubTitle);
            }
        }
        // The fixed 10 dp elevation depends on no field, so it is applied only on full
        // invalidation.
        if ((dirtyFlags & 32L) != 0) {
            ViewBindings2.bindElevationDp(this.iconView, 10.0f);
        }
        if ((dirtyFlags & 42L) != 0) {
            // Each adapter runs under the same mask that read its input above. With a null view
            // model, the views receive null values.
            BindingAdapters.bindImageCenterCrop(this.iconView, constraintlayoutLeadingImage, imageSourceModel2);
        }
        if ((dirtyFlags & 34L) != 0) {
            ViewBindings2.bindClick(this.rootLayout, viewModelTapAction);
        }
        if ((dirtyFlags & 50L) != 0) {
            // titleView receives the subtitle model, and labelView, below, receives the title
            // model.
            BindingAdapters.bindLabel(this.titleView, viewModelSubTitle);
        }
        if ((dirtyFlags & 35L) != 0) {
            BindingAdapters.bindImageInside(this.imageView, viewModelTrailingImage, imageSourceModel2);
        }
        if ((dirtyFlags & 38L) != 0) {
            BindingAdapters.bindLabel(this.labelView, viewModelTitle);
        }
    }

    /**
     * Registers the new model as slot 1 before storing it, so its own property changes reach
     * onFieldChange. Bit 2 then makes the next pass reread every getter and rebind every view
     * except the elevation.
     */
    public void setViewModel(@Nullable FeedCardView viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
