/*
 * Binds a related-games section to a layout with a label, a list and a page indicator, all inside
 * a root ConstraintLayout. The RelatedGamesSection is local field 0 (bit 0x1), its title TextModel
 * is local field 1 (bit 0x2), and bit 0x4 means a full rebind. One read of the section's games
 * list feeds both the page indicator and the recycler view, so the two are always updated
 * together. The root's visibility is taken from the section's hidden flag.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetro.app.R;
import com.rd.PageIndicatorView;

import java.util.List;

import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import game.card.RelatedGamesSection;

public class PageIndicatorBinding3 extends PageIndicatorBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public PageIndicatorBinding3(DataBindingComponent bindingComponent, View root) {
        // Four views: index 0 is the root layout, 1 is the label text, 2 is the recycler view and
        // 3 is the page indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private PageIndicatorBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 2
                , (PageIndicatorView) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageIndicator.setTag(null);
        this.recyclerView.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the section and local field 1 is its title; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((RelatedGamesSection) object, fieldId);
            case 1 :
                return onTitleChanged((TextModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(RelatedGamesSection ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TextModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List pageIndicator = null;
        TextModel label = null;
        boolean visibility = false;
        RelatedGamesSection viewModel = viewState;
        // 0x7 is every bit, so the title is re-read on any change. For example, a title-only
        // notification gives flags 0x2, which reaches the label but not the 0x5 block.
        long labelFlags = dirtyFlags & 0x7L;

        if (labelFlags != 0) {

                // The hidden flag and the games list are read only when the section changes or on
                // a full rebind. With a null section both stay null, and the visibility becomes
                // false through safeUnbox.
                if ((dirtyFlags & 0x5L) != 0) {
                    Boolean visible = null;
                    if (viewModel != null) {
                        visible = viewModel.isHidden();
                        pageIndicator = viewModel.getRelatedGames();
                    }
                    visibility = safeUnbox(visible);
                }
                if (viewModel != null) {
                    label = viewModel.getTitle();
                }
                // Passing the current title, or null for a null section, moves the local field 1
                // listener to it.
                updateRegistration(1, label);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindings2.bindVisibility(this.rootLayout, visibility);
                // The indicator and the recycler view get the same list, null when there is no
                // section.
                BindingAdapters.setPageItems(this.pageIndicator, pageIndicator);
                ViewExtensions.submitList(this.recyclerView, pageIndicator);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The elevation depends only on a resource, so it is applied only on a full
                // rebind. getDimension returns the dimension in pixels for the current display.
                ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.spacing_tight));
        }

            if (labelFlags != 0) {
                        BindingAdapters.bindLabel(this.label, label);
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                    setViewState((RelatedGamesSection) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        @Override
        public void setViewState(@Nullable RelatedGamesSection ViewState) {
        // Registering the new section as local field 0 sends its whole-object changes to
        // onModelChanged, which sets the same 0x1 bit as this setter.
        updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
