/*
 * Binds one TextModel to a single label. setItem, or a change notification from that model, sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags and rebinds the label when
 * either bit is set.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.model.state.TextModel;

public class CaptionBinding extends TitleBinding3  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so the bindings array holds only the tagged label at index
        // 0.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public CaptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which watches the item.
        super(bindingComponent, root, 1
            , (TextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the first pass, or a requested full rebind, to run even when no item
                // was set, in which case a null item is bound.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((TextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(TextModel Item) {
        // Watches the new item in slot 0 so its notifications reach onCaptionChanged; replacing
        // the item drops the old observer.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCaptionChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onCaptionChanged(TextModel Caption, int fieldId) {
        // Field id 0 is the only id acted on; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No getter is read here, so nothing needs re-registration; the label adapter receives the
        // whole model.
        TextModel item = mItem;

        // 0x3 matches either bit, so both a model change and a full rebind rewrite the label.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindLabel(this.titleText, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
