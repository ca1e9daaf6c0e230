/*
 * Binds a PlayerRowViewModel to a clickable card holding two images and an included
 * player_info_box layout. The row, its player info box, the box's injured icon and the row's
 * action shot each occupy an observer slot whose notification sets one dirty bit (8, 1, 2, 4), and
 * bit 16 marks a full invalidation. executeBindings re-reads and re-registers only what those bits
 * require, updates the card, then passes the info box to the nested HeaderTextBinding and runs
 * that child's bindings, so the child's pending work happens within the parent's pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import action.Action;
import app.button.ImageSource;
import app.recycler.PlayerViewModel;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.roster.PlayerRowViewModel;
import app.ui.binding.ViewBindings2;

public class PlayerInfoBinding2
        extends ImagePairBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout mboundView0;

    private final HeaderTextBinding mboundView1;

    private long mDirtyFlags;

    static {
        // One include set for the root layout (index 0): player_info_box becomes binding index 3,
        // so mapBindings yields a HeaderTextBinding there.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"player_info_box"}, new int[]{3}, new int[]{ResourceIdTable.player_info_box});
        sViewsWithIds = null;
    }

    public PlayerInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayerInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, 0 to 3, match the four updateRegistration slots used in
        // executeBindings and setQuiz.
        super(bindingComponent, root, 4, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (HeaderTextBinding) bindings[3];
        // Registering the include as contained routes the child's rebind requests through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 0, the player info box; bit 1 is in masks 0x1B and 0x19, so a change re-reads the box
     * and its icon and re-sets the child's view model.
     */
    private boolean scoreChanged(final PlayerViewModel playerModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the injured icon; bit 2 only reaches mask 0x1B, so the box is re-read for it but the
     * child's view model isn't reset.
     */
    private boolean playerChanged(final ImageSource image, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the row itself; bit 8 appears in every read mask.
     */
    private boolean quizChanged(final PlayerRowViewModel quizModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the row's action shot, bound to rightImage through mask 0x1C.
     */
    private boolean imageChanged(final ImageSource image, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlayerRowViewModel quizModel = this.viewModel;
        Action onPlayerClick;
        PlayerViewModel playerModel;
        ImageSource actionShot;
        ImageSource playerImage;
        if ((mDirtyFlags & 0x1FL) != 0L) {
            // 0x18 (row or full invalidation) is the only trigger for the click action; otherwise
            // the local stays null and the click block is skipped as well.
            onPlayerClick = (mDirtyFlags & 0x18L) != 0x0L && quizModel != null ? quizModel.getActions() : null;
            if ((mDirtyFlags & 0x1BL) != 0x0L) {
                if (quizModel != null) {
                    playerModel = quizModel.getPlayerInfoBox();
                } else {
                    playerModel = null;
                }
                updateRegistration(0, playerModel);
                // The icon depends on the box, so both share mask 0x1B; a null box yields a null
                // icon and the slot 1 observer is re-pointed at null.
                if (playerModel != null) {
                    actionShot = playerModel.getInjuredIcon();
                } else {
                    actionShot = null;
                }
                updateRegistration(1, actionShot);
            } else {
                playerModel = null;
                actionShot = null;
            }
            if ((mDirtyFlags & 0x1CL) != 0x0L) {
                if (quizModel != null) {
                    playerImage = quizModel.getActionShot();
                } else {
                    playerImage = null;
                }
                updateRegistration(2, playerImage);
            } else {
                playerImage = null;
            }
        } else {
            playerImage = null;
            onPlayerClick = null;
            playerModel = null;
            actionShot = null;
        }
        // Worked case: icon changed, flags = 2. Only 0x1F and 0x1B match, so leftImage is rebound
        // from the re-read icon while the click, elevation, child model and rightImage stay as
        // they were.
        if ((mDirtyFlags & 0x1BL) != 0x0L) {
            BindingAdapters.bindImageInside(this.leftImage, actionShot, null);
        }
        if ((mDirtyFlags & 0x18L) != 0x0L) {
            ViewBindings2.bindClick(this.mboundView0, onPlayerClick);
        }
        // Bit 16 alone: card elevation comes from resources and is applied only after
        // invalidateAll.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            final ConstraintLayout mboundView0 = this.mboundView0;
            ViewBindings2.bindElevation(mboundView0, mboundView0.getResources().getDimension(ResourceIdGroupTwo.card_elevation));
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            this.mboundView1.setViewModel(playerModel);
        }
        if ((mDirtyFlags & 0x1CL) != 0x0L) {
            BindingAdapters.bindImageInside(this.rightImage, playerImage, null);
        }
        // Runs the child's pending bindings now, whether or not its view model was replaced in
        // this pass.
        executeBindingsOn(this.mboundView1);
    }

    public void setQuiz(final PlayerRowViewModel quizModel) {
        updateRegistration(3, quizModel);
        this.viewModel = quizModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask; the child is invalidated as well so its own bindings are
            // rebuilt.
            this.mDirtyFlags = 16L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.scoreChanged((PlayerViewModel) object, fieldId);
            }
            case 1: {
                return this.playerChanged((ImageSource) object, fieldId);
            }
            case 2: {
                return this.imageChanged((ImageSource) object, fieldId);
            }
            case 3: {
                return this.quizChanged((PlayerRowViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (5 == variableId) {
            this.setQuiz((PlayerRowViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
