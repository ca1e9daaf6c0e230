/*
 * Binds a LabeledViewModel through dirty bits. Setters and change callbacks OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, re-reads only the labels they cover, moves listeners onto the current TextModels and
 * rebinds only the matching text. The view model is registered as local field 2 and its two labels
 * as fields 0 and 1, matching onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;

/**
 * Binds a LabeledViewModel to a ConstraintLayout root with two TextViews: viewModel.valueLabel is
 * shown in titleView and viewModel.titleLabel in titleText.
 */
public class ProfileCardBinding extends PlayerAttributesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;

    public ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses three slots for the root, the inherited titleText and the local titleView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 1 goes to the base class as titleText, slot 0 is the root and slot 2 is titleView.
     */
    private ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 3
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which both masks include, so the next pass rebinds both texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 5, as a LabeledViewModel, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LabeledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model as local field 2, marks bit 0x4 and schedules a rebind of both
     * labels.
     */
    @Override
    public void setViewModel(@Nullable LabeledViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes by local field: 0 is the value label, 1 the title label and 2 the view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onSubtitleChanged((TextModel) object, fieldId);
            case 2 :
                return onViewModelChanged((LabeledViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 holds the value label; a whole-object change, field id 0, sets bit 0x1.
     */
    private boolean onTitleChanged(TextModel TitleLabel, int fieldId) {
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

    /**
     * Field 1 holds the title label; this sets bit 0x2.
     */
    private boolean onSubtitleChanged(TextModel SubtitleLabel, int fieldId) {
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

    /**
     * Sets bit 0x4 for the view model itself.
     */
    private boolean onViewModelChanged(LabeledViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means changes made during the pass schedule a new
        // one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabeledViewModel viewModel = this.mViewModel;
        // viewModel.valueLabel
        TextModel valueLabel = null;
        // viewModel.titleLabel
        TextModel titleLabel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bit 0 (value label), bit 2 (view model) and bit 3 (full rebind), and 0xe is
            // bit 1 (title label), bit 2 and bit 3; a change to the title label alone sets 0x2, so
            // only titleText is rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.valueLabel
                        valueLabel = viewModel.getValueLabel();
                    }
                updateRegistration(0, valueLabel);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleLabel
                        titleLabel = viewModel.getTitleLabel();
                    }
                updateRegistration(1, titleLabel);
            }
        }
        // Each write uses the same mask as its read, so a label that was not touched keeps its
        // current text instead of being set to the null default.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.bindLabel(this.titleView, valueLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.bindLabel(this.titleText, titleLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.valueLabel
        flag 1 (0x2L): viewModel.titleLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
