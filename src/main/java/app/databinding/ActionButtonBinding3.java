/*
 * Binds a Jumbotron model into a constraint layout of text views, a loading button and one
 * included child binding. Twelve observed objects each own one dirty bit. The model itself sits in
 * slot 8 (bit 0x100), eleven child objects read from it fill the other slots, and 0x1000 marks a
 * full bind. setModel, or a change callback routed through onFieldChange, sets bits and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, reads and re-registers
 * only the children whose masks overlap them, and applies only the matching view updates; every
 * child mask contains 0x1000 and 0x100, so a full bind or a new model refreshes all of them.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;
import app.button.ButtonState;
import app.feed2.Jumbotron;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import ui.statusbar.ViewExtensionsKt;

import com.dordetro.app.common.view.LoadingButton;

public class ActionButtonBinding3 extends EventDetailBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ChildBinding mChildBinding;

    public ActionButtonBinding3(DataBindingComponent bindingComponent, View[] roots) {
        // mapBindings finds 14 views in the roots; index 13 is the root of the included child
        // layout, and the others are handed to the superclass as its view fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 14, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding3(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 12 is the number of observable slots, matching the slot ids 0 to 11 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, roots[0], 12
            , (LoadingButton) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[4]
            , (Barrier) bindings[9]
            , (TextView) bindings[3]
            );
        // Each mapped view's tag is cleared after lookup; setRootTag below then links the roots to
        // this binding.
        this.loadingButton.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        this.actionView.setTag(null);
        // The child binding is only created when the included view was found; otherwise
        // mChildBinding is null.
        mChildBinding = bindings[13] != null ? ChildBinding.bind((View) bindings[13]) : null;
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        this.presentedContainer.setTag(null);
        this.contentBarrier.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(roots);
        // Queues the first pass with only the full-bind bit set, so that pass fills every view and
        // applies the static styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x1000 is part of every mask
                // in executeBindings. When the constructor calls this method, it also replaces the
                // field's all-ones start value.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted and any other id returns false; a value that is not a
        // Jumbotron fails the cast with ClassCastException.
        if (5 == variableId) {
            setModel((Jumbotron) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(Jumbotron Model) {
        // Moves slot 8's change listener to the new mModel.
        updateRegistration(8, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is in every mModel-derived mask, so all child objects are read again on the
            // next bind.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 5 changed, then queues the rebind that
        // consumes bit 0x100.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from the updateRegistration calls in executeBindings, whatever the handler
        // is called; for example, slot 1 holds title part 2 and slot 7 the error message.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((ButtonViewModel) object, fieldId);
            case 1 :
                return onChangeCaption((TextModel) object, fieldId);
            case 2 :
                return onChangeBadge((TextModel) object, fieldId);
            case 3 :
                return onChangeTitle((TextModel) object, fieldId);
            case 4 :
                return onChangeHint((TextModel) object, fieldId);
            case 5 :
                return onChangePrice((ButtonViewModel) object, fieldId);
            case 6 :
                return onChangeSubtitle((TextModel) object, fieldId);
            case 7 :
                return onChangeLabel((TextModel) object, fieldId);
            case 8 :
                return onChangeViewModel((Jumbotron) object, fieldId);
            case 9 :
                return onChangeIcon((TextModel) object, fieldId);
            case 10 :
                return onChangeDescription((TextModel) object, fieldId);
            case 11 :
                return onChangeActionButton((ButtonState) object, fieldId);
        }
        // An unknown slot id returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeImage(ButtonViewModel ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other property id returns
        // false and schedules nothing. Every handler below follows this pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaption(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHint(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(Jumbotron ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(TextModel TextModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(ButtonState ButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that arrives while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float actionButtonAlpha1 = 0f;
        boolean viewModelIsEnabled = false;
        Boolean viewModelActionButtonIsEnabled = null;
        ButtonViewModel viewModelRetryButton = null;
        ButtonViewModel viewModelInfoButton = null;
        // Read once, so the whole pass works from the same mModel reference.
        Jumbotron viewModel = mModel;
        ButtonState viewModelActionButton = null;
        TextModel viewModelTitlePart2 = null;
        TextModel viewModelTitlePart1 = null;
        TextModel viewModelJumbotronMessage = null;
        TextModel viewModelJumbotronTitle = null;
        TextModel viewModelMessageLine1 = null;
        TextModel viewModelErrorMessage = null;
        TextModel viewModelMessageLine2 = null;
        TextModel viewModelMessageLine3 = null;

        // When there is no model, every child stays null and each updateRegistration below drops
        // its slot's listener.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1101 = 0x1000 | 0x100 | 0x1. A child is read again when its own object changes,
            // the mModel changes, or everything is invalid.
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        viewModelRetryButton = viewModel.getRetryButton();
                    }
                    // Slot 0 is re-pointed at the current retry button, or at null when there is
                    // no mModel.
                    updateRegistration(0, viewModelRetryButton);
            }
            // 0x110a = 0x1000 | 0x100 | 0x8 | 0x2. Both title parts are read together because
            // badgeView needs both, so a change in either slot 3 or slot 1 refreshes the pair.
            if ((dirtyFlags & 0x110aL) != 0) {

                    if (viewModel != null) {
                        viewModelTitlePart2 = viewModel.getTitlePart2();
                        viewModelTitlePart1 = viewModel.getTitlePart1();
                    }
                    updateRegistration(1, viewModelTitlePart2);

                    updateRegistration(3, viewModelTitlePart1);
            }
            if ((dirtyFlags & 0x1104L) != 0) {

                    if (viewModel != null) {
                        viewModelJumbotronMessage = viewModel.getJumbotronMessage();
                    }
                    updateRegistration(2, viewModelJumbotronMessage);
            }
            if ((dirtyFlags & 0x1110L) != 0) {

                    if (viewModel != null) {
                        viewModelJumbotronTitle = viewModel.getJumbotronTitle();
                    }
                    updateRegistration(4, viewModelJumbotronTitle);
            }
            if ((dirtyFlags & 0x1120L) != 0) {

                    if (viewModel != null) {
                        viewModelInfoButton = viewModel.getInfoButton();
                    }
                    updateRegistration(5, viewModelInfoButton);
            }
            if ((dirtyFlags & 0x1140L) != 0) {

                    if (viewModel != null) {
                        viewModelMessageLine1 = viewModel.getMessageLine1();
                    }
                    updateRegistration(6, viewModelMessageLine1);
            }
            // Worked case: if only the error message changed, dirtyFlags is 0x80. Then 0x1180
            // matches here, every other child mask misses, and only subtitleView is rebound below.
            if ((dirtyFlags & 0x1180L) != 0) {

                    if (viewModel != null) {
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateRegistration(7, viewModelErrorMessage);
            }
            if ((dirtyFlags & 0x1300L) != 0) {

                    if (viewModel != null) {
                        viewModelMessageLine2 = viewModel.getMessageLine2();
                    }
                    updateRegistration(9, viewModelMessageLine2);
            }
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (viewModel != null) {
                        viewModelMessageLine3 = viewModel.getMessageLine3();
                    }
                    updateRegistration(10, viewModelMessageLine3);
            }
            // 0x1900 = 0x1000 | 0x100 | 0x800, so the action button is read again on a full bind,
            // a new mModel, or its own change.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        viewModelActionButton = viewModel.getActionButton();
                    }
                    updateRegistration(11, viewModelActionButton);


                    if (viewModelActionButton != null) {
                        viewModelActionButtonIsEnabled = viewModelActionButton.isEnabled();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing action button or a
                    // null isEnabled counts as disabled and gets alpha 0.4.
                    viewModelIsEnabled = ViewDataBinding.safeUnbox(viewModelActionButtonIsEnabled);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(viewModelIsEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // a disabled action button is shown faded
                    actionButtonAlpha1 = (viewModelIsEnabled) ? (1.0f) : (0.4f);
            }
        }
        // Uses the same mask as the read above, so the button state and alpha are applied only
        // when this pass computed them. The alpha is skipped below API level 11, but the view
        // model is still set.
        if ((dirtyFlags & 0x1900L) != 0) {

                if (getBuildSdkInt() >= 11) {
                    this.loadingButton.setAlpha(actionButtonAlpha1);
                }

            this.loadingButton.setViewModel(viewModelActionButton);
        }
        // Each view update below repeats the mask of the read that fills its local, so a local
        // left null on a partial pass never reaches a view.
        if ((dirtyFlags & 0x1180L) != 0) {

            BindingAdapters.bindLabel(this.subtitleView, viewModelErrorMessage);
        }
        // Static styling runs only on a full bind; mModel changes never reapply it.
        if ((dirtyFlags & 0x1000L) != 0) {

                ViewExtensionsKt.setCornerRadius(this.dateView, this.dateView.getResources().getDimension(R.dimen.corner_radius));
                this.dateView.setTextColor(ViewDataBinding.getColorFromResource(this.dateView, R.color.text_primary));
                this.messageView.setElevation(5.0f);
                ViewExtensionsKt.setCornerRadius(this.footerView, this.footerView.getResources().getDimension(R.dimen.corner_radius));
                this.footerView.setTextColor(ViewDataBinding.getColorFromResource(this.footerView, R.color.text_primary));
        }
        // dateView takes button text from the info button (slot 5), while footerView further down
        // takes it from the retry button (slot 0).
        if ((dirtyFlags & 0x1120L) != 0) {

            BindingAdapters.bindButtonText(this.dateView, viewModelInfoButton);
        }
        if ((dirtyFlags & 0x1104L) != 0) {

            BindingAdapters.bindLabel(this.messageView, viewModelJumbotronMessage);
        }
        if ((dirtyFlags & 0x1110L) != 0) {

            BindingAdapters.bindLabel(this.actionView, viewModelJumbotronTitle);
        }
        if ((dirtyFlags & 0x1140L) != 0) {

            BindingAdapters.bindLabel(this.titleView, viewModelMessageLine1);
        }
        if ((dirtyFlags & 0x1300L) != 0) {

            BindingAdapters.bindLabel(this.bodyView, viewModelMessageLine2);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            BindingAdapters.bindLabel(this.captionView, viewModelMessageLine3);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            BindingAdapters.bindButtonText(this.footerView, viewModelRetryButton);
        }
        if ((dirtyFlags & 0x110aL) != 0) {

            // badgeView gets both title parts plus the primary and secondary text colours, which
            // are looked up from resources on every matching pass.
            BindingAdapters.bindTwoPartText(this.badgeView, viewModelTitlePart1, viewModelTitlePart2, ViewDataBinding.getColorFromResource(this.badgeView, R.color.text_primary), ViewDataBinding.getColorFromResource(this.badgeView, R.color.text_secondary));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
