/*
 * Binds a player-information view model to six copies of one included attribute row, fills each
 * row with a labeled title read from the model, and gives the root card an elevation on a full
 * rebind. The model sits in observer slot 11 and the six titles in slots 0, 5 and 7 to 10, and
 * each change sets its own dirty bit. executeBindings takes the bits, rereads and re-registers
 * only the titles whose masks match, pushes each into its row and then binds all six rows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;

public class PlayerDetailsBinding2 extends FiveButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
    
        // Seven binding slots: 0 is the root, and 1 to 6 are the six included rows, all placed
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"player_details_secondary_attributes_item", "player_details_secondary_attributes_item", "player_details_secondary_attributes_item", "player_details_secondary_attributes_item", "player_details_secondary_attributes_item", "player_details_secondary_attributes_item"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] { ResourceIdTable.playerDetailsSecondaryAttributesItem,  ResourceIdTable.playerDetailsSecondaryAttributesItem,  ResourceIdTable.playerDetailsSecondaryAttributesItem,  ResourceIdTable.playerDetailsSecondaryAttributesItem,  ResourceIdTable.playerDetailsSecondaryAttributesItem,  ResourceIdTable.playerDetailsSecondaryAttributesItem});
        sViewsWithIds = null;
    
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.databinding.TextPairBinding2 mboundView6;

    public PlayerDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve observable slots, 0 to 11, matching the cases in onFieldChange and the 0x1 to
        // 0x800 dirty bits; the full-rebind bit 0x1000 has no slot.
        super(bindingComponent, root, 12
            , (app.databinding.TextPairBinding2) bindings[5]
            , (app.databinding.TextPairBinding2) bindings[1]
            , (app.databinding.TextPairBinding2) bindings[2]
            , (app.databinding.TextPairBinding2) bindings[4]
            , (app.databinding.TextPairBinding2) bindings[3]
            );
        // Each included row is attached as a child binding so it rebinds with this one.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The sixth row, bindings[6], is kept in a private field here rather than in the base
        // class, and it receives the injury title.
        this.mboundView6 = (app.databinding.TextPairBinding2) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1000 is set, yet every mask in executeBindings contains it, so the next
                // pass rereads all six titles and reapplies the elevation.
                mDirtyFlags = 0x1000L;
        }
        // Each row is invalidated as well, because its own bindings are not covered by this
        // binding's flags.
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fifthItem.invalidateAll();
        fourthItem.invalidateAll();
        firstItem.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first row with pending work; their order does not change the
        // result.
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (5 == variableId) {
            setViewModel((app.buttonlist.PlayerInfoTitlesView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.buttonlist.PlayerInfoTitlesView ViewModel) {
        // Slot 11 matches onChangePlayer, which sets the same 0x800 bit when the model reports a
        // whole-object change.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every title mask, so replacing the model rereads all six titles; with a
            // null model every title becomes null and each row receives null.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fifthItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In this class, registration uses only slots 0, 5 and 7 to 11; the cases for 1 to 4 and 6
        // cast to the row binding type.
        switch (localFieldId) {
            case 0 :
                return onChangeStat0((app.deeplink2.LabeledViewModel) object, fieldId);
            case 1 :
                return onChangeAttribute1((app.databinding.TextPairBinding2) object, fieldId);
            case 2 :
                return onChangeAttribute2((app.databinding.TextPairBinding2) object, fieldId);
            case 3 :
                return onChangeAttribute3((app.databinding.TextPairBinding2) object, fieldId);
            case 4 :
                return onChangeAttribute4((app.databinding.TextPairBinding2) object, fieldId);
            case 5 :
                return onChangeStat5((app.deeplink2.LabeledViewModel) object, fieldId);
            case 6 :
                return onChangeLastAttribute((app.databinding.TextPairBinding2) object, fieldId);
            case 7 :
                return onChangeStat7((app.deeplink2.LabeledViewModel) object, fieldId);
            case 8 :
                return onChangeStat8((app.deeplink2.LabeledViewModel) object, fieldId);
            case 9 :
                return onChangeStat9((app.deeplink2.LabeledViewModel) object, fieldId);
            case 10 :
                return onChangeStat10((app.deeplink2.LabeledViewModel) object, fieldId);
            case 11 :
                return onChangePlayer((app.buttonlist.PlayerInfoTitlesView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStat0(app.deeplink2.LabeledViewModel Stat0, int fieldId) {
        // Field id 0 is the whole-object signal; a change to one named property returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttribute1(app.databinding.TextPairBinding2 Attribute1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttribute2(app.databinding.TextPairBinding2 Attribute2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttribute3(app.databinding.TextPairBinding2 Attribute3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAttribute4(app.databinding.TextPairBinding2 Attribute4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Draft info uses slot 5 and bit 0x20, apart from the other titles, so its masks use 0x1820.
     */
    private boolean onChangeStat5(app.deeplink2.LabeledViewModel Stat5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastAttribute(app.databinding.TextPairBinding2 LastAttribute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat7(app.deeplink2.LabeledViewModel Stat7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat8(app.deeplink2.LabeledViewModel Stat8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat9(app.deeplink2.LabeledViewModel Stat9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStat10(app.deeplink2.LabeledViewModel Stat10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayer(app.buttonlist.PlayerInfoTitlesView Player, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change that lands during the
        // pass sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.deeplink2.LabeledViewModel draftInfoTitle = null;
        app.buttonlist.PlayerInfoTitlesView viewModel = this.viewModel;
        app.deeplink2.LabeledViewModel injuryInfoTitle = null;
        app.deeplink2.LabeledViewModel handednessTitle = null;
        app.deeplink2.LabeledViewModel acquisitionTitle = null;
        app.deeplink2.LabeledViewModel birthdateTitle = null;
        app.deeplink2.LabeledViewModel birthplaceTitle = null;

        // 0x1fa1 is the union of the model bit, the full bit and the six title bits; when none of
        // these is set, the whole read block is skipped.
        if ((dirtyFlags & 0x1fa1L) != 0) {
            // Each title mask is 0x1800 plus that title's own bit. For example, when the
            // birthplace title reports a change, slot 8 sets 0x100. Only 0x1900 matches, so only
            // birthplace is reread, re-registered and sent to thirdItem, and the other five rows
            // keep their values.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.acquisitionTitleValue
                    acquisitionTitle = viewModel.getAcquisitionTitleValue();
                }
                // Registering right after the read keeps slot 0 watching the object the model now
                // returns; a null object drops the watch.
                updateRegistration(0, acquisitionTitle);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.draftInfoTitleValue
                    draftInfoTitle = viewModel.getDraftInfoTitleValue();
                }
                updateRegistration(5, draftInfoTitle);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthdateTitleValue
                    birthdateTitle = viewModel.getBirthdateTitleValue();
                }
                updateRegistration(7, birthdateTitle);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthplaceTitleValue
                    birthplaceTitle = viewModel.getBirthplaceTitleValue();
                }
                updateRegistration(8, birthplaceTitle);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.handednessTitleValue
                    handednessTitle = viewModel.getHandednessTitleValue();
                }
                updateRegistration(9, handednessTitle);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.injuryInfoTitleValue
                    injuryInfoTitle = viewModel.getInjuryInfoTitleValue();
                }
                updateRegistration(10, injuryInfoTitle);
            }
        }
        // Slot order differs from row order. Acquisition goes to firstItem, birthdate to
        // secondItem, birthplace to thirdItem, draft info to fourthItem, handedness to fifthItem
        // and injury to the sixth include.
        if ((dirtyFlags & 0x1801L) != 0) {

                // A row is sent a title only when the same mask matched during the read. Otherwise
                // the local stays null and the row is left alone, which is why each send is
                // guarded by the mask of its read.
                this.firstItem.setViewModel(acquisitionTitle);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                this.secondItem.setViewModel(birthdateTitle);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                this.thirdItem.setViewModel(birthplaceTitle);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                this.fourthItem.setViewModel(draftInfoTitle);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                this.fifthItem.setViewModel(handednessTitle);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                android.view.View mboundView0View = (android.view.View) this.mboundView0;

                // The elevation comes from a dimension resource and is applied only on a full
                // rebind, since no model value feeds it.
                app.ui.binding.ViewBindings2.bindElevation(mboundView0View, mboundView0View.getResources().getDimension(ResourceIdGroupTwo.attributeElevation));
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                this.mboundView6.setViewModel(injuryInfoTitle);
        }
        // All six rows are bound after their titles are set, so each draws its new value in this
        // same pass.
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fifthItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stat0
        flag 1 (0x2L): attribute1
        flag 2 (0x4L): attribute2
        flag 3 (0x8L): attribute3
        flag 4 (0x10L): attribute4
        flag 5 (0x20L): stat5
        flag 6 (0x40L): lastAttribute
        flag 7 (0x80L): stat7
        flag 8 (0x100L): stat8
        flag 9 (0x200L): stat9
        flag 10 (0x400L): stat10
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
