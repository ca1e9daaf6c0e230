/*
 * Binds a StatsSummary into a root layout that holds a down-arrow image and four copies of an
 * included stat-box layout. setModel stores the summary and watches it through listener slot 9.
 * executeBindings reads the down arrow and the first four entries of getStatBoxes, registers each
 * entry in its own slot, and gives entries 0 to 3 to away, home, subTitle and title.
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to the four included
 * bindings, and executeBindings runs their pending bindings at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.R;

/**
 * Binds a StatsSummary to a down-arrow image and four included stat boxes. away through
 * title show statBoxes entries 0 through 3.
 */
public class PlayerDetailsBinding3 extends PlayerRowBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, 1 is the arrow image, and 2 to 5 are the included
        // boxes.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Four copies of the same layout fill bindings[2] through bindings[5], in away to
        // title order.
        sIncludes.setIncludes(0,
            new String[] {"player_details_stats_summary_box", "player_details_stats_summary_box", "player_details_stats_summary_box", "player_details_stats_summary_box"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.player_details_stats_summary_box,
                R.layout.player_details_stats_summary_box,
                R.layout.player_details_stats_summary_box,
                R.layout.player_details_stats_summary_box});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ImageView iconView;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PlayerDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerDetailsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of listener slots, cases 0 to 9 of onFieldChange; the next bit,
        // 0x400, only marks a full pass.
        super(bindingComponent, root, 10
            , (app.databinding.DetailTextBinding) bindings[2]
            , (app.databinding.DetailTextBinding) bindings[3]
            , (app.databinding.DetailTextBinding) bindings[4]
            , (app.databinding.DetailTextBinding) bindings[5]
            );
        // Makes this binding the container of each box, so a rebind that a box requests is
        // scheduled through this binding.
        setContainedBinding(this.away);
        setContainedBinding(this.home);
        setContainedBinding(this.subTitle);
        setContainedBinding(this.title);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x400 is set, but it lies in every mask, so the first pass reads the arrow
                // and all four entries; the children are invalidated as well so that they redraw
                // with the models they receive.
                mDirtyFlags = 0x400L;
        }
        away.invalidateAll();
        home.invalidateAll();
        subTitle.invalidateAll();
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, because this binding's pass is
        // what runs the children.
        if (away.hasPendingBindings()) {
            return true;
        }
        if (home.hasPendingBindings()) {
            return true;
        }
        if (subTitle.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((app.buttonlist.StatsSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.buttonlist.StatsSummary PlayerInfo) {
        // Slot 9 watches the summary and replaces any listener on a previous summary; a
        // whole-object notification returns as onChangeStatsSummary and sets the same 0x200 bit.
        updateRegistration(9, PlayerInfo);
        this.playerInfo = PlayerInfo;
        synchronized(this) {
            // 0x200 is in every mask, so a new summary refreshes the arrow and all four boxes.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        away.setLifecycleOwner(lifecycleOwner);
        home.setLifecycleOwner(lifecycleOwner);
        subTitle.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setModel and executeBindings register slot 0 for the down arrow, slots 8, 7, 4 and 6 for
        // entries 0 to 3, and slot 9 for the summary. Each handler sets its bit only for field id
        // 0, a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeDownArrow((app.button.ImageSource) object, fieldId);
            case 1 :
                return onChangeFirstDetail((app.databinding.DetailTextBinding) object, fieldId);
            case 2 :
                return onChangeSecondDetail((app.databinding.DetailTextBinding) object, fieldId);
            case 3 :
                return onChangeThirdDetail((app.databinding.DetailTextBinding) object, fieldId);
            case 4 :
                return onChangeThirdStat((app.buttonlist.PlayerLabeledValue) object, fieldId);
            case 5 :
                return onChangeFourthDetail((app.databinding.DetailTextBinding) object, fieldId);
            case 6 :
                return onChangeFourthStat((app.buttonlist.PlayerLabeledValue) object, fieldId);
            case 7 :
                return onChangeSecondStat((app.buttonlist.PlayerLabeledValue) object, fieldId);
            case 8 :
                return onChangeFirstStat((app.buttonlist.PlayerLabeledValue) object, fieldId);
            case 9 :
                return onChangeStatsSummary((app.buttonlist.StatsSummary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownArrow(app.button.ImageSource DownArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstDetail(app.databinding.DetailTextBinding FirstDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondDetail(app.databinding.DetailTextBinding SecondDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdDetail(app.databinding.DetailTextBinding ThirdDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdStat(app.buttonlist.PlayerLabeledValue ThirdStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthDetail(app.databinding.DetailTextBinding FourthDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthStat(app.buttonlist.PlayerLabeledValue FourthStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondStat(app.buttonlist.PlayerLabeledValue SecondStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstStat(app.buttonlist.PlayerLabeledValue FirstStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsSummary(app.buttonlist.StatsSummary StatsSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
            // Copying and clearing under the lock lets changes that arrive during the pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        app.buttonlist.StatsSummary playerInfo = this.playerInfo;
        app.button.ImageSource playerInfoDownArrow = null;
        java.util.List<app.buttonlist.PlayerLabeledValue> playerInfoStatBoxes = null;
        app.buttonlist.PlayerLabeledValue playerInfoStatBoxes2 = null;
        app.buttonlist.PlayerLabeledValue playerInfoStatBoxes3 = null;
        app.buttonlist.PlayerLabeledValue playerInfoStatBoxes4 = null;
        app.buttonlist.PlayerLabeledValue playerInfoStatBoxes5 = null;

        // 0x7d1 is the union of the arrow mask 0x601 and the list mask 0x7d0; this outer check
        // guards only the arrow read.
        if ((dirtyFlags & 0x7d1L) != 0) {


            // 0x601 is the arrow's own bit 0x1 plus the summary bit 0x200 and the full-pass bit
            // 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                if (playerInfo != null) {
                    // read playerInfo.downArrow
                    playerInfoDownArrow = playerInfo.getDownArrow();
                }
                updateRegistration(0, playerInfoDownArrow);
            }
        }
        // 0x7d0 joins the four entry bits 0x10, 0x40, 0x80 and 0x100 with 0x200 and 0x400, so the
        // list is re-read whenever any entry needs refreshing.
        if ((dirtyFlags & 0x7d0L) != 0) {

                if (playerInfo != null) {
                    // read playerInfo.statBoxes
                    playerInfoStatBoxes = playerInfo.getStatBoxes();
                }


                // Each entry mask is its own bit plus 0x600: 0x610 for index 2, 0x640 for index 3,
                // 0x680 for index 1, 0x700 for index 0. Example: entry 0 notifies, so slot 8 sets
                // 0x100; the list is re-read, but only index 0 is fetched and only away gets a new
                // model.
                if ((dirtyFlags & 0x610L) != 0) {

                        // getFromList returns null for an index past the end. Example: with a
                        // two-entry list, indices 2 and 3 give null, so slots 4 and 6 are cleared
                        // and subTitle and title receive null models.
                        if (playerInfoStatBoxes != null) {
                            // read playerInfo.statBoxes.get(2)
                            playerInfoStatBoxes2 = androidx.databinding.ViewDataBinding.getFromList(playerInfoStatBoxes, 2);
                        }
                        // Re-registering follows the current entry object, so an entry that has
                        // been replaced stops reporting through the old object.
                        updateRegistration(4, playerInfoStatBoxes2);
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (playerInfoStatBoxes != null) {
                            // read playerInfo.statBoxes.get(3)
                            playerInfoStatBoxes4 = androidx.databinding.ViewDataBinding.getFromList(playerInfoStatBoxes, 3);
                        }
                        updateRegistration(6, playerInfoStatBoxes4);
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        if (playerInfoStatBoxes != null) {
                            // read playerInfo.statBoxes.get(1)
                            playerInfoStatBoxes3 = androidx.databinding.ViewDataBinding.getFromList(playerInfoStatBoxes, 1);
                        }
                        updateRegistration(7, playerInfoStatBoxes3);
                }
                if ((dirtyFlags & 0x700L) != 0) {

                        if (playerInfoStatBoxes != null) {
                            // read playerInfo.statBoxes.get(0)
                            playerInfoStatBoxes5 = androidx.databinding.ViewDataBinding.getFromList(playerInfoStatBoxes, 0);
                        }
                        updateRegistration(8, playerInfoStatBoxes5);
                }
        }
        // A box receives its entry only when that entry's mask is dirty, so the other boxes keep
        // their current model.
        if ((dirtyFlags & 0x700L) != 0) {

            this.away.setViewModel(playerInfoStatBoxes5);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.home.setViewModel(playerInfoStatBoxes3);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.subTitle.setViewModel(playerInfoStatBoxes2);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.title.setViewModel(playerInfoStatBoxes4);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The arrow image is rebound only in a pass where its getter ran.
            app.binding.BindingAdapters.bindImageInside(this.iconView, playerInfoDownArrow, null);
        }
        // The boxes run after they receive their entries, so each box binds its new model in this
        // same pass.
        executeBindingsOn(away);
        executeBindingsOn(home);
        executeBindingsOn(subTitle);
        executeBindingsOn(title);
    }
    /* flag mapping
        flag 0 (0x1L): playerInfo.downArrow
        flag 1 (0x2L): away
        flag 2 (0x4L): home
        flag 3 (0x8L): subTitle
        flag 4 (0x10L): playerInfo.statBoxes.get(2)
        flag 5 (0x20L): title
        flag 6 (0x40L): playerInfo.statBoxes.get(3)
        flag 7 (0x80L): playerInfo.statBoxes.get(1)
        flag 8 (0x100L): playerInfo.statBoxes.get(0)
        flag 9 (0x200L): playerInfo
        flag 10 (0x400L): null
    flag mapping end*/
}
