/*
 * Binds a SwitchGroupItem to a section: a title above a RecyclerView of labelled switches.
 * setSection stores the item in mViewModel, registers it in slot 0 and marks bit 0x1. The title
 * object is registered in slot 1 and marks 0x2 when it signals. executeBindings snapshots and
 * clears the bits, then reads the switch list, the enabled state and the title. It sets the title
 * text, dims the title when the section is disabled, and submits the list.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.settings3.SwitchGroupItem;
import app.model.state.TextModel;
import app.ui.binding.ViewExtensions;

public class ListSectionBinding extends RecyclerViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;

    
    private final LinearLayout mboundView0;
    private final TextView titleView;
    
    private long mDirtyFlags = -1L;

    public ListSectionBinding(DataBindingComponent bindingComponent,
            View root) {
        // Three binding slots: 0 the root layout, 1 the title, 2 the RecyclerView passed to the
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private ListSectionBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two observed local fields: 0 the section, 1 its title.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 =
                (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit; it is part of both masks 0x7 and 0x5, so the
                // first pass reads everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only accepted variable; any other id returns false.
        if (5 == variableId) {
            setSection((SwitchGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSection(SwitchGroupItem Section) {
        // Slot 0 listens to the section itself; a change from it comes back through
        // onSectionChanged as 0x1.
        updateRegistration(0, Section);
        this.mViewModel = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSectionChanged((SwitchGroupItem) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onSectionChanged(SwitchGroupItem Section, int fieldId) {
        // Only field id 0 sets the bit; other property ids return false, and the same holds for
        // onTitleChanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change during this pass sets new bits and gets
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List sectionLabeledSwitches = null;
        TextModel section1Title = null;
        float sectionEnabledAlpha = 0.0f;
        SwitchGroupItem section = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 (section or full invalidate) rereads the list and the enabled state; a
            // title-only change (0x2) skips them.
            if ((dirtyFlags & 0x5L) != 0) {
                    Boolean sectionIsEnabled = null;

                    if (section != null) {
                        // read section.labeledSwitches
                        sectionLabeledSwitches = section.getLabeledSwitches();
                        // read section.isEnabled
                        sectionIsEnabled = section.isEnabled();
                    }
                    // safeUnbox turns a null section or null isEnabled into false, so with no
                    // section the title is drawn at 0.4 alpha.
                    boolean sectionEnabled = ViewDataBinding.safeUnbox(sectionIsEnabled);
                    if((dirtyFlags & 0x5L) != 0) {
                        if(sectionEnabled) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read sectionEnabled ? 1.0f : 0.4f
                    sectionEnabledAlpha = ((sectionEnabled) ? (1.0f) : (0.4f));
            }

                    // The title is read on any of the three bits, so a title change picks up the
                    // current title object from the section.
                    if (section != null) {
                        // read section.title
                        section1Title = section.getTitle();
                    }
                // Moves slot 1 to the current title object, or to null when the section is null.
                updateRegistration(1, section1Title);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.bindLabel(this.titleView, section1Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // View.setAlpha exists from API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(sectionEnabledAlpha);
            }
            // When there is no section, a null list is submitted.
            ViewExtensions.submitList(this.recyclerView, sectionLabeledSwitches);
        }
    }

    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): section.title
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): section.isEnabled == false
        flag 4 (0x10L): section.isEnabled == true
    flag mapping end*/
}
