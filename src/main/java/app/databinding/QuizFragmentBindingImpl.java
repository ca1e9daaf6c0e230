/*
 * Binds a quiz screen to a ScreenContent view model. It maps the inflated views, three included
 * layout bindings and two view stubs. It records which observed objects changed as bits in
 * mDirtyFlags, and on executeBindings re-reads only the view-model getters whose bits are set.
 * setViewModel registers the model as local field 6, and each getter result is registered under
 * its own local field, so a change to one sub-object marks just its bit. invalidateAll sets the
 * 0x200 full-rebind bit, which every mask contains. After applying values, a rebind also runs the
 * included bindings and any inflated stub bindings.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding.ViewBindings2;
import color.Color2;
import app.model.ChoiceQuestionItem;
import app.model.PollCardContent;
import res.Ids;
import res.Layouts;
import app.card2.ScreenContent;
import app.model.state.TextModel;
import app.button.ImageSource;

public class QuizFragmentBindingImpl extends AbstractQuizBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots. Slot 0, the root, hosts the content include created into slot 6. Slot 5
        // hosts the question and result includes, created into slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, 
            new String[] { "question_quiz_content" }, 
            new int[] { 6 }, 
            new int[] { Layouts.question_quiz_content });
        sIncludes.setIncludes(
            5, 
            new String[] { "question_quiz_question", "question_quiz_result" }, 
            new int[] { 7, 8 }, 
            new int[] { Layouts.question_quiz_question, Layouts.question_quiz_result });
        // The views located by id fill slots 9 and 10, which the constructor wraps as ViewStubs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.titleView, 9);
        sViewsWithIds.put(Ids.canvasLayout, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public QuizFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the eleven-slot array the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QuizFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields are declared, one for each observed object numbered 0 to 8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[5]
            , (AnimatedHeaderBinding) bindings[6]
            , (ImageView) bindings[3]
            , (ChallengeContentBinding) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[9])
            , (ScrollableFormBinding) bindings[8]
            , new ViewStubProxy((ViewStub) bindings[10])
            , (TextView) bindings[4]
            );
        // The tags that mapBindings read to locate these views are cleared once the views are
        // mapped.
        this.header.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        // The included bindings become children, so this binding's pass can run them. The stubs
        // instead record this binding as their containing binding for when they inflate.
        setContainedBinding(this.playerInfo);
        this.logo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.details);
        this.optionsStub.setContainingBinding(this);
        setContainedBinding(this.infoBoxHolder);
        this.resultStub.setContainingBinding(this);
        this.titleView.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags has already run by now, so invalidateAll sets the
        // first pass to 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x200 is in every mask of executeBindings, a full invalidation reapplies
                // every value, including the fixed elevation gated by 0x200 alone.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, so a full rebind reaches the views inside the included
        // layouts.
        playerInfo.invalidateAll();
        details.invalidateAll();
        infoBoxHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own bits are checked first, then each included binding. Stub bindings are not
        // consulted here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerInfo.hasPendingBindings()) {
            return true;
        }
        if (details.hasPendingBindings()) {
            return true;
        }
        if (infoBoxHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is accepted; any other id is ignored and reported as not set.
            if (5 == variableId) {
                setViewModel((ScreenContent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(ScreenContent ViewModel) {
        // Registering the model as local field 6 makes its later whole-object notifications set
        // 0x40. Because 0x40 is in every getter mask, every getter is then re-read.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding are told that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Dirty bits by local field: 0 playerInfo 0x1, 1 headerCenter 0x2, 2 question 0x4, 3 result 0x8,
     * 4 headerLogo 0x10, 5 infoBoxHolder 0x20, 6 viewModel 0x40, 7 details 0x80, 8 headerIcon 0x100.
     * Only fieldId 0 (the whole object) marks anything.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBigCrowd((AnimatedHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderCenter((TextModel) object, fieldId);
            case 2 :
                return onChangeViewModelQuestion((ChoiceQuestionItem) object, fieldId);
            case 3 :
                return onChangeViewModelResult((PollCardContent) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderLogo((ImageSource) object, fieldId);
            case 5 :
                return onChangeDrawCard((ScrollableFormBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((ScreenContent) object, fieldId);
            case 7 :
                return onChangeLoserGraph((ChallengeContentBinding) object, fieldId);
            case 8 :
                return onChangeViewModelHeaderIcon((ImageSource) object, fieldId);
        }
        return false;
    }
    /**
     * Local fields 0, 5 and 7 hold included bindings. Their bits 0x1, 0x20 and 0x80 lie outside
     * 0x35e, so a change there makes the handler return true and request a rebind, yet no
     * view-model getter is re-read.
     */
    private boolean onChangeBigCrowd(AnimatedHeaderBinding BigCrowd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderCenter(TextModel ViewModelHeaderCenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestion(ChoiceQuestionItem ViewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResult(PollCardContent ViewModelResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderLogo(ImageSource ViewModelHeaderLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawCard(ScrollableFormBinding DrawCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ScreenContent ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoserGraph(ChallengeContentBinding LoserGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderIcon(ImageSource ViewModelHeaderIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The three included bindings get the same owner, so their observation follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        playerInfo.setLifecycleOwner(lifecycleOwner);
        details.setLifecycleOwner(lifecycleOwner);
        infoBoxHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScreenContent viewModel = mViewModel;
        TextModel viewModelHeaderCenter;
        ChoiceQuestionItem viewModelQuestion;
        Color2 viewModelHeaderColor;
        PollCardContent viewModelResult;
        ImageSource viewModelHeaderLogo;
        ImageSource viewModelHeaderIcon;

        // 0x35e is the union of all getter masks (0x242, 0x244, 0x240, 0x248, 0x250, 0x340). If
        // none of them hit, every local stays null and no value-applying block below runs, because
        // each apply mask is a subset of 0x35e.
        if ((dirtyFlags & 0x35eL) != 0L) {
                // For example, a header-title change alone sets 0x2. Only this block re-reads
                // getHeaderTitle and re-registers it. The other locals stay null, but their apply
                // masks miss too, so those views keep their values.
                if ((dirtyFlags & 0x242L) != 0L) {
                            if (viewModel != null) {
                                viewModelHeaderCenter = viewModel.getHeaderTitle();
                            } else {
                                viewModelHeaderCenter = null;
                            }
                            // The listener for local field 1 moves to the current title object. A
                            // null view model passes null here.
                            updateRegistration(1, viewModelHeaderCenter);
                } else {
                    viewModelHeaderCenter = null;
                }
                if ((dirtyFlags & 0x244L) != 0L) {
                            if (viewModel != null) {
                                viewModelQuestion = viewModel.getQuestion();
                            } else {
                                viewModelQuestion = null;
                            }
                            updateRegistration(2, viewModelQuestion);
                } else {
                    viewModelQuestion = null;
                }
                // The colour is read without updateRegistration, so no local field watches it.
                viewModelHeaderColor = (dirtyFlags & 0x240L) != 0L && viewModel != null ? viewModel.getHeaderBackgroundColor() : null;
                if ((dirtyFlags & 0x248L) != 0L) {
                            if (viewModel != null) {
                                viewModelResult = viewModel.getResult();
                            } else {
                                viewModelResult = null;
                            }
                            updateRegistration(3, viewModelResult);
                } else {
                    viewModelResult = null;
                }
                // The header background image read here is bound to the icon view below, and
                // getHeaderIcon is bound to the logo view.
                if ((dirtyFlags & 0x250L) != 0L) {
                            if (viewModel != null) {
                                viewModelHeaderLogo = viewModel.getHeaderBackgroundImage();
                            } else {
                                viewModelHeaderLogo = null;
                            }
                            updateRegistration(4, viewModelHeaderLogo);
                } else {
                    viewModelHeaderLogo = null;
                }
                // 0x340 means a full rebind, a view-model change, or a change of the header icon
                // object (0x100).
                if ((dirtyFlags & 0x340L) != 0L) {
                            if (viewModel != null) {
                                viewModelHeaderIcon = viewModel.getHeaderIcon();
                            } else {
                                viewModelHeaderIcon = null;
                            }
                            updateRegistration(8, viewModelHeaderIcon);
                } else {
                    viewModelHeaderIcon = null;
                }
        } else {
            viewModelHeaderCenter = null;
            viewModelHeaderIcon = null;
            viewModelQuestion = null;
            viewModelResult = null;
            viewModelHeaderLogo = null;
            viewModelHeaderColor = null;
        }
        // The colour and playerInfo's view model share the 0x240 mask, so they update only on a full
        // rebind or a view-model change.
        if ((dirtyFlags & 0x240L) != 0L) {
                ViewBindings2.bindBackgroundColor(this.header, viewModelHeaderColor);
                this.playerInfo.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x250L) != 0L) {
                BindingAdapters.bindImage(this.icon, viewModelHeaderLogo, null);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
                BindingAdapters.bindImage(this.logo, viewModelHeaderIcon, null);
        }
        if ((dirtyFlags & 0x244L) != 0L) {
                // The question goes to the details binding only when it or the view model changed,
                // or on a full rebind.
                this.details.setData(viewModelQuestion);
        }
        if ((dirtyFlags & 0x248L) != 0L) {
                // The result goes to infoBoxHolder under the same rule, through its own bit 0x8.
                this.infoBoxHolder.setViewModel(viewModelResult);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
                // The elevation is a constant 5 dp, so it is set only on a full rebind, never on a
                // view-model change.
                ViewBindings2.bindElevationDp(this.titleView, 5.0F);
        }
        if ((dirtyFlags & 0x242L) != 0L) {
                BindingAdapters.bindLabel(this.titleView, viewModelHeaderCenter);
        }
        // The children run after their setters above, so they bind the freshly passed values in
        // this same pass.
        ViewDataBinding.executeBindingsOn(playerInfo);
        ViewDataBinding.executeBindingsOn(details);
        ViewDataBinding.executeBindingsOn(infoBoxHolder);
        // A stub has a binding only after it is inflated; until then there is nothing to execute.
        if (optionsStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(optionsStub.getBinding());
        }
        if (resultStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(resultStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
