/*
 * Binds a HeaderViewModel to a row with an icon and two text labels. The model is observed in slot
 * 1 and its logo, title and subtitle in slots 0, 2 and 3. Each notification sets one dirty bit,
 * and 0x10 means a full rebind. executeBindings rereads only the parts whose masks match,
 * re-registers those slots on what it read, and hands the values to the binding adapters. The
 * model's title is shown in subtitleView and its subtitle in titleView.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.account.form.HeaderViewModel;
import app.model.state.TextModel;

public class StatusItemBinding extends ItemCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = null;
    }

    public StatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // All four views are found by their rootLayout tags, since there are no includes or id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots. The root layout is index 0 and the icon index 1. The
        // two text views at indexes 2 and 3 go to superclass fields.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags mapBindings used to find these views are cleared now that the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // One bit per observed field or variable that still needs to be rebound
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches 0x13, 0x16 and 0x1a, so the icon and both labels are rebound.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled. Other ids return false, and a value that is not a
        // HeaderViewModel fails the cast.
        if (5 == variableId) {
            setViewModel((HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HeaderViewModel mViewModel) {
        // Slot 1 follows the mViewModel, and replacing it moves the listener off the old mViewModel.
        updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask, so a new model rereads the logo, title and subtitle.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 logo, 1 model, 2 title, 3 subtitle. Each
        // handler dirties its bit only for field id 0 and returns false otherwise.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ImageSource) object, fieldId);
            case 1 :
                return onItemChanged((HeaderViewModel) object, fieldId);
            case 2 :
                return onTitleChanged((TextModel) object, fieldId);
            case 3 :
                return onSecondaryTextChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(ImageSource Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(HeaderViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryTextChanged(TextModel SecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel ItemTitle = null;
        ImageSource ItemIconImageSource = null;
        HeaderViewModel mViewModel = this.mViewModel;
        TextModel ItemSecondaryText = null;

        // 0x1f covers all four slot bits and the full-rebind bit. With none set, no getter on the
        // model runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is iconView 0x1, mViewModel 0x2 and full 0x10. The iconView is reread whenever the mViewModel is
            // replaced or the iconView itself notifies.
            if ((dirtyFlags & 0x13L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Icon
                    ItemIconImageSource = mViewModel.getLogo();
                }
                // Keeps slot 0 registered on the current iconView. A null mViewModel detaches it, and the
                // adapter receives null.
                updateRegistration(0, ItemIconImageSource);
            }
            // 0x16 pairs the subtitleView bit 0x4 with the mViewModel and full-rebind bits.
            if ((dirtyFlags & 0x16L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.Title
                    ItemTitle = mViewModel.getTitle();
                }
                // A null title, as with a null model, unregisters slot 2 from the previous title.
                updateRegistration(2, ItemTitle);
            }
            // 0x1a pairs the secondary text bit 0x8 with the mViewModel and full-rebind bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.secondaryText
                    ItemSecondaryText = mViewModel.getSubTitle();
                }
                updateRegistration(3, ItemSecondaryText);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.bindImageInside(this.iconView, ItemIconImageSource, null);
        }
        // Example: the subtitle notifies and sets 0x8. Only 0x1a matches, so titleView is
        // relabeled from getSubTitle while the icon and subtitleView keep their values.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindLabel(this.titleView, ItemSecondaryText);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Bit 0x4 from the title slot reaches only this label.
            BindingAdapters.bindLabel(this.subtitleView, ItemTitle);
        }
    }
}
