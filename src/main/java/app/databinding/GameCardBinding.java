/*
 * Binds an IntroItem to a card with a description text and two language buttons, and refreshes
 * only the views whose inputs changed. Setters and change callbacks OR bits into mDirtyFlags under
 * the instance lock and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the view-model parts they cover, moves change listeners onto the current
 * sub-objects, and pushes text, style, colour and elevation to the views. Each sub-object listener
 * is a numbered local field, and the number given to updateRegistration must match the case that
 * handles it in onFieldChange.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.indicator.ButtonViewModel;
import intro.IntroItem;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;

public class GameCardBinding extends BaseGameCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descriptionView;

    public GameCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Finds the views of the inflated layout and puts them into a four-slot array; both
        // statics are null because this layout has no included layouts and no id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 3 and 2 become the english and french buttons held by the base class, slot 0 becomes
     * the root and slot 1 the description; ending with invalidateAll leaves the binding scheduled
     * for a first full bind.
     */
    private GameCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 4
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.englishButtonView.setTag(null);
        this.frenchButtonView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[1];
        this.descriptionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10, the full-rebind bit that every mask in executeBindings
     * includes, so the next pass rebinds everything, including the fixed elevations that only this
     * bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted, and it must be an IntroItem or the cast throws; any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((IntroItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item as local field 3 so its own change events reach onViewModelChanged,
     * stores it, marks bit 0x8, notifies listeners of property 5 and schedules a rebind; bit 0x8
     * is inside all three content masks, so the buttons and the description are all refreshed.
     */
    @Override
    public void setViewModel(@Nullable IntroItem ViewModel) {
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Routes a change event by the local field number it was registered under: 0 is the french
     * button, 1 the english button, 2 the title and 3 the item itself; any other number returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBadgeChanged((ButtonViewModel) object, fieldId);
            case 1 :
                return onHeaderChanged((ButtonViewModel) object, fieldId);
            case 2 :
                return onTitleChanged((TextModel) object, fieldId);
            case 3 :
                return onViewModelChanged((IntroItem) object, fieldId);
        }
        return false;
    }

    /**
     * Handles local field 0, which holds the french button; only field id 0, which data binding
     * sends when the whole object changed, sets bit 0x1, while other ids return false and cause no
     * rebind.
     */
    private boolean onBadgeChanged(ButtonViewModel FrenchButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the english button, and sets bit 0x2 on field id 0.
     */
    private boolean onHeaderChanged(ButtonViewModel EnglishButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2, the title, and sets bit 0x4 on field id 0.
     */
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 3, the item, and sets bit 0x8 on field id 0.
     */
    private boolean onViewModelChanged(IntroItem ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first reads values for each dirty group, then
     * writes them to views, guarding each write with the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on a single item.
        IntroItem viewModel = this.viewModel;
        ButtonViewModel frenchButton = null;
        String frenchTextStyle = null;
        int frenchBackgroundColor = 0;
        ButtonViewModel englishButton = null;
        String englishTextStyle = null;
        int englishBackgroundColor = 0;
        TextModel title = null;

        // 0x1f covers bits 0 to 4; if none of them is set, no view-model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bit 0 (french button), bit 3 (item) and bit 4 (full rebind); for example, a
            // change on the english button alone sets only 0x2, so this group is skipped.
            long frenchDirtyFlags = dirtyFlags & 0x19L;
            if (frenchDirtyFlags != 0) {

                    if (viewModel != null) {
                        // read viewModel.frenchButton
                        frenchButton = viewModel.getFrenchButton();
                    }
                // Moves the field-0 listener to the button just read, so later changes of that
                // button reach onBadgeChanged.
                updateRegistration(0, frenchButton);


                // read safeUnbox(viewModel.frenchButton.selected)
                boolean frenchSelected = ViewDataBinding.safeUnbox(frenchButton != null ? frenchButton.isSelected() : null);
                // safeUnbox above turns a null button or a null selected value into false, so a
                // missing button is drawn as unselected; these bits record the chosen branch in
                // the per-state bits of the flag mapping: 0x40 and 0x100 when selected, 0x20 and
                // 0x80 when not.
                if(frenchDirtyFlags != 0) {
                    if(frenchSelected) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }

                // A selected button gets the white text style and the selected colour, and an
                // unselected one gets the greyish style and the unselected colour; the colours are
                // read from resources through the button view.
                if(frenchSelected) {
                        frenchTextStyle = "Medium.9.CanadienWhite";
                }
                else {
                        frenchTextStyle = "Medium.9.GreyishBrown";
                }
                if(frenchSelected) {
                        frenchBackgroundColor = ViewDataBinding.getColorFromResource(this.frenchButtonView, AppResources.ResourceIdGroupOne.selectedButtonColor);
                }
                else {
                        frenchBackgroundColor = ViewDataBinding.getColorFromResource(this.frenchButtonView, AppResources.ResourceIdGroupOne.unselectedButtonColor);
                }
            }
            // 0x1a is bit 1 (english button), bit 3 and bit 4; this group mirrors the french one.
            long englishDirtyFlags = dirtyFlags & 0x1aL;
            if (englishDirtyFlags != 0) {

                    if (viewModel != null) {
                        // read viewModel.englishButton
                        englishButton = viewModel.getEnglishButton();
                    }
                // Keeps the field-1 listener on the current english button.
                updateRegistration(1, englishButton);


                // read safeUnbox(viewModel.englishButton.selected)
                boolean englishSelected = ViewDataBinding.safeUnbox(englishButton != null ? englishButton.isSelected() : null);
                // Uses the same branch bits as the french group, shifted four places: 0x1400 when
                // selected and 0xa00 when not.
                if(englishDirtyFlags != 0) {
                    if(englishSelected) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }
                if(englishSelected) {
                        englishBackgroundColor = ViewDataBinding.getColorFromResource(this.englishButtonView, AppResources.ResourceIdGroupOne.selectedButtonColor);
                }
                else {
                        englishBackgroundColor = ViewDataBinding.getColorFromResource(this.englishButtonView, AppResources.ResourceIdGroupOne.unselectedButtonColor);
                }

                if(englishSelected) {
                        englishTextStyle = "Medium.9.CanadienWhite";
                }
                else {
                        englishTextStyle = "Medium.9.GreyishBrown";
                }
            }
            // 0x1c is bit 2 (title), bit 3 and bit 4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
                // Keeps the field-2 listener on the current title.
                updateRegistration(2, title);
            }
        }
        // The elevations come only from dimension resources and not from the item, so they are set
        // only on the full-rebind bit.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings2.bindElevation(this.englishButtonView, this.englishButtonView.getResources().getDimension(AppResources.ResourceIdGroupTwo.buttonElevation));
            ViewBindings2.bindElevation(this.frenchButtonView, this.frenchButtonView.getResources().getDimension(AppResources.ResourceIdGroupTwo.buttonElevation));
            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(AppResources.ResourceIdGroupTwo.cardElevation));
        }
        // Writes are guarded by the same masks as the reads, so a group that was not touched never
        // gets its null or zero defaults pushed; with a null item, a dirty group still writes null
        // text and the unselected look.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.applyTextStyle(this.englishButtonView, englishTextStyle);
            BindingAdapters.bindButtonText(this.englishButtonView, englishButton);
            ListBindingAdapters.setRippleBackground(this.englishButtonView, englishBackgroundColor, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.applyTextStyle(this.frenchButtonView, frenchTextStyle);
            BindingAdapters.bindButtonText(this.frenchButtonView, frenchButton);
            ListBindingAdapters.setRippleBackground(this.frenchButtonView, frenchBackgroundColor, null);
        }
        // The title TextModel is shown in descriptionView.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindLabel(this.descriptionView, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.frenchButton
        flag 1 (0x2L): viewModel.englishButton
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x1e0L): viewModel.frenchButton.selected
        flags 9-12 (0x1e00L): viewModel.englishButton.selected
    flag mapping end*/
}
