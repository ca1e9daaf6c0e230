/*
 * Presents a question that is locked behind an unlock card. Given a LockedQuestionContext,
 * bindQuestion builds the choice list and a promo card with localized lock text and buttons, then
 * stores both in the inherited view-model state in one transaction; onCreate does the same for a
 * context passed in as the item's view model. The card's primary and secondary buttons carry
 * CallbackActions that route back through runPrimary and runSecondary to a listener held in a
 * WeakRef, as onDismiss also does. When no listener is available, the event is dropped.
 * bindUnlockButtons later disables the stored choices and both card buttons.
 */
package app.model;

import com.annimon.stream.Stream;
import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import app.indicator.ButtonViewModel;
import app.indicator.ButtonViewModelImpl;
import id.ImageResource;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import items.BindableItem;
import ref.WeakRef;

public class LockedQuestionPresenter extends BaseQuestionViewModel
        implements BindableItem, Dismissable {

    /**
     * Copied from the context in bindQuestion and kept here, outside the observable state.
     */
    private String questionId;

    /**
     * Starts as an empty WeakRef so the notify methods can call get before any listener is set.
     */
    private WeakRef listener = new WeakRef();

    private final LocalizedStringSource store;

    public LockedQuestionPresenter(LocalizedStringSource store) {
        this.store = store;
    }

    private Action createPrimaryAction() {
        // The presenter handed to CallbackAction here is expected back as runAction's target; the
        // cast fails for anything else.
        return new CallbackAction(this) {
            @Override
            protected void runAction(Object target) {
                onAction((LockedQuestionPresenter) target);
            }

            protected void onAction(LockedQuestionPresenter viewModel) {
                LockedQuestionPresenter.runPrimary(viewModel);
            }
        };
    }

    private Action createSecondaryAction() {
        return new CallbackAction(this) {
            @Override
            protected void runAction(Object target) {
                onAction((LockedQuestionPresenter) target);
            }

            protected void onAction(LockedQuestionPresenter viewModel) {
                LockedQuestionPresenter.runSecondary(viewModel);
            }
        };
    }

    static void runPrimary(LockedQuestionPresenter lockedQuestionPresenter) {
        lockedQuestionPresenter.notifyPrimary();
    }

    /**
     * Casts to ButtonViewModelImpl to reach setEnabled, so any other ButtonViewModel
     * implementation throws ClassCastException.
     */
    private static void disableButton(ButtonViewModel buttonViewModel) {
        ((ButtonViewModelImpl) buttonViewModel).setEnabled(Boolean.FALSE);
    }

    /**
     * Reads the listener at call time, so a listener replaced through setListener is the one
     * notified.
     */
    private void notifyPrimary() {
        LockedQuestionListener lockedQuestionListener = (LockedQuestionListener) this.listener
                .get();

        if (lockedQuestionListener == null) {
            return;
        }

        lockedQuestionListener.onPrimaryAction();
    }

    private void notifySecondary() {
        LockedQuestionListener lockedQuestionListener = (LockedQuestionListener) this.listener
                .get();

        if (lockedQuestionListener == null) {
            return;
        }

        lockedQuestionListener.onSecondaryAction();
    }

    static void runSecondary(LockedQuestionPresenter lockedQuestionPresenter) {
        lockedQuestionPresenter.notifySecondary();
    }

    /**
     * The title and both button labels are upper-cased with the default locale, while the
     * description is left as localized. A fresh pair of actions is created on every call.
     */
    private PromoCardImpl buildModel() {
        return PromoCardImpl
                .builder()
                .image(ComponentFactory.createResourceImageFromIcon(ImageResource.LOCK))
                .title(ComponentFactory
                        .createTextStyle(
                                this.store.get(LocalizedStringKey.PREDICTOR_LOCKED_QUESTION_TITLE)
                                        .toUpperCase()))
                .description(ComponentFactory
                        .createTextStyle(
                                this.store.get(
                                        LocalizedStringKey.PREDICTOR_LOCKED_QUESTION_DESCRIPTION)))
                .primaryButton(ComponentFactory
                        .createNamedRow(
                                this.store
                                        .get(
                                                LocalizedStringKey.PREDICTOR_LOCKED_QUESTION_PRIMARY_BUTTON)
                                        .toUpperCase(),
                                this.createPrimaryAction()))
                .secondaryButton(
                        ComponentFactory.createNamedButtonAction(this.store.get(
                                LocalizedStringKey.PREDICTOR_LOCKED_QUESTION_SECONDARY_BUTTON)
                                .toUpperCase(), this.createSecondaryAction()))
                .build();
    }

    @Override
    public void onCreate(Object viewModel) {
        LockedQuestionContext childBinding = (LockedQuestionContext) viewModel;
        this.bindQuestion(childBinding);
    }

    public void bindQuestion(LockedQuestionContext childBinding) {
        this.questionId = childBinding.getQuestionId();

        ChoiceListModel choiceListModel = new ChoiceListModel(
                childBinding.getQuestion(), childBinding.getChoices(),
                childBinding.getSelectedIndex(), childBinding.isEnabled());
        choiceListModel.attachView(this);

        PromoCardImpl promoCard = this.buildModel();

        // Example: selectedIndex 2 makes the list read-only and marks the card answered, while
        // null or -1 leaves the list editable and the card unanswered.
        Integer selectedIndex = childBinding.getSelectedIndex();

        // A missing index or -1 means no choice has been made yet
        if (selectedIndex == null || selectedIndex.intValue() == -1) {
            choiceListModel.setEditable(Boolean.TRUE);
            promoCard.setAnswered(Boolean.FALSE);
        } else {
            choiceListModel.setEditable(Boolean.FALSE);
            promoCard.setAnswered(Boolean.TRUE);
        }

        // Both card buttons follow the context's enabled flag, whether or not the question was
        // answered.
        ComponentFactory.setFlag(promoCard.getSubmitButton(), childBinding.isEnabled());
        ComponentFactory.setButtonFlag(promoCard.getActionButton(),
                childBinding.isEnabled());

        // Both values are put into one transaction opened by edit and committed by a single apply.
        this
                .edit()
                .question(choiceListModel)
                .unlockQuestion(promoCard)
                .apply();
    }

    @Override
    public void onDismiss() {
        LockedQuestionListener lockedQuestionListener = (LockedQuestionListener) this.listener
                .get();

        if (lockedQuestionListener == null) {
            return;
        }

        lockedQuestionListener.onDismiss();
    }

    /**
     * Replaces the holder rather than its contents, so the previous listener is no longer
     * reachable from here.
     */
    public void setListener(LockedQuestionListener lockedQuestionListener) {
        this.listener = new WeakRef(lockedQuestionListener);
    }

    /**
     * Depends on bindQuestion having stored the question and unlock card first. Each choice is
     * cast to ButtonViewModel before being disabled, and both card buttons are then switched off.
     */
    public void bindUnlockButtons() {
        Stream
                .of(this.getQuestion().getChoices())
                .forEach(choice -> disableButton((ButtonViewModel) choice));

        ComponentFactory.setFlag(this.getUnlockQuestion().getSubmitButton(), false);
        ComponentFactory.setButtonFlag(this.getUnlockQuestion().getActionButton(), false);
    }
}
