/*
 * Binds a DialogState to a details screen made of images, a header label and an included error
 * view with a retry action. setViewModel or setVariable stores the state and raises a dirty bit.
 * executeBindings then reads each child value that the raised bits call for, re-registers a
 * listener on it and pushes it to its view through BindingAdapters or SwitchAndImageBindings.
 * Child objects report changes through onFieldChange, which maps each local field id to its own
 * bit in mDirtyFlags, so a later pass rebinds only that view. The included error binding shares
 * this binding's lifecycle owner, invalidation and pending-binding check.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.DialogState;
import app.button.ErrorState2;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdTable;
import app.ui.binding.SwitchAndImageBindings;

import com.dordetro.app.common.view.VerticalScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class GameDetailsBinding3 extends ScreenBinding {

    /**
     * Included-layout table: slot 0, the root, holds the error-view layout, and its binding lands
     * in slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 10 to 16, so mapBindings can find
     * those views by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * One bit per observable. Bits 0x1 to 0x40 are the seven child values of the state (local
     * fields 0 to 6), 0x80 is the state itself and 0x100 is a full rebind. Every read and write
     * happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included error view from slot 9. It receives the state's error value and is
     * run at the end of every executeBindings.
     */
    private final TextImageTextBinding errorViewBinding;
    /**
     * Binding over slot 8, or null when the layout has no view there.
     */
    private final LinearItemBinding shimmerBinding;
    /**
     * Text view from slot 6 that shows the collapsed title.
     */
    private final TextView headerText;

    static {
        // Sized 17 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"common_error_view_with_retry"}, new int[] {9}, new int[] {ResourceIdTable.common_error_view_with_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.scrollView, 10);
        sViewsWithIds.put(ResourceIdGroupFive.contentLayout, 11);
        sViewsWithIds.put(ResourceIdGroupFive.space, 12);
        sViewsWithIds.put(ResourceIdGroupFive.headerLayout, 13);
        sViewsWithIds.put(ResourceIdGroupFive.webView, 14);
        sViewsWithIds.put(ResourceIdGroupFive.webViewContainer, 15);
        sViewsWithIds.put(ResourceIdGroupFive.dividerView, 16);
    }
    public GameDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 17-slot array: tagged views by their
        // tag index, id-only views through sViewsWithIds, and the include in slot 9.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GameDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 8,
                (ShimmerFrameLayout) objects[4]
                , (ImageView) objects[1]
                , (ImageView) objects[7]
                , (ImageView) objects[5]
                , (ConstraintLayout) objects[13]
                , (Space) objects[12]
                , (ConstraintLayout) objects[11]
                , (ImageView) objects[3]
                , (ImageView) objects[2]
                , (ConstraintLayout) objects[0]
                , (VerticalScrollView) objects[10]
                , (ConstraintLayout) objects[15]
                , (View) objects[16]
                , (WebView) objects[14]
        );
        // Clears the tags that mapBindings used to find these views, which leaves their tag
        // property free once binding is set up.
        this.shimmerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.badgeImage.setTag(null);
        this.avatarImage.setTag(null);
        this.bannerImage.setTag(null);
        this.closeImage.setTag(null);
        this.errorViewBinding = (TextImageTextBinding) objects[9];
        // Registering it as contained sends its rebind requests through this binding.
        setContainedBinding(this.errorViewBinding);
        Object child = objects[8];
        // Slot 8 is optional. When a view is there, LinearItemBinding.inflate builds a binding
        // over it.
        this.shimmerBinding = (child != null) ? LinearItemBinding.inflate((View)child) : null;
        this.headerText = (TextView) objects[6];
        this.headerText.setTag(null);
        this.footerLayout.setTag(null);
        this.setRootTag(root);
        // This must run after errorViewBinding is assigned, because invalidateAll also invalidates
        // that included binding. It replaces the -1 initial flags with the single full-rebind bit
        // 0x100.
        invalidateAll();
    }

    @Override
    public void setViewModel(DialogState viewModel) {
        // Registers the state as local field 7, so its own change notifications arrive in
        // onFieldChange case 7. Passing null drops the old registration.
        updateRegistration(7, viewModel);
        this.mViewModel2 = viewModel;
        synchronized (this) {
            // Only bit 0x80 is raised, but every child mask in executeBindings includes it, so all
            // seven children are re-read from the new state.
            mDirtyFlags |= 0x80L;
        }
        // 5 is the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Ids outside 0 to 7 return false
        // and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeImage((ImageSource) object, fieldId);
            case 2 :
                return onChangeContent((ButtonViewModel) object, fieldId);
            case 3 :
                return onChangeTitle((TextModel) object, fieldId);
            case 4 :
                return onChangeHeaderImage((ImageSource) object, fieldId);
            case 5 :
                return onChangeBanner((ImageSource) object, fieldId);
            case 6 :
                return onChangeError((ErrorState2) object, fieldId);
            case 7 :
                return onChangeDetails((DialogState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(ButtonViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the bit. Any other field id returns false, so no rebind is
        // requested for it. The same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 belongs to the close-button value, which executeBindings registers as
                // local field 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderImage(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(ImageSource ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ErrorState2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetails(DialogState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so notifications that arrive while views
        // are being updated raise bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once per pass. If it is null, every child stays null and each view
        // whose bit is raised is bound with null.
        DialogState viewModel = this.mViewModel2;
        ImageSource viewModelImage = null;
        ImageSource viewModelHeaderImage = null;
        ButtonViewModel viewModelContentCloseButton = null;
        ImageSource viewModelLogoImage = null;
        ImageSource viewModelBanner = null;
        ErrorState2 viewModelError = null;
        ButtonViewModel viewModelCloseButton = null;
        TextModel viewModelTitleCollapsedTitle = null;

        // 0x1ff covers all nine bits. With none raised, nothing is re-read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is its child's bit plus 0x80 (new state) and 0x100 (full rebind). Example:
            // a change to the collapsed title alone leaves 0x8. Then 0x8 & 0x181 is 0 and 0x8 &
            // 0x188 is 0x8, so only getCollapsedTitle is re-read and only headerText is rebound.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelCloseButton = viewModel.getCloseButton();
                    }
                    // Re-points local field 0 at the current close button, so a replaced child
                    // stops reporting changes. With a null state the registration is set to null.
                    updateRegistration(0, viewModelCloseButton);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderImage = viewModel.getHeaderBackgroundImage();
                }
                updateRegistration(1, viewModelHeaderImage);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelContentCloseButton = viewModel.getCollapsedCloseButton();
                }
                updateRegistration(2, viewModelContentCloseButton);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    viewModelTitleCollapsedTitle = viewModel.getCollapsedTitle();
                }
                updateRegistration(3, viewModelTitleCollapsedTitle);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelLogoImage = viewModel.getLogoImage();
                }
                updateRegistration(4, viewModelLogoImage);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelBanner = viewModel.getHeaderImage();
                }
                updateRegistration(5, viewModelBanner);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelError = viewModel.getError();
                }
                updateRegistration(6, viewModelError);
            }
        }
        // Each view update uses the same mask as the read above it, so a local left null because
        // its bit was clear is never pushed to a view.
        if ((dirtyFlags & 0x182L) != 0) {
            // logoImage shows the header background image, center-cropped.
            BindingAdapters.bindImageCenterCrop(this.logoImage, viewModelHeaderImage, null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            SwitchAndImageBindings.bindImage(this.badgeImage, viewModelCloseButton);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            SwitchAndImageBindings.bindImage(this.avatarImage, viewModelContentCloseButton);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.bindImageCenterCrop(this.bannerImage, viewModelBanner, null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // closeImage shows the state's logo image.
            BindingAdapters.bindImageCenterCrop(this.closeImage, viewModelLogoImage, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The error value is handed to the included error view.
            this.errorViewBinding.setViewModel(viewModelError);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.bindLabel(this.headerText, viewModelTitleCollapsedTitle);
        }
        // Runs the included binding's own pending work on every pass, after its variable has been
        // set.
        ViewDataBinding.executeBindingsOn(this.errorViewBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any partial bits are replaced by the full-rebind
            // bit, which every mask covers.
            mDirtyFlags = 0x100L;
        }
        // Invalidating the included binding as well keeps its views refreshed in the same pass.
        this.errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when only the included error binding has work.
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout. Any other id returns false and leaves the
        // binding unchanged.
        if (5 == variableId) {
            setViewModel((DialogState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included error binding gets the same owner, so both observe with the same lifecycle.
        this.errorViewBinding.setLifecycleOwner(lifecycleOwner);
    }
}
