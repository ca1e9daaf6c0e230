/*
 * Binds a DemoScreenModel to a feed screen made of four image views, a title text and two included
 * layouts. Each observable object it watches has a local id from 0 to 8 and a matching bit in
 * mDirtyFlags, and bit 0x200 means rebind everything. Setters and onFieldChange only set bits and
 * request a rebind. executeBindings later takes and clears the bits under the lock, re-reads only
 * the model parts whose masks match, and re-registers listeners on them. It then pushes the values
 * into the views and runs the included bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.button.ImageSource;
import app.card.DemoScreenModel;
import app.obrera.ObreRa;
import app.model.game.GameFeedCard;
import app.model.state.TextModel;
import app.resources.Dimens;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.binding.ViewBindings2;

import java.util.List;

public class FeedBinding2 extends FrameContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 through 0x100 follow local ids 0 through 8 (bit = 1 << id), and 0x200 forces a full
     * rebind. Every read and write happens under synchronized(this). The constructor's
     * invalidateAll replaces the initial value with 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots in all: the view at slot 1 hosts feed_header, whose binding is stored at
        // slot 8, and the view at slot 2 hosts feed_game_item, stored at slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"feed_header"}, new int[]{8}, new int[]{LayoutIds.feed_header});
        sIncludes.setIncludes(2, new String[]{"feed_game_item"}, new int[]{9}, new int[]{LayoutIds.feed_game_item});
        sViewsWithIds = new SparseIntArray();
        // feed_content_layout is found by id alone and lands in slot 10; no values are bound to
        // it.
        sViewsWithIds.put(ViewIds.feed_content_layout, 10);
    }

    public FeedBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings
        // indexed by slot, and the private constructor then casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids, matching cases 0 to 8 in onFieldChange. The
        // casts must follow the slot layout declared in the static block.
        super(bindingComponent, root, 9,
                (DetailContentBinding) bindings[8],
                (FrameLayout) bindings[1],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.FrameLayout) bindings[2],
                (PlayerControlsBinding) bindings[9],
                (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[3]);

        setContainedBinding(this.closeButton);

        // Clears the tags the generated layout put on these views.
        this.contentFrame.setTag(null);
        this.coverImage.setTag(null);
        this.shareImage.setTag(null);
        this.playImage.setTag(null);
        this.menuImage.setTag(null);
        this.bottomFrame.setTag(null);
        setContainedBinding(this.footerInclude);

        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // Starts with a full rebind so every view gets its first values on the first binding pass.
        invalidateAll();
    }

    @Override
    public void setDetailViewModel(@Nullable DemoScreenModel viewModel) {
        // Registering under local id 8 moves the listener from the old model to this one. Later
        // changes on the model then arrive in onFieldChange as case 8 and set the same bit 0x100.
        updateRegistration(8, viewModel);
        this.detailViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        // 5 is the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller knows this layout has no such
        // variable.
        if (5 == variableId) {
            setDetailViewModel((DemoScreenModel) variable);
            return true;
        }
        return false;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Each handler sets bit 1 << id and
        // returns true only for fieldId 0; other field ids leave no bit set.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((DetailContentBinding) object, fieldId);
            case 1 :
                return onChangeFirstItem((ImageSource) object, fieldId);
            case 2 :
                return onChangeFeedState((ObreRa) object, fieldId);
            case 3 :
                return onChangeSecondItem((ImageSource) object, fieldId);
            case 4 :
                return onChangeFooterState((PlayerControlsBinding) object, fieldId);
            case 5 :
                return onChangeListState((app.model.state.TextModel) object, fieldId);
            case 6 :
                return onChangeThirdItem((ImageSource) object, fieldId);
            case 7 :
                return onChangeAdState((app.model.game.GameFeedCard) object, fieldId);
            case 8 :
                return onChangeViewModel((DemoScreenModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bits 0x1 and 0x10, from the two included bindings, match no mask in executeBindings, so they
     * only lead to a pass that runs the included bindings.
     */
    private boolean onChangeHeaderState(DetailContentBinding headerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstItem(ImageSource firstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFeedState(ObreRa feedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(ImageSource secondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterState(PlayerControlsBinding footerState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListState(TextModel listState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(ImageSource thirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAdState(GameFeedCard adState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DemoScreenModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any lifecycle-aware values they observe
        // follow this screen.
        closeButton.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed in one locked step, so a change arriving during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DemoScreenModel viewModel = detailViewModel;

        // These locals stay null unless their branch runs. Each later view update is gated by the
        // same mask as the read that fills its local, so a null from a skipped read is never
        // pushed to a view.
        ImageSource secondItemState = null;

        ImageSource thirdItemState = null;

        TextModel listState = null;

        ObreRa feedState = null;

        ImageSource firstItemState = null;

        GameFeedCard AdState = null;
        // 0x3ee covers every bit except the included bindings' 0x1 and 0x10, so a change touching
        // only those skips reading the model.
        if((dirtyFlags & 0x3eeL) != 0L) {

            // 0x34a is the union of the three image masks, and the image list is read once and
            // shared by them. Example: a change to the image at list index 1 gives 0x40, and 0x40
            // & 0x34a is non-zero, so the list is read. Of the inner tests only 0x340 matches, so
            // only shareImage is rebound.
            if((dirtyFlags & 0x34aL) != 0L) {

                List<ImageSource> demoImages = null;
                if (viewModel != null) {
                    demoImages = viewModel.getDemoImages();
                }
                if((dirtyFlags & 0x302L) != 0L) {

                    // getFromList returns null when the list is null or too short, so a missing
                    // model or a short list clears the image instead of throwing.
                    firstItemState = getFromList(demoImages, 0);
                    updateRegistration(1, firstItemState);
                }
                if((dirtyFlags & 0x308L) != 0L) {

                    // Index 2 feeds both playImage and menuImage, while index 1 feeds shareImage;
                    // the local names do not follow list order.
                    secondItemState = getFromList(demoImages, 2);
                    updateRegistration(3, secondItemState);
                }
                if((dirtyFlags & 0x340L) != 0L) {

                    thirdItemState = getFromList(demoImages, 1);
                    updateRegistration(6, thirdItemState);
                }
            }
            if((dirtyFlags & 0x304L) != 0L) {

                if(viewModel != null) {
                    feedState = viewModel.getHeader();
                }
                // Runs even when feedState is null, which drops the listener from the previous
                // header object.
                updateRegistration(2, feedState);
            }

            if((dirtyFlags & 0x320L) != 0L) {

                if(viewModel != null) {
                    listState = viewModel.getDemoCardTitle();
                }
                updateRegistration(5, listState);
            }

            if((dirtyFlags & 0x380L) != 0L) {

                if(viewModel != null) {
                    AdState = viewModel.getDordetroFeedGameViewModel();
                }
                updateRegistration(7, AdState);
            }
        }

        // 0x200 is set only by invalidateAll, so the fixed loading state and the elevations are
        // applied on a full rebind, not on every model change.
        if ((dirtyFlags & 0x200L) != 0L) {
            Boolean isLoading = Boolean.TRUE;
            closeButton.setLoading(isLoading);

            // getDimension returns the resource value already converted to pixels.
            ViewBindings2.bindElevation(this.coverImage, this.coverImage.getResources().getDimension(Dimens.image_elevation));
            ViewBindings2.bindElevation(this.shareImage, this.shareImage.getResources().getDimension(Dimens.image_elevation));
            ViewBindings2.bindElevation(this.playImage, this.playImage.getResources().getDimension(Dimens.image_elevation));
            ViewBindings2.bindElevation(this.menuImage, this.menuImage.getResources().getDimension(Dimens.image_elevation));
        }

        if ((dirtyFlags & 0x304L) != 0L) {
            closeButton.setSelection(feedState);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            BindingAdapters.bindImageInside(this.coverImage, firstItemState, null);
        }

        if ((dirtyFlags & 0x340L) != 0L) {
            BindingAdapters.bindImageInside(this.shareImage, thirdItemState, null);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            BindingAdapters.bindImageInside(this.playImage, secondItemState, null);
            BindingAdapters.bindImageInside(this.menuImage, secondItemState, null);
        }

        if ((dirtyFlags & 0x380L) != 0L) {
            footerInclude.setViewModel(AdState);
        }

        if ((dirtyFlags & 0x320L) != 0L) {
            BindingAdapters.bindLabel(this.titleText, listState);
        }
        // The included bindings run on every pass, whatever bits were set, so the values handed to
        // them above are applied before this method returns.
        ViewDataBinding.executeBindingsOn(this.closeButton);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x200 is part of every mask tested in executeBindings, so
            // a full rebind covers any bits it replaces.
            mDirtyFlags = 0x200L;
        }
        closeButton.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means this binding has a dirty bit or either included binding has its own.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (closeButton.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }
}
