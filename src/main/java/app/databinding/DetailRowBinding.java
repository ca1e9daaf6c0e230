/*
 * Binds a row of four text views to a PlayerScreenModel. The next and skip buttons fill mFirstText
 * and mSecondText through bindButtonText, and the subtitle and title fill mThirdText and
 * mFourthText through bindLabel. The view model and the four objects read from it are observed in
 * slots 0 to 4. Each change sets one dirtyFlags bit, which executeBindings later consumes to
 * refresh only the matching views, while the first view's elevation and ripple background are
 * applied only after a full invalidation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.card.PlayerScreenModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;

public class DetailRowBinding extends ScoreBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 32 (0x20), the static
     * bit that every mask in executeBindings includes.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        // No includes and no id lookups: mapBindings fills a five-element array purely from view
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the four text views from slots 3, 4, 2 and 1 and keeps them as
        // fields; 5 is the number of local observable slots, 0 to 4.
        super(bindingComponent, root, 5, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.mFirstText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mSecondText.setTag(null);
        this.mThirdText.setTag(null);
        this.mFourthText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending work depends on this binding's own bits
        // alone.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the static bit; because every mask includes it, the next pass rereads all four
            // getters and reapplies elevation and background.
            this.dirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    public void setViewModel(PlayerScreenModel viewModel) {
        // Slot 3 watches the view model; its whole-object notifications go to onChangeViewModel,
        // which sets the same bit 8.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in each data mask (0x29, 0x2a, 0x2c and 0x38), so a new view model
            // refetches all four objects.
            this.dirtyFlags |= 8;
        }
        // 5 is the id of the viewModel variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, not the order of the handler methods
        // below; for example, slot 2 is the title and slot 4 the subtitle.
        switch (localFieldId) {
            case 0:
                return onChangeSummary((ButtonViewModel) object, fieldId);
            case 1:
                return onChangeDetail((ButtonViewModel) object, fieldId);
            case 2:
                return onChangeStatus((TextModel) object, fieldId);
            case 3:
                return onChangeViewModel((PlayerScreenModel) object, fieldId);
            case 4:
                return onChangeAmount((TextModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (5 == variableId) {
            setViewModel((PlayerScreenModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeSummary(ButtonViewModel object, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the row dirty; any other property
        // id returns false and leaves the views alone. Each handler below follows this rule.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PlayerScreenModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change arriving during the view
            // updates sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayerScreenModel viewModel = this.mViewModel;
        ButtonViewModel detail = null;
        TextModel title = null;
        ButtonViewModel summary = null;
        TextModel amount = null;

        // 0x3f covers all six bits, so any set bit enters this block, and the inner masks pick
        // which getters to call.
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x29 = static 0x20 + view model 0x8 + summary 0x1, so the next button is
                // refetched if the view model changes, the button itself notifies, or on a full
                // invalidation. With a null view model, summary stays null and slot 0 then
                // observes nothing.
                if (((dirtyFlags & 0x29L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getNextButton()
                            summary = viewModel.getNextButton();
                        }
                    updateRegistration(0, summary);

                }
                if (((dirtyFlags & 0x2aL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getSkipButton()
                            detail = viewModel.getSkipButton();
                        }
                    updateRegistration(1, detail);

                }
                if (((dirtyFlags & 0x2cL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            title = viewModel.getTitle();
                        }
                    updateRegistration(2, title);

                }
                // The subtitle, read into amount, is watched in slot 4 and tracked by bit 16.
                if (((dirtyFlags & 0x38L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getSubTitle()
                            amount = viewModel.getSubTitle();
                        }
                    updateRegistration(4, amount);

                }
        }
        // Within this binding only invalidateAll sets 0x20, so elevation and the ripple background
        // from detail_row_background are applied only after a full invalidation, not on data
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings2.bindElevation(this.mFirstText, this.mFirstText.getResources().getDimension(app.R.dimen.detail_row_elevation));
            ViewExtensions.setRippleBackground(this.mFirstText, getColorFromResource(this.mFirstText, app.R.color.detail_row_background), null);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Both buttons go through bindButtonText, while the two TextModels below go through
            // bindLabel.
            BindingAdapters.bindButtonText(this.mFirstText, summary);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            BindingAdapters.bindButtonText(this.mSecondText, detail);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.bindLabel(this.mThirdText, amount);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.bindLabel(this.mFourthText, title);
        }
    }

     /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): detail
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): amount
        flag 5 (0x20L): static bindings, set by invalidateAll
    flag mapping end*/
}
