/*
 * Binds a SimpleDialogView into a scrollable dialog layout. Its close button's text goes into
 * titleView and its title label into footerView, and a fixed text colour and corner radius are
 * applied on a full bind. Three observable slots are used: the close button (slot 0, bit 0x1), the
 * title (slot 1, bit 0x2) and the view model itself (slot 2, bit 0x4), with 0x8 for a full bind.
 * setViewModel and change callbacks set bits and request a rebind. executeBindings then takes the
 * bits under the lock, reads and re-registers only the children whose masks match, and applies the
 * matching updates.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.model.detail.SimpleDialogView;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import ui.statusbar.ViewExtensionsKt;

public class ToolbarScrollBinding extends ScrollContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four id'd views have no binding expression; listing them lets mapBindings still
        // place them, at indices 4 to 7 of the 8-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_toolbar, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    public ToolbarScrollBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the slot ids 0 to 2.
        super(bindingComponent, root, 3
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ScrollView) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[4]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-bind bit, so the labels and styling are applied at
        // creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because it is part of every mask in executeBindings: 0xd,
                // 0xe and 0x8.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; other ids return false, and a value that is not a
        // SimpleDialogView fails the cast.
        if (5 == variableId) {
            setViewModel((SimpleDialogView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SimpleDialogView viewModel) {
        // Slot 2 observes the view model itself, so its whole-object changes also reach bit 0x4
        // through onFieldChange.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarModel((ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeTitleData((TextModel) object, fieldId);
            case 2 :
                return onChangeSubtitleData((SimpleDialogView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarModel(ButtonViewModel ViewModel, int fieldId) {
        // Only field id 0 marks a change; any other property id returns false and schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleData(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleData(SimpleDialogView SimpleDialogView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        ButtonViewModel viewModelCloseButton = null;
        SimpleDialogView viewModel = this.mViewModel;
        TextModel viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1, so the close button is read again on a full bind, a new view
            // model or its own change, but not when only the title changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelCloseButton = viewModel.getCloseButton();
                    }
                    updateRegistration(0, viewModelCloseButton);
            }
            // 0xe = 0x8 | 0x4 | 0x2. Worked case: a title-only change gives 0x2, so this block
            // runs, the close-button block above does not, and only footerView is rebound below.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);
            }
        }
        // Uses the same mask as the read, so a close button left null on a title-only pass never
        // reaches titleView.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindButtonText(this.titleView, viewModelCloseButton);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full bind; the colour is looked up from resources, and the corner
            // radius goes on the ConstraintLayout at index 1, not the root FrameLayout.
            this.titleView.setTextColor(ViewDataBinding.getColorFromResource(this.titleView, R.color.text_dialog));
                ViewExtensionsKt.setCornerRadius(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model, the title is null and footerView is bound to a null label.
            BindingAdapters.bindLabel(this.footerView, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
