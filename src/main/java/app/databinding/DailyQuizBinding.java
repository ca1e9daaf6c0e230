/*
 * Binds a quiz card layout to a BlurViewModel. The view model's background image, label, info and
 * action button are each observed separately, and a bit in dirtyFlags records which one changed.
 * setQuizState or an observed change sets bits and requests a rebind; executeBindings then
 * snapshots and clears the bits and refreshes only the views tied to them. An included points
 * layout is held as overlayBinding, and invalidation, pending checks, the lifecycle owner and the
 * final flush are all passed on to it.
 */
package app.databinding;

import app.binding.BindingAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DailyQuizBinding extends BlurredImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 3, the container layout, holds the included points layout,
        // whose binding lands in slot 6.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[] {"daily_quiz_points_view"},
                        new int[] {6}, new int[] {app.resources.ResourceIdTable.daily_quiz_points_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // The blur view has an id but no binding expressions, so it is mapped by id into slot 7
        // rather than by tag.
        sViewsWithIds.put(app.resources.ResourceIdGroupFive.blur_view, 7);
    }
    private final android.widget.FrameLayout frameRoot;
    private final com.airbnb.lottie.LottieAnimationView animationView;
    private final android.widget.LinearLayout containerLayout;
    private final com.dordetro.app.common.view.LoadingButtonBorderless buttonView;
    private final android.widget.TextView titleView;
    // dirty bits: 0x1 image, 0x2 label, 0x4 points binding, 0x8 info, 0x10 view model, 0x20 action button, 0x40 full rebind
    private long dirtyFlags = -1L;
    public DailyQuizBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DailyQuizBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (eightbitlab.com.blurview.BlurView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (app.databinding.ListItemBinding6) bindings[6]
            );
        this.backgroundImage.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.buttonView = (com.dordetro.app.common.view.LoadingButtonBorderless) bindings[4];
        this.buttonView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        setContainedBinding(this.overlayBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-rebind bit alone makes executeBindings refresh
                // every view, since each update check includes 0x40.
                dirtyFlags = 0x40L;
        }
        // The included layout must be invalidated too, otherwise its views would keep stale values
        // after a full rebind.
        overlayBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included points layout also counts, so callers see the state of the
        // whole card.
        if (overlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout accepts; any other id is rejected with false.
        if (5 == variableId) {
            setQuizState((app.model.quiz.BlurViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setQuizState(app.model.quiz.BlurViewModel QuizState) {
        // Observing the new view model on local field 4 replaces the previous registration, so
        // later changes of it arrive as onStateChanged.
        updateRegistration(4, QuizState);
        this.viewModel = QuizState;
        synchronized(this) {
            // Only the view-model bit is set; executeBindings treats it as a change of every value
            // read from the view model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on an observed object to the handler for the local field it was
        // registered under in executeBindings or setQuizState.
        switch (localFieldId) {
            case 0 :
                return onQuizChanged((app.button.ImageSource) object, fieldId);
            case 1 :
                return onLabelChanged((app.indicator.ButtonViewModel) object, fieldId);
            case 2 :
                return onPointsChanged((app.databinding.ListItemBinding6) object, fieldId);
            case 3 :
                return onInfoChanged((app.model.quiz.ChallengeCardView) object, fieldId);
            case 4 :
                return onStateChanged((app.model.quiz.BlurViewModel) object, fieldId);
            case 5 :
                return onActionChanged((app.button.ButtonState) object, fieldId);
        }
        return false;
    }
    private boolean onQuizChanged(app.button.ImageSource object, int fieldId) {
        // Only field id 0 sets the image bit and returns true; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(app.indicator.ButtonViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPointsChanged(app.databinding.ListItemBinding6 object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onInfoChanged(app.model.quiz.ChallengeCardView object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(app.model.quiz.BlurViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionChanged(app.button.ButtonState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes arriving during the rebind set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.model.quiz.BlurViewModel viewModel = this.viewModel;
        app.indicator.ButtonViewModel label = null;
        int stateQuizTypeLottieColor = 0;
        action.Action viewModelClick = null;
        int colorDrawableThreeInt = 0;
        app.model.quiz.ChallengeCardView info = null;
        app.model.quiz.ChallengeTier stateQuizTypeIsFree = null;
        app.button.ImageSource quiz = null;
        boolean colorDrawableTwoBoolean = false;
        app.button.ButtonState action = null;

        // 0x7b covers every bit except the points bit 0x4, so a lone points change reads nothing
        // from the view model.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Colors and the click action depend only on the view model itself (0x10) or a full
            // rebind (0x40).
            if ((dirtyFlags & 0x50L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAction()
                        viewModelClick = viewModel.getAction();
                        // read viewModel.getTier()
                        stateQuizTypeIsFree = viewModel.getTier();
                    }


                    // read (viewModel.getTier()) == (app.model.quiz.ChallengeTier.FREE)
                    colorDrawableTwoBoolean = (stateQuizTypeIsFree) == (app.model.quiz.ChallengeTier.FREE);
                if((dirtyFlags & 0x50L) != 0) {
                    if(colorDrawableTwoBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // Free quizzes get the accent background and the free animation color; every
                    // other tier gets the quiz background and the regular animation color.
                    colorDrawableThreeInt = ((colorDrawableTwoBoolean) ? (getColorFromResource(frameRoot, app.resources.ResourceIdGroupOne.accent)) : (getColorFromResource(frameRoot, app.resources.ResourceIdGroupOne.quiz_background)));

                    stateQuizTypeLottieColor = ((colorDrawableTwoBoolean) ? (getColorFromResource(animationView, app.resources.ResourceIdGroupOne.free_quiz_animation)) : (getColorFromResource(animationView, app.resources.ResourceIdGroupOne.quiz_animation)));
            }
            // Each value below is reread when its own bit or 0x50 is set; e.g. a label change
            // alone gives 0x02, so 0x52 matches but 0x51, 0x58 and 0x70 do not, and only the label
            // is reread.
            if ((dirtyFlags & 0x51L) != 0) {


                    // read viewModel.getBackgroundImage()
                    quiz = ((viewModel != null) ? (viewModel.getBackgroundImage()) : null);
                    // Re-registering on local field 0 moves observation to the new image object,
                    // so its later changes come back as onQuizChanged.
                    updateRegistration(0, quiz);
            }
            if ((dirtyFlags & 0x52L) != 0) {


                    // read viewModel.getLabel()
                    label = ((viewModel != null) ? (viewModel.getLabel()) : null);
                    updateRegistration(1, label);
            }
            if ((dirtyFlags & 0x58L) != 0) {


                    // read viewModel.getInfo()
                    info = ((viewModel != null) ? (viewModel.getInfo()) : null);
                    updateRegistration(3, info);
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewModel.getActionButton()
                    action = ((viewModel != null) ? (viewModel.getActionButton()) : null);
                    updateRegistration(5, action);
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {

            // The same masks decide which views are written, so each view is touched only when its
            // source value was just reread.
            app.binding.BindingAdapters.bindImageInside(this.backgroundImage, quiz, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.frameRoot.setBackgroundColor(colorDrawableThreeInt);
            app.ui.binding.ViewBindings2.bindClick(this.frameRoot, viewModelClick);
            app.binding.BindingAdapters.setLottieColor(this.animationView, stateQuizTypeLottieColor);
        }
        // Elevation comes from a fixed dimension resource, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            app.ui.binding.ViewBindings2.bindElevation(this.frameRoot, this.frameRoot.getResources().getDimension((app.resources.ResourceIdGroupTwo.elevation)));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.buttonView.setViewModel(action);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            app.binding.BindingAdapters.bindButtonText(this.titleView, label);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The info object is pushed into the included binding before that binding is flushed
            // below.
            this.overlayBinding.setViewModel(info);
        }
        // Runs the included binding's pending work now, so the card and its points layout update
        // in the same pass.
        executeBindingsOn(overlayBinding);
    }
}
