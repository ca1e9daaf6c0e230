/*
 * Binds a SectionItemModel to a tappable row: a left image in iconImage, a title, a right image
 * and a click action on the root, plus a 25dp elevation and a white ripple background applied only
 * on a full refresh. Slots 0 to 3 observe the right image, title, left image and the entry,
 * setting bits 0x1 to 0x8, and 0x10 is the full-refresh bit. executeBindings calls only the
 * getters whose masks overlap the pending bits and applies each result to its view.
 */
package app.databinding;

import app.binding.BindingAdapters;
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
import app.button.ImageSource;
import app.moretab.SectionItemModel;
import resources.R;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class ScoreBinding extends IconItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Unlike iconImage, which the superclass receives, titleText and rightImage are held here,
     * from slots 2 and 3.
     */
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView rightImage;

    public ScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots; both static tables are null because this layout has no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rightImage = (ImageView) bindings[3];
        this.rightImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings checks, so it alone triggers a complete
                // pass, including the constant elevation and background.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setEntry((SectionItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntry(@Nullable SectionItemModel ViewModel) {
        // Slot 3 observes the entry; bit 0x8 is in every read mask, so a new entry refreshes all
        // views.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds getRightImage and slot 2 getLeftImage, whatever the handler names suggest.
        switch (localFieldId) {
            case 0 :
                return onLogoChanged((ImageSource) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
            case 2 :
                return onIconChanged((ImageSource) object, fieldId);
            case 3 :
                return onEntryChanged((SectionItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onLogoChanged(ImageSource ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit; other ids return false, as in
        // each handler here.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIconChanged(ImageSource ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEntryChanged(SectionItemModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change reported mid-pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionItemModel viewModel = this.viewModel;
        TextModel viewModelTitle = null;
        ImageSource viewModelIcon = null;
        ImageSource viewModelLogo = null;
        Action viewModelAction = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getRightImage();
                    }
                    updateRegistration(0, viewModelLogo);
            }
            // Example: a title change sets 0x2; only 0x1a overlaps it, so getTitle alone is called
            // and only titleText is rebound.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);
            }
            // getTap is read but never registered, so the click action refreshes only when the
            // entry is replaced or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.action
                        viewModelAction = viewModel.getTap();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.getLeftImage();
                    }
                    updateRegistration(2, viewModelIcon);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindImageInside(this.iconImage, viewModelIcon, null);
        }
        // With no entry, bindClick receives null.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings2.bindClick(this.mboundView0, viewModelAction);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            {
                View view = mboundView0;
                // getDimension gives the dp_25 resource in pixels for this device.
                float androidComponentsConstantDistance25dp = view.getResources().getDimension(R.dimen.dp_25);
                ViewBindings2.bindElevation(view, androidComponentsConstantDistance25dp);
            }
            {
                ConstraintLayout mboundView0ViewDataBindingGetColorFromResourceResCom = mboundView0;
                int mboundView0ViewDataBindingGetColorFromResourceResComCom = R.color.white;
                // R.color.white is resolved against the root view's context before
                // setRippleBackground receives it, with a null third argument.
                int mboundView0ViewDataBindingGetColorFromResourceResComDordetroResourcesRColorWhite = ViewDataBinding.getColorFromResource(mboundView0ViewDataBindingGetColorFromResourceResCom, mboundView0ViewDataBindingGetColorFromResourceResComCom);
                ViewExtensions.setRippleBackground(mboundView0ViewDataBindingGetColorFromResourceResCom, mboundView0ViewDataBindingGetColorFromResourceResComDordetroResourcesRColorWhite, null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                BindingAdapters.bindLabel(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.bindImageInside(this.rightImage, viewModelLogo, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
