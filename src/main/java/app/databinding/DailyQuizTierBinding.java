/*
 * Binds a ChallengeCardView model to a tier card: a badge image, a tier badge background, three
 * text views, a badge container whose visibility follows the loading state, and a root layout. The
 * model and four child objects read from it each own a dirty bit, and bit 32 marks the full
 * rebind. executeBindings copies and clears the bits, re-reads only the parts whose masks overlap
 * them and re-registers each child it reads. Text colors are worked out from the tier and the lost
 * flag only when the model changes or on the full rebind.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordetro.app.challenges.DailyQuizTierBadgeBackgroundView;

import app.button.LoadingState;
import app.challenges.ui.ImageBindingAdapters;
import app.model.quiz.ChallengeCardView;
import app.model.quiz.ChallengeTier;
import resources.Colors;
import resources.Dimens;
import app.model.state.TextModel;

public class DailyQuizTierBinding extends ListItemBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final DailyQuizTierBadgeBackgroundView tierBadge;
    private final FrameLayout badgeContainer;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the loading state, 2 the points value, 4 the points label, 8 the name, 16 the view
     * model and 32 the full rebind; it is guarded by this object's lock.
     */
    private long dirtyFlags;

 static {
        sIncludes = null;
        sViewsWithIds = null;
    }
     
    public DailyQuizTierBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped: index 0 root, 1 tier badge, 2 to 4 the title, detail and
        // subtitle views, 5 the icon and 6 the badge container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DailyQuizTierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local slots, one per case in onFieldChange.
        super(bindingComponent, root, 5, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tierBadge = (DailyQuizTierBadgeBackgroundView) bindings[1];
        this.tierBadge.setTag(null);
        this.badgeContainer = (FrameLayout) bindings[6];
        this.badgeContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 falls inside every mask tested in executeBindings, so the first pass binds
            // every view.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4, slot 3 bit 8 and slot 4 bit 16; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onTierChanged((LoadingState) object, i);
            case 1:
                return onDescriptionChanged((TextModel) object, i);
            case 2:
                return onLabelChanged((TextModel) object, i);
            case 3:
                return onNameChanged((TextModel) object, i);
            case 4:
                return onChallengeChanged((ChallengeCardView) object, i);
            default:
                return false;
        }
    }

    private boolean onTierChanged(LoadingState mViewModel, int fieldId) {
        // Only property id 0 marks the slot dirty; other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onDescriptionChanged(TextModel mViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onLabelChanged(TextModel mViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onNameChanged(TextModel mViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChallengeChanged(ChallengeCardView mViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is accepted; any other id returns false.
        if (5 != variableId) {
            return false;
        }
        setViewModel((ChallengeCardView) variable);
        return true;
    }

    @Override
    public void setViewModel(ChallengeCardView mViewModel) {
        // Registering the model in slot 4 makes its change events set bit 16.
        updateRegistration(4, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChallengeCardView mViewModel = this.mViewModel;
        LoadingState viewModelLoading;
        TextModel viewModelPointsValue;
        TextModel viewModelPointsLabel;
        TextModel viewModelName;
        boolean viewModelTierPLATINUM;
        // Mask 63 covers all six bits; with none set, the defaults below apply and no view is
        // touched.
        if ((dirtyFlags2 & 63) != 0) {
            // Each child mask is the child's own bit plus 16 and 32, so replacing the model
            // re-reads every child and moves each registration to the new one.
            if ((dirtyFlags2 & 49) != 0) {
                if (mViewModel != null) {
                    viewModelLoading = mViewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(0, viewModelLoading);
            } else {
                viewModelLoading = null;
            }
            if ((dirtyFlags2 & 50) != 0) {
                if (mViewModel != null) {
                    viewModelPointsValue = mViewModel.getPointsValue();
                } else {
                    viewModelPointsValue = null;
                }
                updateRegistration(1, viewModelPointsValue);
            } else {
                viewModelPointsValue = null;
            }
            if ((dirtyFlags2 & 52) != 0) {
                if (mViewModel != null) {
                    viewModelPointsLabel = mViewModel.getPointsLabel();
                } else {
                    viewModelPointsLabel = null;
                }
                updateRegistration(2, viewModelPointsLabel);
            } else {
                viewModelPointsLabel = null;
            }
            if ((dirtyFlags2 & 56) != 0) {
                if (mViewModel != null) {
                    viewModelName = mViewModel.getName();
                } else {
                    viewModelName = null;
                }
                updateRegistration(3, viewModelName);
            } else {
                viewModelName = null;
            }
            long tierFlags = dirtyFlags2 & 48;
            // Mask 48 is the model and the full rebind. The tier is compared by identity with
            // PLATINUM, and a null model yields null, which is never platinum.
            if (tierFlags != 0) {
                viewModelTierPLATINUM = (mViewModel != null ? mViewModel.getTier() : null) == ChallengeTier.PLATINUM;
                if (tierFlags != 0) {
                    if (viewModelTierPLATINUM) {
                        // Bit 8192 carries the platinum result into the color step below.
                        dirtyFlags2 |= 8192;
                    } else {
                        dirtyFlags2 |= 4096;
                    }
                }
            } else {
                viewModelTierPLATINUM = false;
            }
        } else {
            viewModelLoading = null;
            viewModelPointsValue = null;
            viewModelTierPLATINUM = false;
            viewModelPointsLabel = null;
            viewModelName = null;
        }
        // A platinum tier that has not been lost gets the highlighted text colors
        boolean colorSelect = (dirtyFlags2 & 8192) != 0 ? !safeUnbox(mViewModel != null ? mViewModel.getHasLost() : null) : false;
        // Example: a platinum tier with a null lost flag unboxes to false, so colorSelect is true
        // and all three views use platinumTierText; a true lost flag or any other tier gives
        // defaultTierText.
        long colorFlags = dirtyFlags2 & 48;
        int colorName;
        int colorLabel;
        int colorDescription;
        if (colorFlags != 0) {
            if (!viewModelTierPLATINUM) {
                colorSelect = false;
            }
            if (colorFlags != 0) {
                dirtyFlags2 |= colorSelect ? 2688 : 1344;
            }
            // Each color is resolved through its own view, but all three use the same resource
            // choice.
            colorName = getColorFromResource(this.titleView, colorSelect ? Colors.platinumTierText : Colors.defaultTierText);
            colorLabel = getColorFromResource(this.subtitleView, colorSelect ? Colors.platinumTierText : Colors.defaultTierText);
            colorDescription = getColorFromResource(this.detailView, colorSelect ? Colors.platinumTierText : Colors.defaultTierText);
        } else {
            // These zeros are never applied, because the block that sets the colors uses the same
            // mask 48.
            colorName = 0;
            colorLabel = 0;
            colorDescription = 0;
        }
        if ((dirtyFlags2 & 48) != 0) {
            BindingAdapters.bindBadgeImage(this.iconView, mViewModel);
            BindingAdapters.bindVisibility(this.rootLayout, mViewModel);
            ImageBindingAdapters.bindTierBadge(this.tierBadge, mViewModel);
            this.titleView.setTextColor(colorName);
            this.subtitleView.setTextColor(colorLabel);
            this.detailView.setTextColor(colorDescription);
        }
        if ((dirtyFlags2 & 32) != 0) {
            // The elevation comes from a dimension resource and is applied only on the full
            // rebind.
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(Dimens.tierBadgeElevation));
        }
        if ((dirtyFlags2 & 49) != 0) {
            // A null model gives a null loading state, which is what the visibility adapter then
            // receives.
            BindingAdapters.bindVisibility(this.badgeContainer, viewModelLoading);
        }
        if ((dirtyFlags2 & 56) != 0) {
            // The name goes to titleView, the points label to subtitleView, and the points value to
            // detailView.
            BindingAdapters.bindLabel(this.titleView, viewModelName);
        }
        if ((dirtyFlags2 & 52) != 0) {
            BindingAdapters.bindLabel(this.subtitleView, viewModelPointsLabel);
        }
        if ((dirtyFlags2 & 50) != 0) {
            BindingAdapters.bindLabel(this.detailView, viewModelPointsValue);
        }
    }
}
