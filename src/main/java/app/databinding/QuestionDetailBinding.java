/*
 * Binds a scoreboard header model to its views: the away logo goes into leadingImage and the home
 * logo into trailingImage, the score into mTitleView, the period into titleView and the clock into
 * subtitleView. Each value is observed in its own slot, so a change to one re-reads only that
 * value and rebinds only its view, while a new model re-reads all five. executeBindings first
 * reads and registers the values, then applies them to views under the same masks. The root
 * layout's 8 dp elevation is set only on a full refresh.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.resources.ResourceIdGroupFive;
import app.scoreboard2.GameSeldeZaHeaderModel;
import app.ui.binding.ViewBindings2;

/**
 * Binds a GameSeldeZaHeaderModel to two logos, three labels and the root layout. Each observed
 * value owns one dirty bit: 0x1 home logo, 0x2 clock, 0x4 away logo, 0x8 period, 0x10 the model
 * itself, 0x20 score. Bit 0x40 marks a full refresh.
 */
public class QuestionDetailBinding extends QuestionDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the content_layout id to view index 6, so mapBindings finds that view by its id;
        // the constructor leaves its tag alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.content_layout, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    @NonNull
    private final TextView mTitleView;

    // data
    private long mDirtyFlags = -1L;

    public QuestionDetailBinding(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root
    ) {
        // 7 views, indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private QuestionDetailBinding(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root, Object[] bindings
    ) {
        // 6 observable slots, 0 to 5. Index 4 is a TextView kept here as mTitleView, and index 6
        // is the view found by id.
        super(bindingComponent, root, 6, (ImageView) bindings[3], (ImageView) bindings[5],
                (TextView) bindings[1], (ConstraintLayout) bindings[6], (TextView) bindings[2]
        );
        this.leadingImage.setTag(null);
        this.trailingImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[4];
        this.mTitleView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x40 and schedules the first pass, which binds every
        // view and sets the elevation.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so bits set while views update wait for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final GameSeldeZaHeaderModel viewModel = this.viewModel;

        TextModel periodLabel = null;
        TextModel clockLabel = null;
        TextModel subtitle = null;
        ImageSource primaryState = null;
        ImageSource secondaryState = null;

        // 0x7f covers all seven bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x51 = 0x40 | 0x10 | 0x1: full refresh, new model or a change on the home logo
            // itself.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.homeLogo
                    primaryState = viewModel.getHomeLogo();
                }
                updateRegistration(0, primaryState);
            }

            // Example: a clock change sets only 0x2, which passes 0x52 and no other mask, so only
            // the clock is re-read and only subtitleView is rebound.
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.clock
                    clockLabel = viewModel.getClock();
                }
                updateRegistration(1, clockLabel);
            }

            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.awayLogo
                    secondaryState = viewModel.getAwayLogo();
                }
                updateRegistration(2, secondaryState);
            }

            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.period
                    periodLabel = viewModel.getPeriod();
                }
                updateRegistration(3, periodLabel);
            }

            // 0x70 = 0x40 | 0x20 | 0x10: full refresh, new model or a change on the score.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.score
                    subtitle = viewModel.getScore();
                }
                updateRegistration(5, subtitle);
            }
        } // batch finished
        // The away logo value goes into the leading image; the third argument is passed as null.
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1
            BindingAdapters.bindImageInside(this.leadingImage, secondaryState, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1
            BindingAdapters.bindImageInside(this.trailingImage, primaryState, null);
        }
        // Only 0x40 passes, so a new model or value change does not reapply the elevation; it
        // stays from the full-refresh pass.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1
            ViewBindings2.bindElevationDp(this.mRootLayout, 8.0F);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1
            BindingAdapters.bindLabel(this.mTitleView, subtitle);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1
            BindingAdapters.bindLabel(this.titleView, periodLabel);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1
            BindingAdapters.bindLabel(this.subtitleView, clockLabel);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x40 is in every mask, so overwritten bits are covered.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 holds the home logo, 1 the clock, 2 the away logo, 3 the period, 4 the model and
        // 5 the score, matching the updateRegistration calls.
        switch (localFieldId) {
            case 0:
                return onSecondaryStateChanged((ImageSource)object, fieldId);
            case 1:
                return onLabelChanged((TextModel)object, fieldId);
            case 2:
                return onPrimaryStateChanged((ImageSource)object, fieldId);
            case 3:
                return onPeriodChanged((TextModel)object, fieldId);
            case 4:
                return onViewModelChanged((GameSeldeZaHeaderModel)object, fieldId);
            case 5:
                return onSubtitleChanged((TextModel)object, fieldId);
        }
        return false;
    }

    private boolean onSecondaryStateChanged(ImageSource object, int fieldId) {
        // Slot 0 is registered with the home logo, so this sets the home-logo bit 0x1. Only field
        // id 0 marks the binding dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    private boolean onPrimaryStateChanged(ImageSource object, int fieldId) {
        // Slot 2 is registered with the away logo, so this sets 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    private boolean onPeriodChanged(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(GameSeldeZaHeaderModel object, int fieldId) {
        // Slot 4 is the model itself; 0x10 is in all five read masks, so every value is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; a value of another type throws ClassCastException before
        // any state changes.
        if (5 == variableId) {
            setViewModel((GameSeldeZaHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final GameSeldeZaHeaderModel ViewModel) {
        // Slot 4 follows the new model. Bit 0x10 is in all five read masks but is not 0x40, so
        // values are re-read while the elevation is left as is.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

}
