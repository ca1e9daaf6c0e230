/*
 * Keeps the views of this layout in step with a LoginScreenModel through the androidx data binding
 * cycle. setItem, or a change in one of the model's observable parts reported through
 * onFieldChange, sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads only the parts whose bits are set, re-registers them for
 * observation, and pushes them into the views through BindingAdapters, ViewBindings2 and the
 * action button's setViewModel. Every method here touches dirtyFlags only while holding the lock
 * on this.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ButtonState;
import app.card.LoginScreenModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.ViewIds;
import app.ui.binding.ViewBindings2;

import com.dordetro.app.common.view.LoadingButton;

// Binds the summary card views and caption to the LoginScreenModel, delegating button/text updates to helpers.
public class GameSummaryBinding extends ItemContentBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps two view ids to slots 6 and 7 of the array that mapBindings fills; the constructor
     * passes those slots to the base as its first and last views.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bits 0x1 to 0x20 stand for observable slots 0 to 5, as set by the on...Changed handlers, and
     * 0x40 forces a full pass; the constructor's invalidateAll replaces the initial all-ones value
     * with 0x40.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final TextView summaryText;

    static {
        VIEW_IDS.put(ViewIds.summary_background, 6);
        VIEW_IDS.put(ViewIds.summary_divider, 7);
    }

    public GameSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Eight is the slot count of the bindings array: slot 0 is the root layout, 1 to 5 are the
        // other bound views, and 6 and 7 are the views from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    // Casts the mapped views into the base binding fields and clears their tags.
    private GameSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            6,
            (View) bindings[6],
            (LoadingButton) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[1],
            (View) bindings[7]
        );
        // Each bound view's tag is cleared once the view has been mapped; setRootTag then tags the
        // root so the binding can be found from the root view.
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText = (TextView) bindings[2];
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Routes a change of a registered observable to the handler that marks its dirty bit.
    @Override
    protected boolean onFieldChange(int index, Object object_of_binding, int field_id) {
        // The case number is the slot passed to updateRegistration; for example getLoginButton is
        // registered in slot 1, so its change reaches onViewModelChanged and sets bit 0x2.
        switch (index) {
            case 0: {
                return onTitleChanged((ButtonViewModel) object_of_binding, field_id);
            }
            case 1: {
                return onViewModelChanged((ButtonState) object_of_binding, field_id);
            }
            case 2: {
                return onNameChanged((TextModel) object_of_binding, field_id);
            }
            case 3: {
                return onSubtitleChanged((ButtonViewModel) object_of_binding, field_id);
            }
            case 4: {
                return onItemChanged((LoginScreenModel) object_of_binding, field_id);
            }
            case 5: {
                return onCaptionChanged((TextModel) object_of_binding, field_id);
            }
        }
        return false;
    }

    private boolean onViewModelChanged(ButtonState observable, int field_id) {
        // Only field id 0 marks a bit; any other id returns false, which tells the caller nothing
        // changed.
        if (field_id != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onSubtitleChanged(ButtonViewModel observable, int field_id) {
        if (field_id != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onTitleChanged(ButtonViewModel observable, int field_id) {
        if (field_id != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onItemChanged(LoginScreenModel observable, int field_id) {
        if (field_id != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onCaptionChanged(TextModel observable, int field_id) {
        if (field_id != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onNameChanged(TextModel observable, int field_id) {
        if (field_id != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    // Evaluates the dirty flags and pushes the model's buttons and texts into the bound views.
    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginScreenModel model = this.mViewModel;
        ButtonViewModel loginButton = null;
        ButtonViewModel signUpButton = null;
        TextModel captionModel = null;
        ButtonState actionState = null;
        TextModel summary = null;
        if (((dirty & 0x7fL) != 0L)) {
            // Each mask is the part's own bit plus 0x10 (new model) and 0x40 (full pass); e.g.
            // 0x51 = 0x40|0x10|0x1, so getSkipButton is re-read and re-registered in slot 0 when
            // the model is replaced or that button reports a change, and re-registering routes the
            // new object's later changes back through onFieldChange.
            if (((dirty & 0x51L) != 0L)) {
                loginButton = (model != null) ? model.getSkipButton() : null;
                updateRegistration(0, loginButton);
            }
            if (((dirty & 0x52L) != 0L)) {
                actionState = (model != null) ? model.getLoginButton() : null;
                updateRegistration(1, actionState);
            }
            if (((dirty & 0x54L) != 0L)) {
                captionModel = (model != null) ? model.getTitle() : null;
                updateRegistration(2, captionModel);
            }
            if (((dirty & 0x58L) != 0L)) {
                signUpButton = (model != null) ? model.getSignUpButton() : null;
                updateRegistration(3, signUpButton);
            }
            if (((dirty & 0x70L) != 0L)) {
                summary = (model != null) ? model.getSubTitle() : null;
                updateRegistration(5, summary);
            }
        }
        // Bit 0x40 is set here only by invalidateAll, so the 2dp elevation is applied on a full
        // pass and not on model changes.
        if (((dirty & 0x40L) != 0L)) {
            ViewBindings2.bindElevationDp(this.actionButton, 2f);
        }
        // Each push mask matches its fetch mask above, so a view is written only when its value
        // was just re-read and never with a leftover null.
        if (((dirty & 0x52L) != 0L)) {
            this.actionButton.setViewModel(actionState);
        }
        if (((dirty & 0x70L) != 0L)) {
            BindingAdapters.bindLabel(this.summaryText, summary);
        }
        if (((dirty & 0x58L) != 0L)) {
            BindingAdapters.bindButtonText(this.titleText, signUpButton);
        }
        if (((dirty & 0x51L) != 0L)) {
            BindingAdapters.bindButtonText(this.subtitleText, loginButton);
        }
        if (((dirty & 0x54L) != 0L)) {
            BindingAdapters.bindLabel(this.captionText, captionModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x40 is part of every mask in
            // executeBindings.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    // Assigns viewModel and marks dirtyFlags so the bound views are refreshed.
    @Override
    public void setItem(LoginScreenModel Item) {
        // Registering slot 4 before storing the model lets later changes inside it reach
        // onItemChanged, which sets the same bit 0x10 as this setter.
        updateRegistration(4, Item);
        this.mViewModel = Item;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        // 5 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (5 == variableId) {
            setItem((LoginScreenModel) value);
            return true;
        }
        return false;
    }
}
