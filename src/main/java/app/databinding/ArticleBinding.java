/*
 * Binds a ModeItem to a card with two images, a text label and a click target, and rebinds only
 * the views whose inputs changed. Setters and observer callbacks OR bits into dirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected ModeItem getters, moves observers to the objects it read, and then writes the
 * views. Bit 0x8 stands for the view model itself and 0x10 for a full rebind, so either one
 * refreshes every view.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.modeswitch.ModeItem;
import app.resources.ResourceIdGroupFive;
import app.ui.binding.ViewBindings2;

public class ArticleBinding extends ImageCardBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image frame is found by its resource id and stored at slot 4 of the bindings array;
        // it goes to the parent constructor but no value is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIdGroupFive.image_frame, 4);
    }
    /**
     * Label that shows the value from getModeDescription; it is private to this class and not
     * passed to the parent.
     */
    private final TextView bodyView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public ArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Five view slots: indices 0 to 3 hold the tagged views and index 4 holds the frame found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable slots, 0 to 3, used by updateRegistration for the
        // description, logo, arrow and view model.
        super(bindingComponent, root, 4
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            );
        // The tags used to locate these views are cleared once the bindings array has been built.
        this.logoView.setTag(null);
        this.cardLayout.setTag(null);
        this.iconView.setTag(null);
        this.bodyView = (TextView) bindings[2];
        this.bodyView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes every view because 0x10 matches all masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone matches every mask in
                // executeBindings, so pending partial bits would add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding accepts; any other id returns false, so the
        // caller can tell that it was ignored.
        if (5 == variableId) {
            setViewModel((ModeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ModeItem ViewModel) {
        // Moves slot 3 to the new model, so that model's change notifications reach
        // onArticleChanged.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 alone is enough, because every mask in executeBindings contains it, so all four
            // views refresh.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot it was registered under in setViewModel or
        // executeBindings; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TextModel) object, fieldId);
            case 1 :
                return onBannerChanged((ImageSource) object, fieldId);
            case 2 :
                return onThumbnailChanged((ImageSource) object, fieldId);
            case 3 :
                return onArticleChanged((ModeItem) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(TextModel Title, int fieldId) {
        // Only field id 0 sets a bit; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBannerChanged(ImageSource Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onThumbnailChanged(ImageSource Thumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onArticleChanged(ModeItem Article, int fieldId) {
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
        // The snapshot and reset happen in one locked step, so a change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextModel title = null;
        app.button.ImageSource subtitle = null;
        app.button.ImageSource banner = null;
        Action action = null;
        // Read once for the whole pass; a null model leaves all four values null, and those nulls
        // are still written to the views.
        ModeItem viewModel = mViewModel;

        // 0x1f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means full rebind, new view model, or a change in the description object.
            // Example: flags of 0x1 enter only this branch and rewrite only bodyView, leaving the
            // images and the click untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.modeDescription
                            title = viewModel.getModeDescription();
                        }
                // Points slot 0 at the object just read; a null value drops the previous observer.
                updateRegistration(0, title);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.logo
                            subtitle = viewModel.getLogo();
                        }
                updateRegistration(1, subtitle);
            }
            // The tap action has no slot of its own, so it is refreshed only on a full rebind or a
            // new view model (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.action
                        action = viewModel.getTap();
                    }
            }
            // The arrow image is written to logoView below, and the logo image to iconView.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.arrow
                            banner = viewModel.getArrow();
                        }
                updateRegistration(2, banner);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each write reuses the mask that guarded its read, so a view only receives a value
            // computed in this pass.
            BindingAdapters.bindImageInside(this.logoView, banner, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings2.bindClick(this.cardLayout, action);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.bindImageInside(this.iconView, subtitle, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.bindLabel(this.bodyView, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.modeDescription
        flag 1 (0x2L): viewModel.logo
        flag 2 (0x4L): viewModel.arrow
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
