/*
 * Binds a two-team score panel to a TeamScorePage. It reads the title, both team logos and both
 * score pickers from the view model, shows the title in mScore and the logos in the two icons, and
 * hands each picker to one of two included answer_picker bindings. Each observed object is
 * registered under a local slot, and a change to it sets one bit in dirtyFlags; invalidateAll and
 * setViewModel also set bits and request a rebind. executeBindings later takes and clears those
 * bits, rebinds only the views whose masks match, and then runs the two included bindings so they
 * update in the same pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.scoring.TeamScorePage;
import tabs.TabsView;

public class AnswerPanelBinding extends MatchupBinding {

    /**
     * Nine binding slots in total; the two setIncludes calls place an answer_picker layout inside
     * the views at slots 2 and 4, bound into slots 6 and 7.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);

    static {
        includedLayouts.setIncludes(2, new String[]{"answer_picker"}, new int[]{6}, new int[]{app.R.layout.answer_picker});
        includedLayouts.setIncludes(4, new String[]{"answer_picker"}, new int[]{7}, new int[]{app.R.layout.answer_picker});
    }

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The statusRow id is found by id lookup rather than by tag, and its view lands in slot 8
        // of the mapped array.
        viewIds.put(app.R.id.statusRow, 8);
    }

    /**
     * One bit per observed source, as listed in the mapping at the end. It starts as all ones, and
     * the constructor's invalidateAll replaces it with 256, the static bit alone, which every mask
     * in executeBindings includes.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final LinearLayout statusRow;
    private final ImageView iconLeft;
    private final LinearLayout layoutRight;
    private final ImageView iconRight;

    public AnswerPanelBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a nine-element array indexed by the slots declared in
        // the static blocks; the private constructor then picks views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    private AnswerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 7 hold the included picker bindings, slot 8 the ImageView found by id, and
        // slot 1 the TextView; the 8 passed here is the number of local observable slots (0 to 7)
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 8, (SpinnerBindingBase) bindings[6], (SpinnerBindingBase) bindings[7], (ImageView) bindings[8], (TextView) bindings[1]);
        // Registered as contained so the included binding's rebind requests are routed through
        // this panel instead of being scheduled on their own.
        setContainedBinding(this.mTeamA);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags the layout used for lookup, so the views carry no binding markers once
        // mapped.
        this.rootLayout.setTag(null);
        this.statusRow = (LinearLayout) bindings[2];
        this.statusRow.setTag(null);
        this.iconLeft = (ImageView) bindings[3];
        this.iconLeft.setTag(null);
        this.layoutRight = (LinearLayout) bindings[4];
        this.layoutRight.setTag(null);
        this.iconRight = (ImageView) bindings[5];
        this.iconRight.setTag(null);
        setContainedBinding(this.mTeamB);
        this.mScore.setTag(null);

        // setRootTag lets the root view be mapped back to this binding; invalidateAll then queues
        // the first full bind with only the static bit set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock and the included bindings afterwards, outside it, so
        // the panel reports pending work if either picker has unbound changes even when its own
        // flags are zero.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (mTeamA.hasPendingBindings()) {
            return true;
        }
        if (mTeamB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 256 (0x100) is the static bit, and because every mask includes
            // it, the next pass rereads all five getters and reapplies every view, including
            // elevation.
            this.dirtyFlags = 256;
        }
        // The included pickers are invalidated as well, so the whole panel rebinds fully together.
        mTeamA.invalidateAll();
        mTeamB.invalidateAll();
        requestRebind();
    }

    public void setViewModel(TeamScorePage viewModel) {
        // Slot 6 now observes the new view model; a whole-object notification from it reaches
        // onChangeHeader, which sets the same bit 64 as this method.
        updateRegistration(6, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 (0x40) is in every data mask, so a new view model refetches title, logos and
            // both pickers; elevation, guarded by 0x100 alone, is not reapplied.
            this.dirtyFlags |= 64;
        }
        // 5 is the id of the viewModel variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each case casts to the type
        // registered in that slot and sets that slot's bit. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangePicker((TabsView) object, fieldId);
            case 1:
                return onChangeQuestion((TextModel) object, fieldId);
            case 2:
                return onChangeNoteOne((SpinnerBindingBase) object, fieldId);
            case 3:
                return onChangeAnswerPicker((ImageSource) object, fieldId);
            case 4:
                return onChangeAnswerOne((TabsView) object, fieldId);
            case 5:
                return onChangeNoteTwo((SpinnerBindingBase) object, fieldId);
            case 6:
                return onChangeHeader((TeamScorePage) object, fieldId);
            case 7:
                return onChangeAnswerTwo((ImageSource) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTeamA.setLifecycleOwner(lifecycleOwner);
        mTeamB.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 5 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((TeamScorePage) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangePicker(TabsView object, int fieldId) {
        // fieldId 0 is the whole-object notification; a change to a single named property returns
        // false and does not mark the panel dirty. Every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuestion(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteOne(SpinnerBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAnswerPicker(ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAnswerOne(TabsView object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoteTwo(SpinnerBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(TeamScorePage object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAnswerTwo(ImageSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every getter result starts as null; with no view model, each matching branch still
        // registers null and binds the views to null.
        TeamScorePage viewModel = this.mViewModel;
        TabsView awayPicker = null;
        TabsView homePicker = null;
        ImageSource homeLogo = null;
        ImageSource awayLogo = null;
        TextModel title = null;

        // 0x1db is bits 0, 1, 3, 4, 6, 7 and 8, the bits the getters depend on; when none of them
        // is set, all reads are skipped.
        if ((dirtyFlags & 0x1dbL) != 0) {



                // 0x141 = static 0x100 + view model 0x40 + home picker 0x1, so the home picker is
                // refetched when the view model changes, when the picker itself notifies, or on a
                // full invalidation.
                if (((dirtyFlags & 0x141L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getHomeTeamScorePicker()
                            homePicker = viewModel.getHomeTeamScorePicker();
                        }
                    // Moves slot 0's listener to the freshly read picker, so later notifications
                    // from it arrive as localFieldId 0.
                    updateRegistration(0, homePicker);

                }
                if (((dirtyFlags & 0x142L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            title = viewModel.getTitle();
                        }
                    updateRegistration(1, title);

                }
                if (((dirtyFlags & 0x148L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getHomeTeamLogo()
                            homeLogo = viewModel.getHomeTeamLogo();
                        }
                    updateRegistration(3, homeLogo);

                }
                if (((dirtyFlags & 0x150L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getAwayTeamScorePicker()
                            awayPicker = viewModel.getAwayTeamScorePicker();
                        }
                    updateRegistration(4, awayPicker);

                }
                // 0x1c0 = 0x100 + 0x80 + 0x40: the away logo bit plus the view model and static
                // bits.
                if (((dirtyFlags & 0x1c0L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getAwayTeamLogo()
                            awayLogo = viewModel.getAwayTeamLogo();
                        }
                    updateRegistration(7, awayLogo);

                }
        }
        // Same mask as the away picker read, so mTeamA receives the away picker, while mTeamB,
        // below, receives the home picker under mask 0x141.
        if ((dirtyFlags & 0x150L) != 0) {

            this.mTeamA.setViewModel(awayPicker);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Guarded by 0x100 alone, so the elevation from dimen dpi4 is set only after
            // invalidateAll, not on data changes.
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(app.R.dimen.dpi4));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The away logo goes to iconLeft and the home logo to iconRight, each with null as the
            // third argument to bindImage.
            BindingAdapters.bindImage(this.iconLeft, awayLogo, null);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            BindingAdapters.bindImage(this.iconRight, homeLogo, null);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mTeamB.setViewModel(homePicker);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            BindingAdapters.bindLabel(this.mScore, title);
        }
        // Runs the included bindings now, after their view models were set above, so the pickers
        // update in this same pass.
        executeBindingsOn(mTeamA);
        executeBindingsOn(mTeamB);
    }

     /* flag mapping
        flag 0 (0x1L): home team score picker
        flag 1 (0x2L): title
        flag 2 (0x4L): first included picker binding
        flag 3 (0x8L): home team logo
        flag 4 (0x10L): away team score picker
        flag 5 (0x20L): second included picker binding
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): away team logo
        flag 8 (0x100L): static bindings, set by invalidateAll
    flag mapping end*/
}
