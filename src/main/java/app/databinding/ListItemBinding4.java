/*
 * Concrete data binding for a list row that shows an icon, a title and a subtitle from an
 * ObservableButtonState and makes the whole row clickable. A new model, or a change reported by
 * the model or by an object it returns, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then re-reads only the affected getters, re-registers observers on what they
 * return, and updates only the views that depend on them.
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
import app.model.state.TextModel;
import app.resources.DimenTable;
import buttons.ObservableButtonState;
import app.ui.binding.ViewBindings2;

public class ListItemBinding4 extends ImageTwoTextBinding {

    /**
     * Both tables stay null because this layout has no included layouts and no extra views looked
     * up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ListItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views indexed as the
        // layout numbers them; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 with every bit set. This last step replaces it with 0x10 and
        // schedules the first full pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x10 appears in every mask in executeBindings, so this bit
        // alone rebinds all views.
        synchronized(this) {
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
        // Only variable id 5 maps to this binding; any other id returns false, so the caller knows
        // nothing was set.
        if (5 == variableId) {
            setViewModel((ObservableButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable ObservableButtonState ViewModel) {
        // Moves the observer in slot 2 to the new model, so its changes come back through
        // onFieldChange case 2; a null model just drops the old observer.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateRegistration. Slot 0 (icon) sets 0x1, slot 1
     * (subtitle) 0x2, slot 2 (view model) 0x4 and slot 3 (title) 0x8. Only fieldId 0, a
     * whole-object change, sets a bit; any other id returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((ImageSource) object, fieldId);
            case 1 :
                return onChangeSubtitle((TextModel) object, fieldId);
            case 2 :
                return onChangeItem((ObservableButtonState) object, fieldId);
            case 3 :
                return onChangeTitle((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ObservableButtonState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableButtonState viewModel = this.viewModel;
        ImageSource viewModelIcon = null;
        TextModel viewModelTitle = null;
        TextModel viewModelSubtitle = null;
        Action viewModelAction = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10 | 0x4 | 0x1: a full invalidation, a new view model or an icon change.
            // For example, setViewModel sets 0x4, so all four reads below run, while the elevation
            // step, gated on 0x10 alone, is skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.getIcon()
                    if (viewModel != null) {
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateRegistration(0, viewModelIcon);
            }
            // The action is read but not observed, so only a new view model or a full invalidation
            // rebinds the click.
            if ((dirtyFlags & 0x14L) != 0) {

                    // read viewModel.getAction()
                    if (viewModel != null) {
                        viewModelAction = viewModel.getAction();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // read viewModel.getSubtitle()
                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(1, viewModelSubtitle);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.getTitle()
                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                BindingAdapters.bindImage(this.imageView, viewModelIcon, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                ViewBindings2.bindClick(this.mboundView0, viewModelAction);
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Uses no model value, so it runs only on a full invalidation.
                ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(DimenTable.cardElevation));
        }
        if ((dirtyFlags & 0x16L) != 0) {

                BindingAdapters.bindLabel(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                BindingAdapters.bindLabel(this.titleText, viewModelTitle);
        }
    }
}
