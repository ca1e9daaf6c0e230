/*
 * Binds a SportItem's period item to six views: a title text, two icons and three further texts.
 * Each observed object has a local field id, and a change to that object sets one bit of
 * mDirtyFlags. executeBindings takes and clears the bits under the lock, re-reads the period item
 * and the values whose masks match, and passes each value to its binding adapter. A new view model
 * arrives through setVariable or setViewModel, and invalidateAll schedules a full rebind.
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
import app.model.section.PeriodItem;
import app.model.section.SportItem;
import app.model.state.TextModel;

public class GameDetailsSummaryBinding extends ThreeTextBinding {

    /**
     * There are no included layouts and no views resolved by id, so mapBindings fills the seven
     * tagged slots directly.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bits follow local field ids 0 to 7: 0x1 play strength, 0x2 team logo, 0x4 period item, 0x8
     * time, 0x10 assists, 0x20 view model, 0x40 image and 0x80 scorer. 0x100 means a full rebind.
     * -1 marks everything dirty until the constructor's invalidateAll sets 256.
     */
    private long mDirtyFlags = -1;

    public GameDetailsSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private GameDetailsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local field ids. Slot 0 is the root ConstraintLayout, and slots 1 to 6
        // feed the superclass view fields in the order its constructor takes them.
        super(bindingComponent, root, 8
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // The tags that mapBindings used are cleared, and invalidateAll runs only after every view
        // field is assigned, so the first pass sees them all.
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only the binding's own flags decide.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which every mask in executeBindings contains, so assigning it rather
            // than ORing already covers any partial bits.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is handled; the cast makes a non-SportItem value throw ClassCastException, and
        // any other id returns false.
        if (5 == variableId) {
            setViewModel((SportItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SportItem mViewModel) {
        // updateRegistration moves the id 5 observer to the new item, so its notifications reach
        // onChangeViewModel, which sets the same 0x20 bit as this method.
        updateRegistration(5, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << id for its local field id and reports a change only for field
        // id 0. Other field ids and unknown local ids return false.
        switch (localFieldId) {
            case 0:
                return onChangePlayStrength((TextModel) object, fieldId);
            case 1:
                return onChangeStatus((ImageSource) object, fieldId);
            case 2:
                return onChangeSummaryContainer((PeriodItem) object, fieldId);
            case 3:
                return onChangeGoals((TextModel) object, fieldId);
            case 4:
                return onChangeAssists((TextModel) object, fieldId);
            case 5:
                return onChangeViewModel((SportItem) object, fieldId);
            case 6:
                return onChangeImage((ImageSource) object, fieldId);
            case 7:
                return onChangeScorer((TextModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayStrength(TextModel PlayStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ImageSource Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSummaryContainer(PeriodItem SummaryContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGoals(TextModel Goals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAssists(TextModel Assists, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SportItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(ImageSource Image, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScorer(TextModel Scorer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means bits set during this pass lead to
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or a null period item, every value stays null and is still passed to
        // its adapter under that value's mask.
        TextModel playStrength = null;
        ImageSource teamLogo = null;
        PeriodItem summaryContainer = null;
        TextModel time = null;
        TextModel assists = null;
        SportItem model = mViewModel;
        ImageSource image = null;
        TextModel scorer = null;

        // 0x1ff covers all nine bits. Every inner mask includes 0x100, 0x20 and 0x4, so
        // invalidateAll, a new view model or a changed period item refreshes all six views. For
        // example, a scorer change alone (0x80) passes this test and re-reads the period item, but
        // it matches only 0x1a4, so only firstText is rebound.
        if ((dirtyFlags & 0x1ffL) != 0) {
            summaryContainer = (model != null) ? model.getPeriodItem() : null;
            updateRegistration(2, summaryContainer);
            // Each value is read through the period item and re-registered under its own id, so
            // the row also follows changes inside those objects.
            if ((dirtyFlags & 0x125L) != 0) {
                playStrength = (summaryContainer != null) ? summaryContainer.getPlayStrength() : null;
                updateRegistration(0, playStrength);
            }
            if ((dirtyFlags & 0x126L) != 0) {
                teamLogo = (summaryContainer != null) ? summaryContainer.getTeamLogo() : null;
                updateRegistration(1, teamLogo);
            }
            if ((dirtyFlags & 0x12cL) != 0) {
                time = (summaryContainer != null) ? summaryContainer.getTime() : null;
                updateRegistration(3, time);
            }
            if ((dirtyFlags & 0x134L) != 0) {
                assists = (summaryContainer != null) ? summaryContainer.getAssists() : null;
                updateRegistration(4, assists);
            }
            if ((dirtyFlags & 0x164L) != 0) {
                image = (summaryContainer != null) ? summaryContainer.getImage() : null;
                updateRegistration(6, image);
            }
            if ((dirtyFlags & 0x1a4L) != 0) {
                scorer = (summaryContainer != null) ? summaryContainer.getScorer() : null;
                updateRegistration(7, scorer);
            }
        }
        // Each write uses the same mask as its read, so a value not re-read on this pass is never
        // replaced by its null default. Assists go to titleText, image to leftIcon, team logo to
        // rightIcon, scorer to firstText, play strength to secondText and time to thirdText.
        if ((dirtyFlags & 0x134L) != 0) {
            BindingAdapters.bindLabel(this.titleText, assists);
        }
        if ((dirtyFlags & 0x164L) != 0) {
            BindingAdapters.bindImageInside(this.leftIcon, image, null);
        }
        if ((dirtyFlags & 0x126L) != 0) {
            BindingAdapters.bindImageInside(this.rightIcon, teamLogo, null);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            BindingAdapters.bindLabel(this.firstText, scorer);
        }
        if ((dirtyFlags & 0x125L) != 0) {
            BindingAdapters.bindLabel(this.secondText, playStrength);
        }
        if ((dirtyFlags & 0x12cL) != 0) {
            BindingAdapters.bindLabel(this.thirdText, time);
        }
    }
}
