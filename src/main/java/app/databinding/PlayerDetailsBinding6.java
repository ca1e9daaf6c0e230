/*
 * Binds an AccountView to a card made of a title text, two Lottie views and two child bindings,
 * one for the header and one for the error view. Observer callbacks and setViewModel only OR bits
 * into dirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads just
 * the covered parts of the view model, re-registers observers on the returned objects and applies
 * them, then runs the child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * forward to both child bindings so the parent and the children stay in step.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.button.LoadingState;
import app.home2.AccountView;
import app.home2.MemberCard;
import app.viewmodel2.Tag;
import app.indicator.ButtonViewModel;
import res.R;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class PlayerDetailsBinding6 extends ContentLayoutBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIncludes;
    @NonNull
    private final LottieAnimationView imageView;
    @NonNull
    private final TextImageTextBinding cardBinding;
    @NonNull
    private final LottieAnimationView refreshView;
    @NonNull
    private final ConstraintLayout rootLayout6;
    /**
     * The bits are 1 loading, 2 account button, 4 account loading, 8 error-view slot, 16 member
     * card, 32 button indicator, 64 error and 128 view model. After construction all access
     * happens inside synchronized (this).
     */
    private long dirtyFlags;

    static {
        // The header card and the error view are included into the container at index 1
        includedLayouts = new IncludedLayouts(7);
        // Indices 5 and 6 are the positions in the mapBindings array where these included bindings
        // land; the constructor casts them to includedHeader and cardBinding.
        includedLayouts.setIncludes(1, new String[]{"more_header_card", "common_error_view_with_retry"}, new int[]{5, 6}, new int[]{R.layout.more_header_card, R.layout.common_error_view_with_retry});
        sparseIncludes = null;
    }

    public PlayerDetailsBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound entries in the layout, while the private constructor passes 8
        // observer slots to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIncludes));
    }

    private PlayerDetailsBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings[1] becomes the superclass container rootLayout and bindings[0] the outer
        // rootLayout6. Each setContainedBinding call ties a child binding to this parent.
        super(bindingComponent, root, 8, (TextView) bindings[3], (ContentCardBinding) bindings[5], (ConstraintLayout) bindings[1]);
        dirtyFlags = -1L;
        titleText.setTag(null);
        setContainedBinding(includedHeader);
        rootLayout.setTag(null);
        rootLayout6 = (ConstraintLayout) bindings[0];
        rootLayout6.setTag(null);
        cardBinding = (TextImageTextBinding) bindings[6];
        setContainedBinding(cardBinding);
        imageView = (LottieAnimationView) bindings[2];
        imageView.setTag(null);
        refreshView = (LottieAnimationView) bindings[4];
        refreshView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(AccountView object, int fieldId) {
        // Every onChange method here follows this pattern: field id 0 sets the method's bit and
        // returns true, and any other id returns false without touching the flags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LoadingState object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(MemberCard object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeError(ErrorState2 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(ContentCardBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(LoadingState object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean visible = false;
        Tag imageTag = null;
        MemberCard state = null;
        ErrorState2 error = null;
        LoadingState isLoading = null;
        LoadingState loading2 = null;
        ButtonViewModel title = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountView viewModel = this.viewModel;
        // 503 is the union of every mask below. Each mask is one field bit plus 128 and 256, so a
        // new view model or a full rebind recomputes everything. For example, an indicator change
        // sets bit 32 and passes only 416, so just the end drawable is reloaded.
        if ((dirtyFlags & 503) != 0) {
            if ((dirtyFlags & 385) != 0) {
                isLoading = viewModel != null ? viewModel.getLoading() : null;
                // updateRegistration moves observer slot 0 onto the newly read LoadingState, so
                // its later changes call onFieldChange with index 0 and set bit 1.
                updateRegistration(0, isLoading);
            }
            if ((dirtyFlags & 386) != 0) {
                title = viewModel != null ? viewModel.getShowAccountButton() : null;
                updateRegistration(1, title);
            }
            if ((dirtyFlags & 388) != 0) {
                loading2 = viewModel != null ? viewModel.getShowAccountLoading() : null;
                updateRegistration(2, loading2);
            }
            if ((dirtyFlags & 400) != 0) {
                state = viewModel != null ? viewModel.getClub1909MemberCard() : null;
                updateRegistration(4, state);
            }
            if ((dirtyFlags & 416) != 0) {
                ImageSource showAccountButtonIndicator = viewModel != null ? viewModel.getShowAccountButtonIndicator() : null;
                updateRegistration(5, showAccountButtonIndicator);
                // A null indicator leaves imageTag null, and bindEndDrawable then receives that
                // null.
                if (showAccountButtonIndicator != null) {
                    imageTag = showAccountButtonIndicator.getImageResource();
                }
            }
            if ((dirtyFlags & 384) != 0) {
                // A null view model or a null flag unboxes to false, which shows the whole card.
                visible = safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
            if ((dirtyFlags & 448) != 0) {
                error = viewModel != null ? viewModel.getError() : null;
                updateRegistration(6, error);
            }
        }
        // Each apply step reuses the mask of its compute step, so a local still at its null or
        // false default is never pushed to a view.
        if ((dirtyFlags & 416) != 0) {
            ViewBindings2.bindEndDrawable(this.titleText, imageTag);
        }
        // Only bit 256 reaches this step, and only invalidateAll sets it, so the fixed corner
        // radius of 8 and the 12 dp elevation are applied once per full rebind.
        if ((dirtyFlags & 256) != 0) {
            ViewExtensions.setCornerRadius(this.titleText, 8);
            ViewBindings2.bindElevationDp(this.rootLayout, 12.0f);
        }
        if ((dirtyFlags & 386) != 0) {
            BindingAdapters.bindButtonText(this.titleText, title);
        }
        if ((dirtyFlags & 400) != 0) {
            // The child receives its value here and is run by executeBindingsOn at the end of this
            // method, so it updates in the same pass.
            this.includedHeader.setViewModel(state);
        }
        if ((dirtyFlags & 384) != 0) {
            ViewBindings2.bindVisibility(this.rootLayout6, visible);
        }
        if ((dirtyFlags & 448) != 0) {
            this.cardBinding.setViewModel(error);
        }
        if ((dirtyFlags & 385) != 0) {
            BindingAdapters.bindLottieVisibility(this.imageView, isLoading);
        }
        if ((dirtyFlags & 388) != 0) {
            BindingAdapters.bindLottieVisibility(this.refreshView, loading2);
        }
        // The children run last, after this pass has handed them their new values.
        executeBindingsOn(this.includedHeader);
        executeBindingsOn(this.cardBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the parent reports pending until both
        // children are bound.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 256 requests a full rebind; the lower bits track the observed fields
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        // The children are invalidated as well, so a full rebind of the parent also refreshes the
        // header and the error view.
        this.includedHeader.invalidateAll();
        this.cardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountView viewModel) {
        // Slot 7 observes the view model itself; its notifications set bit 128 through
        // onChangeViewModel, which passes every mask.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the observer slot given to updateRegistration, and each case casts to the type
        // stored in that slot.
        switch (index) {
            case 0:
                return onChangeIsLoading((LoadingState) object, fieldId);
            case 1:
                return onChangeTitle((ButtonViewModel) object, fieldId);
            case 2:
                return onChangeLoading((LoadingState) object, fieldId);
            case 3:
                return onChangeErrorView((ContentCardBinding) object, fieldId);
            case 4:
                return onChangeState((MemberCard) object, fieldId);
            case 5:
                return onChangeImage((ImageSource) object, fieldId);
            case 6:
                return onChangeError((ErrorState2) object, fieldId);
            case 7:
                return onChangeViewModel((AccountView) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so both child bindings observe with the same lifecycle owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.cardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((AccountView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
