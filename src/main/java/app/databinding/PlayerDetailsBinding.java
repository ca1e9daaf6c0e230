/*
 * Feeds a PlayerAttributes model into four included child layouts: three attribute-item rows and a
 * rink layout. setGroupModel, or a change in one of the observed parts, sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then re-reads the age, height and weight rows only when
 * their bits call for it, hands them and the whole model to the child bindings, and runs every
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each fan out
 * to the same four children, and every method here touches dirtyFlags only while holding the lock
 * on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.buttonlist.PlayerAttributes;
import app.deeplink2.LabeledViewModel;
import app.resources.LayoutIds;

// Binds player detail data to the included attribute rows and rink binding, forwarding updates to the child bindings.
public class PlayerDetailsBinding extends GroupBinding {

    /**
     * Five slots: 0 is the root ConstraintLayout and 1 to 4 hold the included layouts listed in
     * the static block below.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);

    private static final SparseIntArray VIEW_IDS;

    /**
     * Bits 0x1 to 0x40 stand for observable slots 0 to 6, as set by the on...Changed handlers, and
     * 0x80 forces a full pass; invalidateAll in the constructor replaces the initial all-ones
     * value with 0x80.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final PlayerAttributesItemBinding rinkContent;

    static {
        // All four includes sit under slot 0, the root; slots 1 to 3 reuse one attribute-item
        // layout, and slot 4 takes the rink layout.
        INCLUDES.setIncludes(
            0,
            new String[]{"player_details_main_attributes_item", "player_details_main_attributes_item", "player_details_main_attributes_item", "player_details_rink"},
            new int[]{1, 2, 3, 4},
            new int[]{LayoutIds.player_details_main_attributes_item, LayoutIds.player_details_main_attributes_item, LayoutIds.player_details_main_attributes_item, LayoutIds.player_details_rink}
        );
        VIEW_IDS = null;
    }

    public PlayerDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    // Registers the included child bindings, clears the root tag and schedules the first binding pass.
    private PlayerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            7,
            (PlayerAttributesItemBinding) bindings[1],
            (PlayerAttributesItemBinding) bindings[2],
            (MultiImageBinding) bindings[4]
        );
        // setContainedBinding links each child to this binding; all four are linked before
        // invalidateAll runs, which in turn calls invalidateAll on each of them.
        setContainedBinding(this.firstGroup);
        setContainedBinding(this.secondGroup);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rinkContent = (PlayerAttributesItemBinding) bindings[3];
        setContainedBinding(this.rinkContent);
        setContainedBinding(this.headerGroup);
        setRootTag(root);
        invalidateAll();
    }

    // Marks the PlayerAttributes model dirty.
    private boolean onDetailsChanged(PlayerAttributes observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 0x40 is the same bit that setGroupModel sets, so a change inside the current model
            // re-reads all three rows just as a new model would.
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onRinkChanged(PlayerAttributesItemBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onSecondAttributeChanged(LabeledViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onRinkDetailsChanged(PlayerAttributesItemBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onFirstAttributeChanged(LabeledViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onThirdAttributeChanged(LabeledViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onHeaderChanged(MultiImageBinding observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    // Pushes the height, weight and age rows and the group model into the child bindings, then executes them.
    @Override
    protected void executeBindings() {
        long localDirty;
        PlayerAttributes group;
        LabeledViewModel ageRow = null;
        LabeledViewModel heightRow = null;
        LabeledViewModel weightRow = null;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets bits for the
            // next pass rather than being lost.
            localDirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        group = this.mViewModel;
        // 0xd6 is the union of the three row masks below; each is the row's own bit plus 0x40
        // (model) and 0x80 (full pass). E.g. 0xc2 = 0x80|0x40|0x2: height is re-read when the
        // model changes, or when the height row registered in slot 1 reports a change through
        // onSecondAttributeChanged.
        if ((localDirty & 0xd6L) != 0L) {
            if ((localDirty & 0xc2L) != 0L) {
                heightRow = group != null ? group.getHeightTitleValue() : null;
                updateRegistration(1, heightRow);
            }
            if ((localDirty & 0xc4L) != 0L) {
                weightRow = group != null ? group.getWeightTitleValue() : null;
                updateRegistration(2, weightRow);
            }
            if ((localDirty & 0xd0L) != 0L) {
                ageRow = group != null ? group.getAgeTitleValue() : null;
                updateRegistration(4, ageRow);
            }
        }
        // Each push uses its row's fetch mask, so a child gets a row only when that row was just
        // re-read: a change reported by the weight row alone (bit 0x4) updates only rinkContent.
        if ((localDirty & 0xd0L) != 0L) {
            firstGroup.setViewModel(ageRow);
        }
        if ((localDirty & 0xc2L) != 0L) {
            secondGroup.setViewModel(heightRow);
        }
        if ((localDirty & 0xc4L) != 0L) {
            rinkContent.setViewModel(weightRow);
        }
        // The whole model goes to headerGroup only on a new or changed model or on a full pass.
        if ((localDirty & 0xc0L) != 0L) {
            headerGroup.setViewModel(group);
        }
        // Every child runs its own pending bindings on every pass, whether or not a row was handed
        // to it here.
        executeBindingsOn(firstGroup);
        executeBindingsOn(secondGroup);
        executeBindingsOn(rinkContent);
        executeBindingsOn(headerGroup);
    }

    // Reports pending updates of this binding or of any included child binding.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstGroup.hasPendingBindings()) {
            return true;
        }
        if (this.secondGroup.hasPendingBindings()) {
            return true;
        }
        if (this.rinkContent.hasPendingBindings()) {
            return true;
        }
        if (this.headerGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks every binding dirty, invalidates the child bindings and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 alone suffices because it is part of every mask in executeBindings;
            // the children are invalidated before requestRebind so their work is already pending
            // when the pass runs.
            dirtyFlags = 0x80L;
        }
        this.firstGroup.invalidateAll();
        this.secondGroup.invalidateAll();
        this.rinkContent.invalidateAll();
        this.headerGroup.invalidateAll();
        requestRebind();
    }

    // Assigns viewModel and marks dirtyFlags so the bound views are refreshed.
    @Override
    public void setGroupModel(PlayerAttributes GroupModel) {
        // Registering slot 6 first means later changes inside the new model reach
        // onDetailsChanged.
        updateRegistration(6, GroupModel);
        this.mViewModel = GroupModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // Routes a change of a registered observable to the handler that marks its dirty bit.
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Case numbers are the slots used with updateRegistration: executeBindings registers the
        // rows in slots 1, 2 and 4, and setGroupModel registers the model in slot 6.
        switch (index) {
            case 0: {
                return onHeaderChanged((MultiImageBinding) object, fieldId);
            }
            case 1: {
                return onSecondAttributeChanged((LabeledViewModel) object, fieldId);
            }
            case 2: {
                return onFirstAttributeChanged((LabeledViewModel) object, fieldId);
            }
            case 3: {
                return onRinkDetailsChanged((PlayerAttributesItemBinding) object, fieldId);
            }
            case 4: {
                return onThirdAttributeChanged((LabeledViewModel) object, fieldId);
            }
            case 5: {
                return onRinkChanged((PlayerAttributesItemBinding) object, fieldId);
            }
            case 6: {
                return onDetailsChanged((PlayerAttributes) object, fieldId);
            }
        }
        return false;
    }

    // Forwards the LifecycleOwner to super and to all included child bindings.
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstGroup.setLifecycleOwner(lifecycleOwner);
        this.secondGroup.setLifecycleOwner(lifecycleOwner);
        this.rinkContent.setLifecycleOwner(lifecycleOwner);
        this.headerGroup.setLifecycleOwner(lifecycleOwner);
    }

    // Sets the group model when the variable id matches; unknown ids return false.
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (5 == variableId) {
            setGroupModel((PlayerAttributes) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
