/*
 * Binds a ProgressStatusItem to a row with a status container, a progress bar inside a colored
 * frame, and title and label texts. The item, its loading state, and its label and title text
 * models are observed under local ids 3, 0, 1 and 2. A change sets the matching bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits, re-reads only the affected
 * parts of the item, re-registers the nested observables and applies them. The highlight flag
 * picks the colors and backgrounds, and a constant bit applies elevations after each invalidation.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import action.Action;
import app.button.LoadingState;
import app.feed2.ProgressStatusItem;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.binding.ViewBindings2;

public class ProgressStatusBinding extends ProgressBinding2  {

    /**
     * No includes and no id lookups: all five views are found through tags by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idToViewIndex = null;

    // views
    @NonNull
    private final android.widget.LinearLayout statusContainer;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.TextView titleText;

    public ProgressStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, idToViewIndex));
    }

    private ProgressStatusBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
        @NonNull Object[] components) {
        // Four local fields are observed (loading, label, title, item); slot 2 is handed to the
        // superclass as progressBar.
        super(bindings, root, 4
            , (android.widget.ProgressBar) components[2]
            );
        this.statusContainer = (android.widget.LinearLayout) components[0];
        this.statusContainer.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) components[1];
        this.progressContainer.setTag(null);
        this.labelText = (android.widget.TextView) components[3];
        this.labelText.setTag(null);
        this.titleText = (android.widget.TextView) components[4];
        this.titleText.setTag(null);
        // The superclass field can only be cleared here, after super has assigned it.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone re-reads everything, because each mask tested in executeBindings
                // (0x19, 0x18, 0x1a and 0x1c) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted and other ids return false; a non-null value of
        // another type fails the cast.
        if (5 == variableId) {
            setViewModel((app.feed2.ProgressStatusItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.feed2.ProgressStatusItem ViewModel) {
        // Observes the item under local id 3, replacing the previous registration; the item is
        // kept in the superclass field loadingState.
        updateRegistration(3, ViewModel);
        this.loadingState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object to its bit; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCardState((LoadingState) object, fieldId);
            case 1 :
                return onChangeLabel((TextModel) object, fieldId);
            case 2 :
                return onChangeTitle((TextModel) object, fieldId);
            case 3 :
                return onChangeItem((app.feed2.ProgressStatusItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardState(LoadingState CardState, int fieldId) {
        // Only field id 0 sets the bit and any other property id returns false; the label, title
        // and item handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(TextModel Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(TextModel Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(app.feed2.ProgressStatusItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so bits set while binding wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressStatusItem viewModel = this.loadingState;
        Drawable statusBackground;
        int labelColor;
        TextModel label;
        LoadingState cardState;
        int progressContainerColor;
        Action action;
        TextModel title;
        int titleColor;
        // 0x1f covers every bit, so the else branch runs only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is loading, item or constant.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    cardState = viewModel.getLoading();
                } else {
                    cardState = null;
                }
                // Re-registers the loading object under id 0; a null item leaves nothing observed
                // there.
                updateRegistration(0, cardState);
            } else {
                cardState = null;
            }
            // Highlight styling and the click action depend only on the item being replaced (0x8)
            // or on the constant bit (0x10), never on a nested change.
            long highlightFlags = dirtyFlags & 0x18L;
            if (highlightFlags != 0) {
                Boolean isHighlighted;
                if (viewModel != null) {
                    // read viewModel.action
                    action = viewModel.getAction();
                    // read viewModel.isHighlighted()
                    isHighlighted = viewModel.isHighlighted();
                } else {
                    action = null;
                    isHighlighted = null;
                }
                // A null item or a null flag unboxes to false, so the row falls back to the plain
                // style with a null action.
                boolean highlighted = ViewDataBinding.safeUnbox(isHighlighted);
                if (highlightFlags != 0) {
                    if (highlighted) {
                            dirtyFlags |= 0x440L;
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                            dirtyFlags |= 0x880L;
                    }
                }
                // Each choice follows highlighted. true gives primary text colors, the highlighted
                // status drawable and the highlight background. false gives secondary text colors,
                // the plain drawable and the default background.
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, highlighted ? AppResources.ResourceIdGroupOne.primary : AppResources.ResourceIdGroupOne.text_secondary);
                statusBackground = highlighted
                        ? AppCompatResources.getDrawable(this.statusContainer.getContext(), AppResources.DrawableIds.status_background_highlight)
                        : AppCompatResources.getDrawable(this.statusContainer.getContext(), AppResources.DrawableIds.status_background);
                progressContainerColor = ViewDataBinding.getColorFromResource(this.progressContainer, highlighted ? AppResources.ResourceIdGroupOne.highlight_background : AppResources.ResourceIdGroupOne.default_background);
                labelColor = highlighted ? ViewDataBinding.getColorFromResource(this.labelText, AppResources.ResourceIdGroupOne.primary)
                        : ViewDataBinding.getColorFromResource(this.labelText, AppResources.ResourceIdGroupOne.text_secondary);
            } else {
                // These zeros and nulls are never applied, because the block that uses them checks
                // the same 0x18 mask. A label-only change sets 0x2: 0x1f passes and 0x18 fails, so
                // only the label is rebound below.
                statusBackground = null;
                action = null;
                labelColor = 0;
                progressContainerColor = 0;
                titleColor = 0;
            }
            // 0x1a is label, item or constant.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    label = viewModel.getLabel();
                } else {
                    label = null;
                }
                // Observes the new label under id 1 so its changes set 0x2.
                updateRegistration(1, label);
            } else {
                label = null;
            }
            // 0x1c is title, item or constant.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
                updateRegistration(2, title);
            } else {
                title = null;
            }
        } else {
            // Nothing is dirty: the locals get defaults only to satisfy definite assignment, and
            // every apply block below is skipped.
            action = null;
            label = null;
            cardState = null;
            titleColor = 0;
            labelColor = 0;
            progressContainerColor = 0;
            statusBackground = null;
            title = null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Background, click action, container color and both text colors are applied together,
            // only when the item is replaced or after invalidation.
            ViewBindingAdapter.setBackground(this.statusContainer, statusBackground);
            ViewBindings2.bindClick(this.statusContainer, action);
            // The color int is wrapped as a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.progressContainer, Converters.convertColorToDrawable(progressContainerColor));
            this.labelText.setTextColor(labelColor);
            this.titleText.setTextColor(titleColor);
        }
        // Elevations use no variable, so they run only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            app.ui.binding.ViewBindings2.bindElevation(this.progressContainer, this.progressContainer.getResources().getDimension(AppResources.ResourceIdGroupTwo.container_elevation));
            app.ui.binding.ViewBindings2.bindElevation(this.titleText, this.titleText.getResources().getDimension(AppResources.ResourceIdGroupTwo.text_elevation));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindLabel(this.labelText, label);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindLabel(this.titleText, title);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The progress bar follows the loading state, including null when there is no item.
            BindingAdapters.bindProgressBar(this.progressBar, cardState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): cardState
        flag 1 (0x2L): label
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
