/*
 * Binds a quote card to a PlayerBio. The number label goes to mSubtitle, the biography section to
 * mTitle through bindPriceText, and the quote label to an included player_details_quote binding.
 * The view model's isHidden value sets the root's visibility. Observed objects sit in slots 0 to
 * 3, and each change sets one dirtyFlags bit; executeBindings consumes those bits, updates the
 * matching views, and then runs the included binding so it reflects the quote set in the same
 * pass.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import app.article.HtmlBlock;
import app.buttonlist.PlayerBio;
import app.model.state.TextModel;
import app.ui.binding.ViewBindings2;

public class QuoteCardBinding extends TitleSubtitleBinding {

    /**
     * Four slots; the include places player_details_quote inside the root at slot 0 and binds it
     * into slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);

    static {
        includedLayouts.setIncludes(0, new String[]{"player_details_quote"}, new int[]{3}, new int[]{app.R.layout.player_details_quote});
    }

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    /**
     * The included quote binding is held here so its pending state, invalidation and lifecycle
     * owner can be forwarded to it.
     */
    private final BaseItemBinding2 includedBinding;

    public QuoteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private QuoteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are the two text views kept by the superclass; 4 is the count of local
        // observable slots, 0 to 3.
        super(bindingComponent, root, 4, (TextView) bindings[2], (TextView) bindings[1]);
        this.mTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedBinding = (BaseItemBinding2) bindings[3];
        // Registered as contained so the included binding's rebind requests run through this card.
        setContainedBinding(this.includedBinding);
        this.mSubtitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the card counts as pending if the included binding still has
        // work, even when its own bits are zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the static bit and is part of every mask, so the next pass rereads all getters
            // and reapplies visibility and elevation.
            this.dirtyFlags = 16;
        }
        // The included binding is invalidated too, so both rebind fully together.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(PlayerBio viewModel) {
        // Slot 2 observes the view model; its notifications reach onChangeQuote and set the same
        // bit 4.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 5 is the id of the viewModel variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((TextModel) object, fieldId);
            case 1:
                return onChangeSubtitle((TextModel) object, fieldId);
            case 2:
                return onChangeQuote((PlayerBio) object, fieldId);
            case 3:
                return onChangeFooter((HtmlBlock) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as the card.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (5 == variableId) {
            setViewModel((PlayerBio) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeTitle(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(TextModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuote(PlayerBio object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(HtmlBlock object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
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
        PlayerBio viewModel = this.mViewModel;
        TextModel heading = null;
        TextModel quote = null;
        HtmlBlock footer = null;
        // Defaults to false and keeps that value when bit 0x14 is clear, but in that case the
        // visibility call below is skipped as well.
        boolean viewModelPrismbackground = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                // read viewModel.isHidden()
                viewModelPrismbackground = ((dirtyFlags & 0x14L) != 0) ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isHidden() : null) : false;

                // 0x15 = static 0x10 + view model 0x4 + heading 0x1, so the heading is refetched
                // when either the view model or the heading itself changes.
                if (((dirtyFlags & 0x15L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getHeading()
                            heading = viewModel.getNumberLabel();
                        }
                    updateRegistration(0, heading);

                }
                if (((dirtyFlags & 0x16L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getQuote()
                            quote = viewModel.getQuoteLabel();
                        }
                    updateRegistration(1, quote);

                }
                // 0x1c includes the footer bit 0x8; the biography section read here is watched in
                // slot 3.
                if (((dirtyFlags & 0x1cL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.getFooter()
                            footer = viewModel.getBiographySection();
                        }
                    updateRegistration(3, footer);

                }
        }
        // mTitle shows the footer through bindPriceText, while mSubtitle shows the heading through
        // bindLabel.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.bindPriceText(this.mTitle, footer);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Visibility of the whole card follows isHidden and is reapplied only on a view model
            // change or a full invalidation, because isHidden has no slot of its own.
            ViewBindings2.bindVisibility(this.rootLayout, viewModelPrismbackground);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ViewBindings2.bindElevation(this.rootLayout, this.rootLayout.getResources().getDimension(app.R.dimen.dpi4));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // setItem hands the quote to the included binding, and executeBindingsOn below applies
            // it right away.
            this.includedBinding.setItem(quote);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.bindLabel(this.mSubtitle, heading);
        }
        executeBindingsOn(includedBinding);
    }

     /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): quote
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): footer
        flag 4 (0x10L): static bindings, set by invalidateAll
    flag mapping end*/
}
