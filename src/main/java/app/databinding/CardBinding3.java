/*
 * Concrete binding that fills a card layout from a TitledImageSource: two images, two text labels,
 * the root's visibility and a fixed elevation. Setting the model, or a change reported by an
 * observed part, ORs a bit into mDirtyFlags (0x1 title, 0x2 image, 0x4 logo, 0x8 model, 0x10
 * subtitle), and invalidateAll sets 0x20. executeBindings snapshots and clears the flags. It then
 * re-reads and re-registers only the parts whose masks match and pushes them to the views through
 * the binding adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.resources.R;
import app.scoreboard2.TitledImageSource;
import app.ui.binding.ViewBindings2;

public class CardBinding3 extends ImagePairBinding3 {

    /**
     * Both are null, so the layout has no included layouts and no views looked up by id; every
     * slot that mapBindings fills comes from a binding tag.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdIndices = null;


    @NonNull
    private final ConstraintLayout rootLayout;

    public CardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: slot 0 is the root ConstraintLayout, and slots 1 to 4
        // are the two images and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndices));
    }

    private CardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the local field count: one observer slot for each registration index 0 to
        // 4 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll replaces that
        // value with 0x20, which every mask in executeBindings contains, so the first pass binds
        // every view and applies the elevation.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((TitledImageSource) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    public void setViewModel(@Nullable TitledImageSource viewModel) {
        // Registering under local field 3 routes later whole-object changes of the model to
        // onChangeViewModel and replaces any earlier registration in that slot.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every mask except the elevation-only 0x20 check, so a new model
            // re-reads all of its parts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a bit set concurrently after this
        // point stays in place for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextModel viewModelSubTitleGetLabel = null;
        ImageSource viewModelGetLogo = null;
        ImageSource viewModelGetImage = null;
        boolean viewModelVisible = false;
        TextModel viewModelTitleGetLabel = null;
        TextModel viewModelTitle = null;
        ImageSource viewModelImage = null;
        ImageSource viewModelLogo = null;
        TextModel viewModelSubTitle = null;
        TitledImageSource viewModel = this.viewModel;
        // 0x3f is the union of all six bits. Each getter below runs only when its own bit, 0x8 or
        // 0x20 is set, and a null model yields null parts.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                viewModelTitle = ((viewModel) != null) ? viewModel.getTitle() : null;
                // Re-registering follows the model's current part, so a replaced title object
                // stops notifying this binding and the new one starts.
                updateRegistration(0, viewModelTitle);
                viewModelTitleGetLabel = viewModelTitle;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                viewModelImage = ((viewModel) != null) ? viewModel.getImage() : null;
                updateRegistration(1, viewModelImage);
                viewModelGetImage = viewModelImage;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                viewModelLogo = ((viewModel) != null) ? viewModel.getHabsLogo() : null;
                updateRegistration(2, viewModelLogo);
                viewModelGetLogo = viewModelLogo;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // safeUnbox turns a null Boolean, including the null that comes from a missing
                // model, into false.
                viewModelVisible = ViewDataBinding.safeUnbox(((viewModel) != null) ? viewModel.isHidden() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                viewModelSubTitle = ((viewModel) != null) ? viewModel.getSubTitle() : null;
                updateRegistration(4, viewModelSubTitle);
                viewModelSubTitleGetLabel = viewModelSubTitle;
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.bindImageInside(this.leftIcon, viewModelGetImage, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            BindingAdapters.bindImageInside(this.rightIcon, viewModelGetLogo, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout, viewModelVisible);
        }
        // The elevation reads only a dimension resource, so it is applied only when invalidateAll
        // has set 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.elevation_10dp));
        }
        // Example: a subtitle change sets only 0x10. 0x10 & 0x38 is nonzero while every other mask
        // gives 0, so only getSubTitle() runs and only titleText is rebound.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.bindLabel(this.titleText, viewModelSubTitleGetLabel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, viewModelTitleGetLabel);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private boolean onChangeTitle(app.model.state.TextModel Title, int fieldId) {
        // Only fieldId 0 marks the bit. A report for any other property id returns false, so no
        // rebind is requested; the other onChange methods follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(app.button.ImageSource Image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadge(app.button.ImageSource Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.scoreboard2.TitledImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(app.model.state.TextModel Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x20 alone already selects every update in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 1:
                return onChangeImage((app.button.ImageSource) object, fieldId);
            case 2:
                return onChangeBadge((app.button.ImageSource) object, fieldId);
            case 3:
                return onChangeViewModel((app.scoreboard2.TitledImageSource) object, fieldId);
            case 4:
                return onChangeSubtitle((app.model.state.TextModel) object, fieldId);
        }
        return false;
    }
}
