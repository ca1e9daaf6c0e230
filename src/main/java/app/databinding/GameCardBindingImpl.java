/*
 * Binds a card layout to a GameDetailContent: the sponsor's logo goes to an image view, the
 * sponsor's label to a text view, and the game card is handed to an included content binding that
 * sits inside a frame container. Setting the model, or a change reported by any observable reached
 * from it, sets one bit in mDirtyFlags and schedules a rebind. executeBindings then snapshots
 * those bits and re-reads only the getters whose mask matches. It re-registers listeners on what
 * it read and updates only the affected views. It finishes by running the included binding's own
 * pending work.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.card.model.GameDetailContent;
import app.card.model.SponsorItem;
import app.game.model.GameListItem;
import app.resources.ResourceIdGroupTwo;
import app.resources.ResourceIdTable;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class GameCardBindingImpl extends ContainerBinding {

    /**
     * Five bound slots; view 3, the frame container, holds an include whose binding is stored in
     * slot 4, as set up in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Null here, so no view in this layout is looked up by id; mapBindings finds each one through
     * its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed local field id; 0x40 requests a full rebind.
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        // Registers the game_card_content layout included inside view 3, so mapBindings creates
        // its binding at index 4, which the constructor casts to GameCardContentBinding.
        sIncludes.setIncludes(3,
            new String[] {"game_card_content"},
            new int[] {4},
            new int[] {ResourceIdTable.game_card_content});
        sViewsWithIds = null;
    }

    public GameCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot: 0 root, 1
        // icon, 2 title, 3 container, 4 included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids, 0 to 5, that onFieldChange routes.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[3], (GameCardContentBinding) bindings[4], (TextView) bindings[2], (ImageView) bindings[1]
            );
        // Clears the marker tag that mapBindings matched on; the root gets its own tag from
        // setRootTag below.
        this.container.setTag(null);
        // Makes this binding the container of the included one, so a rebind the child requests
        // goes through this binding.
        setContainedBinding(this.contentBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit pending, so the first pass fills every view, including
        // the one-time elevation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 is part of every mask executeBindings tests, so
                // this single bit forces all getters to be re-read and all views to be refreshed.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included binding has work, because executeBindings ends by
        // running it.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the view-model variable id; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (5 == variableId) {
            setViewModel((GameDetailContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(GameDetailContent ViewModel) {
        // Listens to the new model under local id 5, so later changes inside it reach
        // onChangeCardModel and set the same bit as this setter.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every getter mask, so a new model re-reads the game card, the sponsor,
            // its logo and its label.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; each case maps it to one dirty bit:
        // 0 logo 0x1, 1 game 0x2, 2 0x4, 3 label 0x8, 4 sponsor 0x10, 5 model 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeScoreLabel((ImageSource) object, fieldId);
            case 1 :
                return onChangeGameViewModel((GameListItem) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((GameCardContentBinding) object, fieldId);
            case 3 :
                return onChangeLabel((TextModel) object, fieldId);
            case 4 :
                return onChangeCardLabel((SponsorItem) object, fieldId);
            case 5 :
                return onChangeCardModel((GameDetailContent) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Only fieldId 0 counts as a change; any other property id returns false and leaves the flags
     * untouched. The same holds for every handler below.
     */
    private boolean onChangeScoreLabel(ImageSource IconView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameViewModel(GameListItem GameModelBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(GameCardContentBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(TextModel LabelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardLabel(SponsorItem CardLabelItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardModel(GameDetailContent CardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameDetailContent viewModel = this.viewModel;
        GameListItem game;
        ImageSource image;
        TextModel label;
        // Example: a new sponsor label sets 0x8. It passes 0x7b, fails 0x62 so the game card is
        // skipped, passes 0x79 so the sponsor is re-read, fails 0x71 so the logo stays, and passes
        // 0x78 so only the title view is rebound.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    game = viewModel.getGameCard();
                } else {
                    game = null;
                }
                // Registering on every read moves the listener to whatever object the getter now
                // returns.
                updateRegistration(1, game);
            } else {
                game = null;
            }
            if ((dirtyFlags & 0x79L) != 0) {
                SponsorItem sponsor;
                if (viewModel != null) {
                    sponsor = viewModel.getSponsor();
                } else {
                    sponsor = null;
                }
                updateRegistration(4, sponsor);
                if ((dirtyFlags & 0x71L) != 0) {
                    if (sponsor != null) {
                        image = sponsor.getLogo();
                    } else {
                        image = null;
                    }
                    updateRegistration(0, image);
                } else {
                    image = null;
                }
                if ((dirtyFlags & 0x78L) != 0) {
                    if (sponsor != null) {
                        label = sponsor.getLabel();
                    } else {
                        label = null;
                    }
                    updateRegistration(3, label);
                } else {
                    label = null;
                }
            } else {
                label = null;
                image = null;
            }
        } else {
            label = null;
            game = null;
            image = null;
        }
        // Elevation is read from a dimension resource and applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            View containerView = this.container;
            ViewBindings2.bindElevation(containerView, containerView.getResources().getDimension(ResourceIdGroupTwo.card_elevation));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Hands the game card to the included binding; its views are updated when
            // executeBindingsOn runs at the end of this pass.
            contentBinding.setContent(game);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            BindingAdapters.bindLabel(this.titleView, label);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            BindingAdapters.bindImage(this.iconView, image, null);
        }
        // Runs last, so the included binding sees the content set above in this same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
}
