/*
 * Binds a QuestionScreen view model to a card whose views are a title, a counter text and six
 * included sub-bindings. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits. It then re-reads just the view-model
 * properties whose bits are set, re-registers a listener on each property object, pushes the
 * values into views and sub-bindings, and finally runs the sub-bindings' own pending work. Bits 0
 * to 15 are the local field ids used by updateRegistration and onFieldChange, and bit 16 (0x10000)
 * is the full-pass bit set by invalidateAll.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import app.button.ErrorState2;
import app.button.ImageSource;
import app.button2.AnswerFeedback;
import app.button2.ChoiceDialog;
import app.button2.OpenQuestion;
import app.button2.QuestionScreen;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.resources.AppResources;
import app.ui.cell.LogoItem;

public class GameDetailsSeldeZaBinding extends LottieCardBinding  {

    /**
     * Built in the static block: which binding slots host included layouts and at which slot
     * indices their sub-bindings are placed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of two views that carry no binding expressions to slots 12 and 13, so
     * mapBindings still puts them into the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0; kept here because it is not among the arguments handed to the base
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout5;
    /**
     * FrameLayout from slot 5 that hosts the included sponsor layout; in this class it is used
     * only to clear its tag.
     */
    @NonNull
    private final FrameLayout frameLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ResourceIdGroupFive.content_layout, 12);
        sViewsWithIds.put(AppResources.ResourceIdGroupFive.animation_view, 13);
        // Fourteen slots, the same count passed to mapBindings: 0 to 5 are tagged views, 6 to 11
        // are included bindings, and 12 and 13 are the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 3, the FrameLayout passed to the base as bindings[3], hosts one include whose
        // binding lands in slot 6 and is handed to the base as a SingleTextBinding.
        sIncludes.setIncludes(3, new String[]{"club1909_points"}, new int[]{6}, new int[]{AppResources.ResourceIdTable.club1909_points});
        // Slot 4, the ConstraintLayout passed first to the base, hosts four includes whose
        // bindings fill slots 7 to 10 in the order the layout names are listed.
        sIncludes.setIncludes(4, new String[]{"game_details_play_by_play_question_item_content_open", "game_details_play_by_play_question_item_content_closed", "game_details_play_by_play_question_item_content_error", "game_details_play_by_play_question_item_content_confirmation"}, new int[]{7, 8, 9, 10}, new int[]{AppResources.ResourceIdTable.game_details_play_by_play_question_item_content_open, AppResources.ResourceIdTable.game_details_play_by_play_question_item_content_closed, AppResources.ResourceIdTable.game_details_play_by_play_question_item_content_error, AppResources.ResourceIdTable.game_details_play_by_play_question_item_content_confirmation});
        // Slot 5 (frameLayout) hosts one include whose binding lands in slot 11.
        sIncludes.setIncludes(5, new String[]{"common_sponsor_view"}, new int[]{11}, new int[]{AppResources.ResourceIdTable.common_sponsor_view});
    }


    /**
     * mapBindings walks the inflated root once and fills a 14-element array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public GameDetailsSeldeZaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private GameDetailsSeldeZaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable field ids, 0 to 15, that onFieldChange dispatches
        // on; each array entry is cast to the view or binding type the base constructor expects at
        // that position.
        super(bindingComponent, root, 16
                , (ConstraintLayout) bindings[4]
                , (LottieAnimationView) bindings[13]
                , (SingleTextBinding) bindings[6]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[2]
                , (ListItemBinding2) bindings[11]
                , (QuestionContentBindingBase) bindings[8]
                , (SeldeZaAnswerChoiceBinding3) bindings[10]
                , (CardBinding) bindings[9]
                , (RecyclerBinding2) bindings[7]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[12]
        );
        // mapBindings has already used the view tags to locate views, so they are cleared here.
        this.rootLayout.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5];
        this.frameLayout.setTag(null);
        // setContainedBinding makes this binding the container of each included binding, tying
        // them into this binding's rebind cycle.
        setContainedBinding(this.headerBinding);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.statsBinding);
        setContainedBinding(this.buttonBinding);
        setContainedBinding(this.badgeBinding);
        this.counterText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer, so the initial all-ones flags become just 0x10000.
        // Each included binding is also marked dirty, so the first pass reads every property.
        invalidateAll();
    }

    /**
     * Registers the new model at local id 13 before storing it, which moves the listener off any
     * previous model. Bit 0x2000 is in every read mask in executeBindings, so all nine properties
     * are re-read. A null model skips every getter, so every property binds as null.
     * notifyPropertyChanged uses id 5, the id setVariable accepts, and requestRebind schedules a
     * pass rather than running one.
     */
    @Override
    public void setViewModel(@Nullable QuestionScreen viewModel) {
        updateRegistration(13, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Works in two phases. The first reads each property whose mask matches and re-registers its
     * listener. The second writes values to views and included bindings using the same masks, so
     * every value written was read in this pass. Example: only the countdown TextModel reports a
     * change, so onFieldChange sets 0x40. Then 0x40 & 0x178ee and 0x40 & 0x12040 are nonzero, and
     * no other mask contains 0x40, so only getCountdown is read and only counterText's label is
     * rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        OpenQuestion viewModelOpenQuestion = null;
        TextModel viewModelQuestion = null;
        ChoiceDialog viewModelChoiceDialog = null;
        AnswerFeedback viewModelAnswerFeedback = null;
        TextModel viewModelCounterText = null;
        LogoItem viewModelLogoItem = null;
        ImageSource viewModelCounterBackground = null;
        ErrorState2 viewModelError = null;
        PointsViewState viewModelPoints = null;
        // Copy and clear under the lock, so a change reported while this pass runs sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionScreen viewModel = this.viewModel;

        // 0x178ee is the union of all read masks below. Bits 0, 4, 8, 9, 10 and 15, which are set
        // by the included bindings, lie outside it, so when only those are set no property is
        // read.
        if ((dirtyFlags & 0x178eeL) != 0) {


            // Each read mask is the property's own bit plus 0x2000 (model replaced or changed as a
            // whole) and 0x10000 (invalidateAll); here 0x2 is the open-question object at local id
            // 1.
            if ((dirtyFlags & 0x12002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.openQuestion
                        viewModelOpenQuestion = viewModel.getQuestionOpen();
                    }
                    // Runs even when viewModel is null, so the registration at id 1 is replaced
                    // with null and the listener on the old object is dropped.
                    updateRegistration(1, viewModelOpenQuestion);
            }
            if ((dirtyFlags & 0x12004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.getQuestion();
                    }
                    updateRegistration(2, viewModelQuestion);
            }
            if ((dirtyFlags & 0x12008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.choiceDialog
                        viewModelChoiceDialog = viewModel.getQuestionAnswerConfirmation();
                    }
                    updateRegistration(3, viewModelChoiceDialog);
            }
            if ((dirtyFlags & 0x12020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answerFeedback
                        viewModelAnswerFeedback = viewModel.getQuestionClosed();
                    }
                    updateRegistration(5, viewModelAnswerFeedback);
            }
            if ((dirtyFlags & 0x12040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.counterText
                        viewModelCounterText = viewModel.getCountdown();
                    }
                    updateRegistration(6, viewModelCounterText);
            }
            if ((dirtyFlags & 0x12080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoItem
                        viewModelLogoItem = viewModel.getSponsor();
                    }
                    updateRegistration(7, viewModelLogoItem);
            }
            // The counter background and the counter text are tracked as separate objects (bits
            // 0x800 and 0x40), so either can change without re-reading the other.
            if ((dirtyFlags & 0x12800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.counterBackground
                        viewModelCounterBackground = viewModel.getCountdownBackgroundImage();
                    }
                    updateRegistration(11, viewModelCounterBackground);
            }
            if ((dirtyFlags & 0x13000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateRegistration(12, viewModelError);
            }
            // Points use bit 0x4000 and local id 14; a change there rebinds only the header
            // sub-binding below.
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.points
                        viewModelPoints = viewModel.getClub1909Points();
                    }
                    updateRegistration(14, viewModelPoints);
            }
        }
        // Apply phase: each block uses the same mask as its read block above, so a sub-binding or
        // view is only updated when its value was just fetched.
        if ((dirtyFlags & 0x16000L) != 0) {

            this.headerBinding.setViewModel(viewModelPoints);
        }
        if ((dirtyFlags & 0x12004L) != 0) {

            BindingAdapters.bindLabel(this.titleText, viewModelQuestion);
        }
        if ((dirtyFlags & 0x12080L) != 0) {

            this.footerBinding.setItem(viewModelLogoItem);
        }
        if ((dirtyFlags & 0x12020L) != 0) {

            this.contentBinding.setViewModel(viewModelAnswerFeedback);
        }
        if ((dirtyFlags & 0x12008L) != 0) {

            this.statsBinding.setViewModel(viewModelChoiceDialog);
        }
        if ((dirtyFlags & 0x13000L) != 0) {

            this.buttonBinding.setItem(viewModelError);
        }
        if ((dirtyFlags & 0x12002L) != 0) {

            this.badgeBinding.setItems(viewModelOpenQuestion);
        }
        if ((dirtyFlags & 0x12800L) != 0) {

            BindingAdapters.bindBackground(this.counterText, viewModelCounterBackground);
        }
        if ((dirtyFlags & 0x12040L) != 0) {

            BindingAdapters.bindLabel(this.counterText, viewModelCounterText);
        }
        // Runs every pass whatever bits were set, after the new inputs were pushed above, so each
        // included binding flushes its own pending work within this pass.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.badgeBinding);
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.buttonBinding);
        executeBindingsOn(this.statsBinding);
        executeBindingsOn(this.footerBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * True if this binding has any bit set or any of the six included bindings still has pending
     * work; the checks stop at the first one that does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (badgeBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        if (statsBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x10000, the bit every read mask includes, so all properties are
     * re-read; bits it overwrites for included bindings are covered by invalidating each of them
     * next. A pass is then requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        headerBinding.invalidateAll();
        badgeBinding.invalidateAll();
        contentBinding.invalidateAll();
        buttonBinding.invalidateAll();
        statsBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only variable id 5 and routes it to setViewModel; any other id returns false, so the
     * caller knows this layout has no such variable. The cast throws if id 5 carries an object
     * that is not a QuestionScreen.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                setViewModel((QuestionScreen) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Dispatches by local id. Ids 1 to 3, 5 to 7 and 11 to 14 are view-model objects, while 0, 4,
     * 8, 9, 10 and 15 are the included bindings themselves. Returning true tells the base class a
     * rebind is needed; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmationBinding((SeldeZaAnswerChoiceBinding3) object, fieldId);
            case 1 :
                return onChangeStateValue((OpenQuestion) object, fieldId);
            case 2 :
                return onChangeTitleText((TextModel) object, fieldId);
            case 3 :
                return onChangeClosedStatus((ChoiceDialog) object, fieldId);
            case 4 :
                return onChangeSponsorBinding((ListItemBinding2) object, fieldId);
            case 5 :
                return onChangeStatus((AnswerFeedback) object, fieldId);
            case 6 :
                return onChangeSubtitleText((TextModel) object, fieldId);
            case 7 :
                return onChangeIcon((LogoItem) object, fieldId);
            case 8 :
                return onChangeClubPointsBinding((SingleTextBinding) object, fieldId);
            case 9 :
                return onChangeClosedBinding((QuestionContentBindingBase) object, fieldId);
            case 10 :
                return onChangeOpenBinding((RecyclerBinding2) object, fieldId);
            case 11 :
                return onChangeImageValue((ImageSource) object, fieldId);
            case 12 :
                return onChangeErrorValue((ErrorState2) object, fieldId);
            case 13 :
                return onChangeViewModel((QuestionScreen) object, fieldId);
            case 14 :
                return onChangeSponsor((PointsViewState) object, fieldId);
            case 15 :
                return onChangeErrorBinding((CardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, reacts only to field id 0, the data binding id for a whole-object
     * change; any other property id leaves the flags untouched. Bit 0x2 triggers a re-read of the
     * open question.
     */
    private boolean onChangeStateValue(OpenQuestion viewModelOpenQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(TextModel viewModelQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClosedStatus(ChoiceDialog viewModelChoiceDialog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(AnswerFeedback viewModelAnswerFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 comes from the included ListItemBinding2; no read mask contains it, so the
     * resulting pass only runs executeBindingsOn on the included bindings.
     */
    private boolean onChangeSponsorBinding(ListItemBinding2 footerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 from the included SeldeZaAnswerChoiceBinding3, likewise outside every read mask.
     */
    private boolean onChangeConfirmationBinding(SeldeZaAnswerChoiceBinding3 statsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(TextModel viewModelCounterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(LogoItem viewModelLogoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClubPointsBinding(SingleTextBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClosedBinding(QuestionContentBindingBase contentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOpenBinding(RecyclerBinding2 badgeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageValue(ImageSource viewModelCounterBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorValue(ErrorState2 viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the current QuestionScreen sets the same 0x2000 bit as
     * setViewModel, so all nine properties are re-read.
     */
    private boolean onChangeViewModel(QuestionScreen object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-reads the points state and updates only the header sub-binding.
     */
    private boolean onChangeSponsor(PointsViewState viewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBinding(CardBinding buttonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Forwards the owner to every included binding so they observe with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        badgeBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
        statsBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
