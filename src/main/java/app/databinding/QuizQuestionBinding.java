/*
 * Binds a QuizState into a quiz screen: question, participants label, title and answer list, plus
 * three included bindings for points, sponsor and error. Each observable value read from the state
 * gets a listener slot whose notification sets one bit, and the state itself uses slot 8 (0x100).
 * invalidateAll sets 0x200 and also invalidates the included bindings. executeBindings takes and
 * clears the flags under the lock and re-reads only values whose mask matches. It writes them to
 * the views or hands them to the included bindings, then runs the included bindings' pending work
 * in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.R;
import app.binding.BindingAdapters;
import app.club.PointsViewState;
import app.feed2.QuizState;
import app.button.ErrorState2;
import app.model.state.TextModel;
import app.ui.cell.LogoItem;

public class QuizQuestionBinding extends QuizFragmentBinding {

    /**
     * Filled in the static block at the end of the class, which maps included layouts and id-only
     * views to binding indices.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Guarded by synchronized (this); the constructor's invalidateAll replaces the -1 start value
     * with 0x200.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final TextImageTextBinding errorView;
    private final ConstraintLayout contentLayout;

    public QuizQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root, the tagged views and includes, and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private QuizQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable slots, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (View) bindings[11], (TextView) bindings[5], (SingleTextBinding2) bindings[6], (TextView) bindings[3], (RecyclerView) bindings[4], (View) bindings[10], (View) bindings[9], (ListItemBinding2) bindings[7], (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView = (TextImageTextBinding) bindings[8];
        // Registers the included binding as a child of this one; the header and footer below get
        // the same treatment.
        setContainedBinding(this.errorView);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.header);
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.footer);
        this.footerText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Each handler below accepts only field id 0, the id of a whole-object change, and sets its
     * slot's bit; any other id returns false.
     */
    private boolean onIncludedChanged(ListItemBinding2 included, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onSponsorChanged(LogoItem sponsor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onTitleChanged(TextModel title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onViewModelChanged(QuizState viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onDescriptionChanged(TextModel description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onErrorChanged(ErrorState2 error, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onErrorViewChanged(SingleTextBinding2 errorViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onPointsChanged(PointsViewState points, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onQuestionChanged(TextModel question, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        int errorViewModelVISIBLEViewVISIBLE = 0;
        List answers = null;
        TextModel description = null;
        ErrorState2 error = null;
        PointsViewState points = null;
        TextModel question = null;
        LogoItem sponsor = null;
        TextModel title = null;
        long mDirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification arriving during this pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        QuizState viewModel = this.state;

        // The answer row layout, needed only when the list is rebound under 0x300; in other passes
        // it is 0 and never used.
        final int RES_9 = (mDirtyFlags & 0x300L) != 0 ? R.layout.feed_survey_choice_item : 0;

        // 0x3ed covers every bit read from the state below; 0x2 and 0x10 are left out, so those
        // fields cause no re-read here.
        if ((mDirtyFlags & 0x3edL) != 0) {
            // Each mask is 0x300 plus the value's own bit. Example: a question notification sets
            // 0x1, 0x1 & 0x301 is nonzero and 0x1 misses every other mask, so only the question is
            // re-read and only subtitleText is rewritten.
            if ((mDirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    question = viewModel.getQuestion();
                }
                // Moves slot 0's listener onto the current question, or removes it when the state
                // or question is null.
                updateRegistration(0, question);
            }

            // The answer list is not registered. Changes inside it do nothing here until a new
            // state is set or everything is invalidated.
            if ((mDirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    answers = viewModel.getAnswers();
                }
            }

            if ((mDirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    description = viewModel.getParticipantsLabel();
                }
                updateRegistration(2, description);
            }
            if ((mDirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    points = viewModel.getPoints();
                }
                updateRegistration(3, points);
            }

            if ((mDirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    sponsor = viewModel.getPresentedBy();
                }
                updateRegistration(5, sponsor);
            }
            if ((mDirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                updateRegistration(6, title);
            }

            if ((mDirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    error = viewModel.getError();
                }
                updateRegistration(7, error);

                // safeUnbox turns a missing value into false, so a null error leaves the flag
                // false.
                boolean errorViewModelVISIBLE = ViewDataBinding.safeUnbox(error != null ? error.isHidden() : null);

                if((mDirtyFlags & 0x380L) != 0) {
                    if(errorViewModelVISIBLE) {
                        mDirtyFlags |= 0x800L;
                    }
                    else {
                        mDirtyFlags |= 0x400L;
                    }
                }


                // Example: error.isHidden() true gives VISIBLE for contentLayout; false, or a null
                // error, gives GONE.
                errorViewModelVISIBLEViewVISIBLE = errorViewModelVISIBLE ? View.VISIBLE : View.GONE;
            }
        }

        // Hands the error to the included error binding, whose views are written when
        // executeBindingsOn runs it at the end of this pass.
        if((mDirtyFlags & 0x380L) != 0) {
            this.errorView.setViewModel(error);
            this.contentLayout.setVisibility(errorViewModelVISIBLEViewVISIBLE);
        }
        if ((mDirtyFlags & 0x304L) != 0) {
            BindingAdapters.bindLabel(this.titleText, description);
        }
        if ((mDirtyFlags & 0x308L) != 0) {
            // Passes the points object to the included header binding instead of writing views
            // directly.
            this.header.setData(points);
        }
        if ((mDirtyFlags & 0x301L) != 0) {
            BindingAdapters.bindLabel(this.subtitleText, question);
        }
        if ((mDirtyFlags & 0x300L) != 0) {
            // A null state passes a null list here.
            BindingAdapters.bindRecyclerList(this.recyclerView, answers, RES_9);
        }
        if ((mDirtyFlags & 0x320L) != 0) {
            this.footer.setItem(sponsor);
        }
        if ((mDirtyFlags & 0x340L) != 0) {
            BindingAdapters.bindLabel(this.footerText, title);
        }

        // Runs any pending work in the included bindings now, so they show the values just handed
        // to them in this same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Also true when any included binding still has pending work, so a pass on this binding
        // covers its children.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask, so assigning it in place of OR-ing loses no pending
            // work.
            dirtyFlags = 0x200L;
        }
        // Included bindings keep their own flags and must be invalidated separately.
        header.invalidateAll();
        footer.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object model, int fieldId) {
        // index is the slot passed to updateRegistration; each case casts the model to that slot's
        // type and sets one bit.
        switch(index) {
            case 0:
                return onQuestionChanged((TextModel) model, fieldId);
            case 1:
                return onErrorViewChanged((SingleTextBinding2) model, fieldId);
            case 2:
                return onDescriptionChanged((TextModel) model, fieldId);
            case 3:
                return onPointsChanged((PointsViewState) model, fieldId);
            case 4:
                return onIncludedChanged((ListItemBinding2) model, fieldId);
            case 5:
                return onSponsorChanged((LogoItem) model, fieldId);
            case 6:
                return onTitleChanged((TextModel) model, fieldId);
            case 7:
                return onErrorChanged((ErrorState2) model, fieldId);
            case 8:
                return onViewModelChanged((QuizState) model, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setState(QuizState state) {
        // Field 8 listens on the state itself. A change there sets 0x100, which sits inside every
        // per-field mask and causes a full re-read.
        updateRegistration(8, state);

        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable id 5 changed, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to each included binding so they follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setState((QuizState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    static {
        // Index 0, the root, holds the includes at binding slots 6 and 8, and index 2,
        // contentLayout, holds the one at slot 7.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"club1909_points_small", "common_error_view_with_retry"},
                new int[]{6, 8}, new int[]{R.layout.club1909_points_small, R.layout.common_error_view_with_retry});
        includes.setIncludes(2, new String[]{"common_sponsor_view"},
                new int[]{7}, new int[]{R.layout.common_sponsor_view});
        // These views have ids but no binding tags, so mapBindings places them by id at slots 9 to
        // 11.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_guideline, 9);
        viewsWithIds.put(R.id.vspace_1, 10);
        viewsWithIds.put(R.id.bottom_blank, 11);
    }
}
