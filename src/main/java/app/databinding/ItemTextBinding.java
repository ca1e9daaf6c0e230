/*
 * Keeps three labels and a layout's visibility in step with a SeldeZaQuestionView. setViewModel
 * and observer callbacks OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, re-reads only the getters whose bits are set, moves
 * observers to the TextModel objects it got back, and writes the matching views. The view model
 * bit is part of every mask, so replacing the model refreshes all four outputs.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button2.SeldeZaQuestionView;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

/**
 * Binds a SeldeZaQuestionView to three labels and the card's visibility. Bits are 0x1 subtitle,
 * 0x2 view model, 0x4 title, 0x8 description and 0x10 full rebind.
 */
public class ItemTextBinding extends ScoreCardBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        // Four view slots, 0 to 3, all tagged; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for the subtitle, 1 for the view model, 2 for the title and 3
        // for the description.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since this bit alone matches every mask in
                // executeBindings.
                dirtyFlags = 0x10L;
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
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((SeldeZaQuestionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SeldeZaQuestionView ViewModel) {
        // Slot 1 follows the new model so its whole-object changes reach onItemChanged.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in setViewModel and executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onHeadlineChanged((TextModel) object, fieldId);
            case 1 :
                return onItemChanged((SeldeZaQuestionView) object, fieldId);
            case 2 :
                return onLabelChanged((TextModel) object, fieldId);
            case 3 :
                return onCaptionChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onHeadlineChanged(TextModel Headline, int fieldId) {
        // Only field id 0 sets the bit; other ids are ignored and no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(SeldeZaQuestionView Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(TextModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCaptionChanged(TextModel Caption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so bits set during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel headline = null;
        TextModel caption = null;
        boolean visibility = false;
        TextModel label = null;
        SeldeZaQuestionView viewModel = mViewModel;

        // 0x1f means any dirty bit enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means a change in the subtitle object, a new view model, or a full rebind.
            // Example: a subtitle change alone (0x1) runs only this read and the write to
            // titleText.
            if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subtitle
                            headline = viewModel.getSubtitle();
                        }
                // Points slot 0 at the subtitle just read; a null value drops the previous
                // observer.
                updateRegistration(0, headline);
            }
            // Visibility has no slot of its own, so it follows only a new or changed view model or
            // a full rebind (0x12).
            if ((dirtyFlags & 0x12L) != 0) {

                        // read viewModel.visible, a missing value counts as false
                        visibility = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null);
            }
            // The title read here is written to valueText below.
            if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            label = viewModel.getTitle();
                        }
                updateRegistration(2, label);
            }
            // The description read here is written to subtitleText below.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.description
                            caption = viewModel.getDescription();
                        }
                updateRegistration(3, caption);
            }
        }
        // Each write reuses the mask of its read, so a view only receives a value computed in this
        // pass.
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.bindLabel(this.titleText, headline);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindLabel(this.subtitleText, caption);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindings2.bindVisibility(this.cardLayout, visibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdapters.bindLabel(this.valueText, label);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): null
    flag mapping end*/
}
