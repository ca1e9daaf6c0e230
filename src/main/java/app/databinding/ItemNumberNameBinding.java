/*
 * Binds a Team to an icon and two text views: the logo goes to iconImage, the name to nameView and
 * the number to labelText. setViewModel, invalidateAll and the change callbacks set bits in
 * mDirtyFlags. executeBindings copies and clears them, re-reads only the properties whose bits
 * match, re-registers listeners on them and writes them to the views. Bits 0 to 2 track number,
 * logo and name, bit 3 the team, and bit 4 is the full-pass bit.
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

import app.button.ImageSource;
import app.model.state.TextModel;
import app.roster2.Team;

public class ItemNumberNameBinding extends ThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Text view from slot 3 for the team name; it is held here rather than passed to the base.
     */
    @NonNull
    private final TextView nameView;

    static {
        sViewsWithIds = null;
        sIncludes = null;
    }


    /**
     * mapBindings fills four slots; there are no includes and no id-only views.
     */
    public ItemNumberNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNumberNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local field ids, 0 to 3.
        super(bindingComponent, root, 4
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, which every read mask contains, so the first pass reads all
        // three properties.
        invalidateAll();
    }

    /**
     * Moves the registration at id 3 to the new team, then sets 0x8, which every read mask
     * contains, so all three properties are re-read. A null team leaves all three values null.
     */
    @Override
    public void setViewModel(@Nullable Team viewModel) {
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Example: the logo object reports a change, setting bit 0x2. Then 0x2 & 0x1f and 0x2 & 0x1a
     * are nonzero while 0x19 and 0x1c are zero, so only getLogo is read and only iconImage is
     * rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        TextModel viewModelName = null;
        ImageSource viewModelLogo = null;
        TextModel viewModelNumber = null;
        // Copy and clear under the lock, so a change arriving mid-pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Team viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.number
                        viewModelNumber = viewModel.getNumber();
                    }
                    // Registration happens even for null, dropping the listener on the previous
                    // number object.
                    updateRegistration(0, viewModelNumber);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logo
                        viewModelLogo = viewModel.getLogo();
                    }
                    updateRegistration(1, viewModelLogo);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(2, viewModelName);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindImageInside(this.iconImage, viewModelLogo, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindLabel(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.bindLabel(this.labelText, viewModelNumber);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With no included bindings, pending work means only a nonzero flag word.
     */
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
    public void invalidateAll() {
        // Assigns 0x10, replacing other bits, since that bit alone forces every property to be
        // re-read.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only variable id 5 is accepted and routed to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setViewModel((Team) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the number, logo and name objects, and 3 is the team itself.
        switch (localFieldId) {
            case 0 :
                return onChangeNumberText((TextModel) object, fieldId);
            case 1 :
                return onChangeImageValue((ImageSource) object, fieldId);
            case 2 :
                return onChangeNameText((TextModel) object, fieldId);
            case 3 :
                return onChangeNumbered((Team) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on field id 0 (whole object changed) and sets 0x4, the name bit; any other field
     * id is ignored.
     */
    private boolean onChangeNameText(TextModel viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageValue(ImageSource viewModelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberText(TextModel viewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-team change sets the same 0x8 bit as setViewModel, so all three properties are
     * re-read.
     */
    private boolean onChangeNumbered(Team viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
