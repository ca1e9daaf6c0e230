/*
 * Binds a player card model to a header view, two images and four text views. The
 * PlayerCardViewModel set through setDetailModel is observed in slot 6. Its player info box (slot
 * 0), season name (3) and action shot (5) are read from it, and the box's country flag (1),
 * position (2), number (4) and name (7) are read from the box, each observed in its own slot. A
 * change on any of them sets one dirtyFlags bit and schedules a rebind. executeBindings then
 * re-reads the parts whose masks match and writes them to the views.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import app.recycler.PlayerViewModel;
import app.roster.PlayerCardViewModel;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class StandingsRowBinding extends CardHeaderBinding3 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    /**
     * Pending-change bits: 0x1 info box, 0x2 country flag, 0x4 position, 0x8 season name, 0x10
     * number, 0x20 action shot, 0x40 the card model, 0x80 name, 0x100 full refresh.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    public StandingsRowBinding(DataBindingComponent bindingComponent, View view) {
        // Finds the eight tagged views in one pass; with no includes, both lookup tables are null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, sparseIncludes));
    }
    private StandingsRowBinding(DataBindingComponent bindingComponent, View view,
            Object[] objects) {
        // 8 is the number of observable slots, 0 to 7. Array index 0 is the root layout, and
        // indexes 1 to 7 go to the parent as its header, images and texts.
        super(bindingComponent, view, 8
            , (android.view.View) objects[5]
            , (android.widget.ImageView) objects[2]
            , (android.widget.ImageView) objects[7]
            , (android.widget.TextView) objects[1]
            , (android.widget.TextView) objects[3]
            , (android.widget.TextView) objects[4]
            , (android.widget.TextView) objects[6]
            );
        // Starts with every bit set; invalidateAll below replaces this with the full-refresh bit.
        this.dirtyFlags = -1L;
        this.headerView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask below, so a full refresh re-reads and rebinds all parts.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false, and a value that is not a
        // PlayerCardViewModel fails the cast.
        if (5 == variableId) {
            setDetailModel((PlayerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(PlayerCardViewModel DetailModel) {
        // Moves slot 6's listener to the new model. Bit 0x40 is in every mask, so the next pass
        // re-reads the info box, its four parts, the season name and the action shot.
        updateRegistration(6, DetailModel);
        this.mDetailModel = DetailModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot numbers follow updateRegistration in executeBindings: 0 info box, 1 country
            // flag, 2 position, 3 season name, 4 number, 5 action shot, 6 card model, 7 name.
            switch (localFieldId) {
                    case 0 :
                return onPositionSummaryChanged((PlayerViewModel) object, fieldId);
                    case 1 :
                return onVisibleChanged((ImageSource) object, fieldId);
                    case 2 :
                return onPositionValueChanged((TextModel) object, fieldId);
                    case 3 :
                return onSummaryChanged((TextModel) object, fieldId);
                    case 4 :
                return onPositionNumberChanged((TextModel) object, fieldId);
                    case 5 :
                return onFlagChanged((ImageSource) object, fieldId);
                    case 6 :
                return onViewModelChanged((PlayerCardViewModel) object, fieldId);
                    case 7 :
                return onPositionNameChanged((TextModel) object, fieldId);
            }
        return false;
    }
    private boolean onPositionSummaryChanged(PlayerViewModel ViewModelPositionSummary, int fieldId) {
        // As in every handler here, only field id 0 sets a bit and returns true; other ids are
        // ignored.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ImageSource ViewModelIconVisible, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onPositionValueChanged(TextModel ViewModelPositionValue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onSummaryChanged(TextModel ViewModelSummary, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onPositionNumberChanged(TextModel ViewModelPositionNumber, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onFlagChanged(ImageSource ViewModelCountryFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onViewModelChanged(PlayerCardViewModel DetailModelPosition, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onPositionNameChanged(TextModel ViewModelPositionName, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the handlers' lock means a change made during this pass sets
        // a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerCardViewModel detailModel = this.mDetailModel;
        PlayerViewModel viewModelGetPlayerInfoBoxViewModel = null;
        ImageSource viewModelCountryFlag = null;
        TextModel viewModelPositionSummary = null;
        TextModel viewModelPositionNumber = null;
        TextModel viewModelPositionName = null;
        TextModel viewModelSummary = null;
        boolean viewModelSummaryVisible = false;
        ImageSource detailModelActionShot = null;

        // 0x1ff is every bit from 0x1 up to the full-refresh bit.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The box must be re-read whenever any of its parts changes, because the inner reads
            // take their values from this local; its mask 0x1d7 is the union of the four inner
            // masks. Example: a number change leaves 0x10, which hits 0x1d7 and 0x151 but not
            // 0x143, 0x145 or 0x1c1, so only subtitleText is rebound.
            if ((dirtyFlags & 0x1d7L) != 0) {
                    // read viewModel.getPlayerInfoBoxViewModel()
                    viewModelGetPlayerInfoBoxViewModel = (detailModel != null) ? detailModel.getPlayerInfoBoxViewModel() : null;
                    updateRegistration(0, viewModelGetPlayerInfoBoxViewModel);


                    // A new info box sets 0x1, which is in all four inner masks, so each part is
                    // re-read and its listener moves to the new box's part.
                    if ((dirtyFlags & 0x143L) != 0) {
                            // read viewModelGetPlayerInfoBoxViewModel.countryFlag
                            viewModelCountryFlag = (viewModelGetPlayerInfoBoxViewModel != null) ? viewModelGetPlayerInfoBoxViewModel.getCountryFlag() : null;
                            updateRegistration(1, viewModelCountryFlag);
                    }
                    if ((dirtyFlags & 0x145L) != 0) {
                            // read viewModelGetPlayerInfoBoxViewModel.position
                            viewModelPositionSummary = (viewModelGetPlayerInfoBoxViewModel != null) ? viewModelGetPlayerInfoBoxViewModel.getPosition() : null;
                            updateRegistration(2, viewModelPositionSummary);
                    }
                    if ((dirtyFlags & 0x151L) != 0) {
                            // read viewModelGetPlayerInfoBoxViewModel.number
                            viewModelPositionNumber = (viewModelGetPlayerInfoBoxViewModel != null) ? viewModelGetPlayerInfoBoxViewModel.getNumber() : null;
                            updateRegistration(4, viewModelPositionNumber);
                    }
                    if ((dirtyFlags & 0x1c1L) != 0) {
                            // read viewModelGetPlayerInfoBoxViewModel.name
                            viewModelPositionName = (viewModelGetPlayerInfoBoxViewModel != null) ? viewModelGetPlayerInfoBoxViewModel.getName() : null;
                            updateRegistration(7, viewModelPositionName);
                    }
            }
            // The season name is read straight from the card model, so its mask 0x148 holds no
            // info-box bit.
            if ((dirtyFlags & 0x148L) != 0) {
                    // read viewModel.seasonName
                    viewModelSummary = (detailModel != null) ? detailModel.getSeasonName() : null;
                    updateRegistration(3, viewModelSummary);

                    // safeUnbox turns a null, from a missing season name or a null flag, into
                    // false.
                    viewModelSummaryVisible = ViewDataBinding.safeUnbox((viewModelSummary != null) ? viewModelSummary.isHidden() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    // read viewModel.actionShot
                    detailModelActionShot = (detailModel != null) ? detailModel.getActionShot() : null;
                    updateRegistration(5, detailModelActionShot);
            }
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // headerView's visibility follows the season name's isHidden value, and actionText
            // shows the same season name.
            ViewBindings2.bindVisibility(this.headerView, viewModelSummaryVisible);
            BindingAdapters.bindLabel(this.actionText, viewModelSummary);
        }
        if ((dirtyFlags & 0x143L) != 0) {
            // The country flag goes to iconView through bindImageInside, while the action shot
            // below goes to badgeView through bindImage.
            BindingAdapters.bindImageInside(this.iconView, viewModelCountryFlag, null);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            BindingAdapters.bindImage(this.badgeView, detailModelActionShot, null);
        }
        // Each text view is written under the same mask that read its value, so a skipped part
        // never overwrites a view with null.
        if ((dirtyFlags & 0x1c1L) != 0) {
            BindingAdapters.bindLabel(this.titleText, viewModelPositionName);
        }
        if ((dirtyFlags & 0x151L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, viewModelPositionNumber);
        }
        if ((dirtyFlags & 0x145L) != 0) {
            BindingAdapters.bindLabel(this.countText, viewModelPositionSummary);
        }
    }
}
