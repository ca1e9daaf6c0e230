/*
 * Binds a quiz challenge card, held in a BlurViewModel, to a card layout with a loading action
 * button, an icon, three text views, a Lottie animation and two included layouts. Setting the view
 * state registers listeners on it and on seven of its child models, and each change ORs one bit
 * into mDirtyFlags. executeBindings takes and clears the flags, re-reads only the children whose
 * masks match, derives tier colors and button enabled styling, and pushes everything into the
 * views. The two included child bindings get their items during that pass and are then run in the
 * same pass; invalidation, pending checks and lifecycle owner are passed on to both.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dordetro.app.common.view.LoadingButton;

import eightbitlab.com.blurview.BlurView;

import action.Action;
import app.R;
import app.ui.binding.ListBindingAdapters;
import app.ui.binding.ViewBindingAdapters;
import app.indicator.ButtonViewModel;
import loading.LoadingButtonBindingAdapters;
import app.model.quiz.BlurViewModel;
import app.model.quiz.ChallengeCardView;
import app.model.quiz.ChallengeTier;
import app.model.quiz.ProgressionView;
import app.button.ButtonState;
import app.button.ImageSource;
import app.model.state.TextModel;

public class QuizDetailBinding extends LoadingButtonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit inside the view at slot 2 and land in slots 8 and 9 of the bindings
        // array, where the constructor casts them to ProgressBinding and ListItemBinding6.
        sIncludes.setIncludes(2, 
            new String[] {"daily_quiz_monthly_progression_view", "daily_quiz_points_view"},
            new int[] {8, 9},
            new int[] {R.layout.daily_quiz_monthly_progression_view,
                R.layout.daily_quiz_points_view});
        // The blur view and barrier have ids but no expressions, so mapping places them in slots
        // 10 and 11 for the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_view, 10);
        sViewsWithIds.put(R.id.barrier, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LottieAnimationView mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;

    public QuizDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 12-slot array: 0 to 7 for tagged views, 8 and 9 for the included bindings, 10
        // and 11 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuizDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable slots (0 to 9) dispatched by onFieldChange; the
        // argument order must match the superclass constructor.
        super(bindingComponent, root, 10
            , (LoadingButton) bindings[7]
            , (BlurView) bindings[10]
            , (Barrier) bindings[11]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBinding) bindings[8]
            , (TextView) bindings[6]
            , (ListItemBinding6) bindings[9]
            );
        this.loadingButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LottieAnimationView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleText.setTag(null);
        // Registers the included binding as a child of this one so it is driven through this
        // binding.
        setContainedBinding(this.footerText);
        this.labelText.setTag(null);
        setContainedBinding(this.footerViewState);
        setRootTag(root);
        // Starts with a full refresh so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 (flag 10) is the full-refresh bit, and every view mask used in
                // executeBindings except the action button mask includes it.
                mDirtyFlags = 0x400L;
        }
        // The included layouts keep their own flags, so they must be invalidated separately or
        // they would keep stale content.
        footerText.invalidateAll();
        footerViewState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if this binding or either included binding still has work, since both
        // are run from executeBindings.
        if (footerText.hasPendingBindings()) {
            return true;
        }
        if (footerViewState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; the view state arrives here and any other id
        // reports false.
        switch(variableId) {
            case 5 :
                setViewState((BlurViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable BlurViewModel ViewState) {
        // Moves listener slot 8 to the new view state, dropping the previous object, before
        // marking flag 8 (0x100), which every read mask includes.
        updateRegistration(8, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included bindings so any lifecycle-aware data they observe
        // follows the same lifecycle as this one.
        footerText.setLifecycleOwner(lifecycleOwner);
        footerViewState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number used with updateRegistration; the casts depend on that
        // pairing staying in step.
        switch (localFieldId) {
            case 0 :
                return onChangeMonthlyProgression((ProgressBinding) object, fieldId);
            case 1 :
                return onChangePointsView((ListItemBinding6) object, fieldId);
            case 2 :
                return onChangeIndicator((ChallengeCardView) object, fieldId);
            case 3 :
                return onChangeViewStateTitle((TextModel) object, fieldId);
            case 4 :
                return onChangeViewStatePoints((ProgressionView) object, fieldId);
            case 5 :
                return onChangeViewStateStatus((ImageSource) object, fieldId);
            case 6 :
                return onChangeIndicatorSubtitle((ButtonViewModel) object, fieldId);
            case 7 :
                return onChangeViewStateDescription((TextModel) object, fieldId);
            case 8 :
                return onChangeViewState((BlurViewModel) object, fieldId);
            case 9 :
                return onChangeViewStateActionButton((ButtonState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthlyProgression(ProgressBinding MonthlyProgression, int fieldId) {
        // Only field id 0, data binding's id for a change of all properties, marks the bit;
        // changes to single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePointsView(ListItemBinding6 PointsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicator(ChallengeCardView Indicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateTitle(TextModel ViewStateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStatePoints(ProgressionView ViewStatePoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateStatus(ImageSource ViewStateStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorSubtitle(ButtonViewModel IndicatorSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateDescription(TextModel ViewStateDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(BlurViewModel ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewStateActionButton(ButtonState ViewStateActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes that arrive during binding set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlurViewModel viewState = this.viewState;
        int viewsBackgroundColor = 0;
        int viewsAnimationColor = 0;
        TextModel viewStateTitle = null;
        ProgressionView viewStatePoints = null;
        TextModel viewStateDescription = null;
        ImageSource viewStateStatus = null;
        int viewsHeaderButtonColor = 0;
        ButtonState viewStateActionButton = null;
        int viewsHeaderButtonContentColor = 0;
        float viewsHeaderButtonAlpha = 0f;
        Action viewStateAction = null;
        ChallengeCardView viewStateChallengeCard = null;
        ButtonViewModel viewStateSubtitle = null;

        // 0x7fc covers flags 2 to 10, so a change reported only on flag 0 or 1 skips every model
        // read below.
        if ((dirtyFlags & 0x7fcL) != 0) {

                // 0x500 is viewState or full refresh; only then are action and tier re-read and
                // the tier colors recomputed.
                long tierDirtyFlags = dirtyFlags & 0x500L;
                if (tierDirtyFlags != 0) {
                        ChallengeTier viewStateTier = null;

                        if (viewState != null) {
                            // read viewState.action
                            viewStateAction = viewState.getAction();
                            // read viewState.tier
                            viewStateTier = viewState.getTier();
                        }

                        // read viewState.tier == FREE
                        boolean viewStateTierFree = viewStateTier == ChallengeTier.FREE;
                    if (tierDirtyFlags != 0) {
                        if(viewStateTierFree) {
                                // Records the chosen tier branch in bits 12, 18 and 20, or 11, 17
                                // and 19 when not free, as listed in the flag mapping.
                                dirtyFlags |= 0x141000L;
                        }
                        else {
                                dirtyFlags |= 0xa0800L;
                        }
                    }

                        // Each color picks one of two resources by tier; for example, a FREE tier
                        // gives brand_primary for the background, button_content_free for button
                        // content and animation_free for the Lottie tint.
                        viewsBackgroundColor = getColorFromResource(mboundView0, viewStateTierFree ? R.color.brand_primary : R.color.brand_secondary);
                        viewsHeaderButtonContentColor = getColorFromResource(loadingButton, viewStateTierFree ? R.color.button_content_free : R.color.button_content);
                        viewsAnimationColor = getColorFromResource(mboundView1, viewStateTierFree ? R.color.animation_free : R.color.animation);
                }

                if ((dirtyFlags & 0x504L) != 0) {

                        if (viewState != null) {
                            // read viewState.challengeCard
                            viewStateChallengeCard = viewState.getChallengeCard();
                        }
                        // Re-pointed on every re-read, so slot 2 follows the current challenge
                        // card or is cleared when none is present.
                        updateRegistration(2, viewStateChallengeCard);
                }

                if ((dirtyFlags & 0x508L) != 0) {

                        if (viewState != null) {
                            // read viewState.title
                            viewStateTitle = viewState.getTitle();
                        }
                        updateRegistration(3, viewStateTitle);
                }

                if ((dirtyFlags & 0x510L) != 0) {

                        if (viewState != null) {
                            // read viewState.points
                            viewStatePoints = viewState.getPoints();
                        }
                        updateRegistration(4, viewStatePoints);
                }

                if ((dirtyFlags & 0x520L) != 0) {

                        if (viewState != null) {
                            // read viewState.status
                            viewStateStatus = viewState.getStatus();
                        }
                        updateRegistration(5, viewStateStatus);
                }

                if ((dirtyFlags & 0x540L) != 0) {

                        if (viewState != null) {
                            // read viewState.subtitle
                            viewStateSubtitle = viewState.getSubtitle();
                        }
                        updateRegistration(6, viewStateSubtitle);
                }

                if ((dirtyFlags & 0x580L) != 0) {

                        if (viewState != null) {
                            // read viewState.description
                            viewStateDescription = viewState.getDescription();
                        }
                        updateRegistration(7, viewStateDescription);
                }

                // 0x700 is viewState, actionButton or full refresh; any of these recomputes the
                // button's enabled styling.
                long actionButtonDirtyFlags = dirtyFlags & 0x700L;
                if (actionButtonDirtyFlags != 0) {

                        if (viewState != null) {
                            // read viewState.actionButton
                            viewStateActionButton = viewState.getActionButton();
                        }
                        updateRegistration(9, viewStateActionButton);

                        // read viewState.actionButton.enabled
                        boolean viewStateActionButtonEnabled = safeUnbox(viewStateActionButton != null ? viewStateActionButton.isEnabled() : null);
                    if (actionButtonDirtyFlags != 0) {
                        if(viewStateActionButtonEnabled) {
                                dirtyFlags |= 0x14000L;
                        }
                        else {
                                dirtyFlags |= 0xa000L;
                        }
                    }

                        // Enabled gives alpha 1 and brand_primary; otherwise alpha 0.5 and
                        // neutral. A null action button therefore renders at half opacity in the
                        // neutral color.
                        viewsHeaderButtonAlpha = viewStateActionButtonEnabled ? 1f : 0.5f;
                        viewsHeaderButtonColor = getColorFromResource(loadingButton, viewStateActionButtonEnabled ? R.color.brand_primary : R.color.neutral);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

            // View.setAlpha exists from API 11, so the alpha is applied only on builds at or above
            // that level.
            if (getBuildSdkInt() >= 11) {
                this.loadingButton.setAlpha(viewsHeaderButtonAlpha);
            }
            LoadingButtonBindingAdapters.bindButtonColor(this.loadingButton, viewsHeaderButtonColor);
            // Passes the button state itself after the alpha and color are applied; it is null
            // when the view state is null.
            this.loadingButton.setViewModel(viewStateActionButton);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Uses the same 0x500 mask that computed the tier colors and action above, so these
            // values are never the zero defaults unless that block ran.
            LoadingButtonBindingAdapters.bindContentColor(this.loadingButton, viewsHeaderButtonContentColor);
            this.mboundView0.setBackgroundColor(viewsBackgroundColor);
            ViewBindings2.bindClick(this.mboundView0, viewStateAction);
            BindingAdapters.setLottieColor(this.mboundView1, viewsAnimationColor);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // The description model goes to titleText and, further down, the title model goes to
            // subtitleText; each pairing is tied to the mask of the child it reads.
            BindingAdapters.bindLabel(this.titleText, viewStateDescription);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // Rebinds only when the status child changed, the view state changed, or on full
            // refresh (0x520).
            BindingAdapters.bindImage(this.iconImage, viewStateStatus, null);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Static setup from resources, done only on full refresh because nothing here depends
            // on the model.
            ViewBindings2.bindElevation(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.card_elevation));
            ViewBindings2.bindElevation(this.labelText, this.labelText.getResources().getDimension(R.dimen.button_elevation));
            ListBindingAdapters.setRippleBackground(this.labelText, getColorFromResource(this.labelText, R.color.neutral), null);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            BindingAdapters.bindLabel(this.subtitleText, viewStateTitle);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            // Hands the points model to the first included binding, which then binds its own views
            // when executeBindingsOn runs below.
            this.footerText.setItem(viewStatePoints);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            BindingAdapters.bindButtonText(this.labelText, viewStateSubtitle);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            // Hands the challenge card to the second included binding under mask 0x504, matching
            // its read above.
            this.footerViewState.setViewModel(viewStateChallengeCard);
        }
        // Runs the included bindings after their items are set, so they show the new values in
        // this same pass rather than a later frame.
        executeBindingsOn(footerText);
        executeBindingsOn(footerViewState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerText
        flag 1 (0x2L): footerViewState
        flag 2 (0x4L): viewState.challengeCard
        flag 3 (0x8L): viewState.title
        flag 4 (0x10L): viewState.points
        flag 5 (0x20L): viewState.status
        flag 6 (0x40L): viewState.subtitle
        flag 7 (0x80L): viewState.description
        flag 8 (0x100L): viewState
        flag 9 (0x200L): viewState.actionButton
        flag 10 (0x400L): null
        flags 12, 18, 20: viewState.tier == FREE
        flags 11, 17, 19: viewState.tier != FREE
        flags 14, 16: viewState.actionButton.enabled
        flags 13, 15: !viewState.actionButton.enabled
    flag mapping end*/
}
