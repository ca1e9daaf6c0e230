/*
 * Binds a PromoCard row. setRowModel stores and registers the card, and executeBindings reads its
 * submit button state, title, description, action button model, icon and hidden flag. It writes
 * these into actionButton, footerText, headerText, bodyText, iconView and the container's
 * visibility. Each observable it reads sits in a registration slot, and onFieldChange turns a
 * change in slot n into dirty bit 1 shifted left by n. Both enabled flags pick an alpha of 1.0 or
 * 0.4. All dirty-flag access locks on the binding, and executeBindings clears the flags before
 * reading the model.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.common.view.LoadingButton;

import app.model.PromoCard;

/**
 * Binds a PromoCard into a header, icon, join button, sub text and footerText, and toggles the
 * container's visibility. Dirty bits: 0x1 button state, 0x2 footerText, 0x4 description, 0x8 footerText
 * state, 0x10 icon, 0x20 row model, 0x40 full rebind.
 */
public class PostGameUnlockQuestionBinding extends CaptionRowBinding  {

    /**
     * No included layouts. The linear layout is collected by its view id into slot 6 rather than
     * by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.linear_layout, 6);
    }

    /**
     * The root ConstraintLayout from slot 0, kept here rather than in CaptionRowBinding; only its
     * visibility is bound.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    // pending-rebind bits: one per observed value, plus one that forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    public PostGameUnlockQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 container, 1 icon, 2 footerText, 3 header, 4 join button, 5 sub text, 6 linear
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 6 gives registration slots 0 to 5, one per case in onFieldChange; slot 6
     * of the bindings array is a view, not an observed value. The bound views have their tags
     * cleared and the root is tagged. invalidateAll then swaps the all-ones start value for the
     * full-rebind bit.
     */
    private PostGameUnlockQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (LoadingButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.headerText.setTag(null);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every read mask includes; it is also the only bit that reaches the
     * constant styling block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 5 is routed to setRowModel with a PromoCard cast; any other id returns false.
     */
    @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setRowModel((app.model.PromoCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the card in slot 5 so its own notifications set 0x20, then marks 0x20, notifies
     * property 5 and requests a rebind. 0x20 is in every read mask, so all outputs except the
     * constant styling are recomputed.
     */
    @Override
    public void setRowModel(@Nullable PromoCard ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Slots are 0 submit button state, 1 title, 2 description, 3 action button model, 4 icon and 5
     * the card. The handlers mark bits 0x1 to 0x20 in that order and ignore every fieldId other
     * than 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((app.button.ButtonState) object, fieldId);
            case 1 :
                return onChangeTitle((app.model.state.TextModel) object, fieldId);
            case 2 :
                return onChangeDescription((app.model.state.TextModel) object, fieldId);
            case 3 :
                return onChangeTitleState((app.indicator.ButtonViewModel) object, fieldId);
            case 4 :
                return onChangeIcon((app.button.ImageSource) object, fieldId);
            case 5 :
                return onChangeViewModel((app.model.PromoCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(app.button.ButtonState Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(app.model.state.TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(app.model.state.TextModel Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleState(app.indicator.ButtonViewModel TitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(app.button.ImageSource Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.model.PromoCard ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot and clear happen in one locked step, so notifications arriving during the pass
     * are kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.PromoCard viewModel = mViewModel;
        app.button.ImageSource icon = null;
        app.button.ButtonState enabled = null;
        boolean boolViewModelSTitleEnabled = false;
        app.indicator.ButtonViewModel titleState = null;
        app.model.state.TextModel description = null;
        boolean enabledIsEnabled = false;
        boolean viewModelSTitleEnabled = false;
        app.model.state.TextModel footerText = null;
        float TwoTextBindingalpha8PrimaryVisibleAlpha = 0f;
        float CaptionRowBindingalpha6PrimaryVisibleAlpha = 0f;

        // For example, if only the submit button state changes, dirty is 0x1. The 0x61 block
        // (full, row, button) re-reads it and recomputes the alpha, while 0x62, 0x64, 0x68, 0x70
        // and 0x60 all miss, so only actionButton is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // A null card or null button state leaves enabledIsEnabled false after
                    // unboxing, giving the button 0.4 alpha; only an enabled state yields 1.0.
                    if (viewModel != null) {
                        // read viewModel.buttonState
                        enabled = viewModel.getSubmitButton();
                    }
                    updateRegistration(0, enabled);


                    // read viewModel.buttonState.enabled
                    enabledIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled != null ? enabled.isEnabled() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(enabledIsEnabled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (enabledIsEnabled) ? (1.0f) : (0.4f)
                    CaptionRowBindingalpha6PrimaryVisibleAlpha = ((enabledIsEnabled) ? (1.0f) : (0.4f));
            }
            // 0x62 = full rebind | row model | footerText.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        footerText = viewModel.getTitle();
                    }
                    updateRegistration(1, footerText);
            }
            // 0x64 is full rebind, row model and description.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        description = viewModel.getDescription();
                    }
                    updateRegistration(2, description);
            }
            // 0x68 = full rebind | row model | footerText state.
            if ((dirtyFlags & 0x68L) != 0) {

                    // Same null rule as the button: no footerText state means false, so the sub text
                    // drops to 0.4 alpha.
                    if (viewModel != null) {
                        // read viewModel.titleState
                        titleState = viewModel.getActionButton();
                    }
                    updateRegistration(3, titleState);


                    // read viewModel.titleState.enabled
                    viewModelSTitleEnabled = androidx.databinding.ViewDataBinding.safeUnbox(titleState != null ? titleState.isEnabled() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelSTitleEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModelSTitleEnabled) ? (1.0f) : (0.4f)
                    TwoTextBindingalpha8PrimaryVisibleAlpha = ((viewModelSTitleEnabled) ? (1.0f) : (0.4f));
            }
            // 0x70 is full rebind, row model and icon.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        icon = viewModel.getIcon();
                    }
                    updateRegistration(4, icon);
            }
            // 0x60 is only full rebind and row model. The hidden flag has no slot of its own, so
            // it is re-read only when the card is set or notifies; a null card or null result
            // unboxes to false.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read viewModel.isHidden()
                    boolViewModelSTitleEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The description, not the footerText, fills headerText.
            BindingAdapters.bindLabel(this.headerText, description);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdapters.bindImageInside(this.iconView, icon, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // setAlpha runs only when the build SDK is at least 11, but the button model is handed
            // over either way.
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(CaptionRowBindingalpha6PrimaryVisibleAlpha);
            }
            this.actionButton.setViewModel(enabled);
        }
        // Runs only on a full rebind from the constructor or invalidateAll. It applies a constant
        // 2dp elevation to the action button, and gives bodyText the elevation dimension and a
        // ripple background from the ripple colour.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindings2.bindElevationDp(this.actionButton, 2.0f);
            ViewBindings2.bindElevation(this.bodyText, this.bodyText.getResources().getDimension(app.resources.DimenIds.elevation));
            app.ui.binding.ListBindingAdapters.setRippleBackground(this.bodyText, getColorFromResource(this.bodyText, app.resources.ColorIds.ripple), null);
        }
        // The container's visibility follows the unboxed isHidden() value read above.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindings2.bindVisibility(this.container, boolViewModelSTitleEnabled);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.bodyText.setAlpha(TwoTextBindingalpha8PrimaryVisibleAlpha);
            }
            // The sub text gets its text from the footerText state and its alpha from that state's
            // enabled flag.
            BindingAdapters.bindButtonText(this.bodyText, titleState);
        }
        // The card's title, held in the local named footerText, fills the footerText view.
        if ((dirtyFlags & 0x62L) != 0) {

            BindingAdapters.bindLabel(this.footerText, footerText);
        }
    }
}
