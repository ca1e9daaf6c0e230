/*
 * Fills a prediction card for one of the two card types and routes taps on its info button to a
 * listener. bind or bindCard picks the type, and the matching build method writes time, title,
 * question, confirmation, description, info button, colors and timer image through one builder,
 * then applies it. Strings come from the LocalizedStringSource given at construction. The info
 * button carries a CallbackAction that ends in showInfo, which reads the listener set by setView
 * and passes it the title and content keys for the card type.
 */
package app.prediction;

import te.ComponentFactory;
import app.button2.ButtonState;
import app.button2.Choice;
import app.button2.ChoiceDialog;
import app.button2.ChoiceDialogModel;
import app.button2.ChoiceItem;
import app.button2.OpenQuestion;
import app.button2.OpenQuestionModel;
import app.button2.QuestionStyles;
import app.challenges.ChallengeListener;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.deeplink2.EmptyCallback;
import app.ui.scoring.SelectableRow;
import app.ui.scoring.SelectableRowModel;

import id.ImageResource;

import java.util.Arrays;
import java.util.List;

import action.Action;
import action.CallbackAction;

import localization.LocalizedStringSource;

import items.BindableItem;

import ref.WeakRef;

public class PredictionCardPresenter extends PredictionCardBase implements BindableItem {
    private final LocalizedStringSource strings;
    /**
     * Set through setView; showInfo casts whatever this holds to ChallengeListener, and when it is
     * empty, an info tap does nothing.
     */
    private WeakRef currentHolder = new WeakRef();

    PredictionCardPresenter(LocalizedStringSource strings) {
        this.strings = strings;
    }

    public void setView(ChallengeListener view) {
        this.currentHolder = new WeakRef(view);
    }

    /**
     * The on-the-fly card shows the question (hidden false) and hides the confirmation (hidden
     * true), with a blue background, a red info button and a red timer image. Titles and the info
     * label are uppercased with String.toUpperCase, which follows the default locale.
     */
    private void buildOnTheFlyCard() {
        newBuilder().withTime(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_TIME)))
                .withTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_TITLE).toUpperCase()))
                .withQuestionOpen(buildChoices(false))
                .withAnswerConfirmation(buildConfirmation(true))
                .withDescription(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_DESCRIPTION)))
                .withMoreInfoButton(ComponentFactory.createCard(strings.getString(LocalizedStringKey.CHALLENGES_RENDEZVOUS_INFO_BUTTON).toUpperCase(), ThemeColors.red, buildInfoAction(CardType.ON_THE_FLY)))
                .withBackgroundColor(ThemeColors.blue)
                .withTimeBackgroundImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PLAY_BY_PLAY_QUESTION_TIMER_BACKGROUND_RED))
                .apply();
    }

    /**
     * Builds the fixed player row shown as the confirmation's selected choice. It has a
     * placeholder head shot and localized number and name, is already selected and enabled, and
     * uses an EmptyCallback as its tap action.
     */
    private SelectableRow buildPlayerInfo() {
        return SelectableRowModel.newBuilder()
                .setImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
                .setNumber(ComponentFactory.createTextStyleWithAction(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_PLAYER_NUMBER), ThemeColors.translucentGreen))
                .setName(ComponentFactory.createTextStyleWithAction(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_PLAYER_NAME), ThemeColors.translucentGreen))
                .setTapAction(new EmptyCallback())
                .setPlayer(true)
                .setEnabled(true)
                .setSelected(true)
                .setStrokeColor(ThemeColors.translucentGreen)
                .setHighlightedColor(ThemeColors.translucentGreenAlt)
                .setSpecialIcon(ComponentFactory.createResourceImageDefault())
                .build();
    }

    /**
     * Three fixed choices; only the second gets the popular icon. dismissible is passed on through
     * hidden.
     */
    private OpenQuestion buildChoices(boolean dismissible) {
        List<Choice> choices = Arrays.asList(
                buildChoice(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_CHOICE1, false),
                buildChoice(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_CHOICE2, true),
                buildChoice(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_CHOICE3, false)
        );
        // Because hidden receives dismissible, passing true hides the whole question, as
        // buildNextGoalCard does.
        return OpenQuestionModel.builder()
                .choices(choices)
                .hidden(dismissible)
                .build();
    }

    /**
     * As in buildChoices, dismissible becomes the hidden flag: buildOnTheFlyCard passes true and
     * hides this dialog, while buildNextGoalCard passes false and shows it. The accept and cancel
     * buttons both carry EmptyCallback actions, and the selected choice is the player row from
     * buildPlayerSection.
     */
    private ChoiceDialog buildConfirmation(boolean dismissible) {
        return ChoiceDialogModel.builder()
                .withAcceptButton(ComponentFactory.createIconRow(ImageResource.ICN_ANSWER_CONFIRMATION_ACCEPT, new EmptyCallback()))
                .withCancelButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_ANSWER_CONFIRMATION_CANCEL, new EmptyCallback()))
                .withSelectedChoice(buildPlayerSection())
                .withHidden(dismissible)
                .build();
    }

    private Choice buildChoice(final LocalizedStringKey choice, final boolean isPopular) {
        return new ChoiceItem(buildChoiceItem(choice, isPopular));
    }

    /**
     * Each choice starts enabled and unselected. isPopular only switches the special icon between
     * the popular-choice icon and the default resource image.
     */
    private QuestionStyles buildChoiceItem(final LocalizedStringKey choice, final boolean isPopular) {
        return ButtonState.builder()
                .withTitle(strings.getString(choice))
                .withEnabled(true)
                .withSelected(false)
                .withTextColor(ThemeColors.separatorGray)
                .withHighlightedColor(ThemeColors.translucentGreen)
                .withStrokeColor(ThemeColors.darkGray)
                .withSpecialIcon(isPopular ? ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_POPULAR_CHOICE) : ComponentFactory.createResourceImageDefault())
                .build();
    }

    private Choice buildPlayerSection() {
        return new ChoiceItem(buildPlayerInfo());
    }

    /**
     * Creates the info button's action, bound to this presenter and to cardType, which is captured
     * here. When the action fires, dispatch casts its target to PredictionCardPresenter (a target
     * of any other type throws ClassCastException), and dispatchInfo then calls showInfo with the
     * captured type.
     */
    private Action buildInfoAction(final CardType cardType) {
        return new CallbackAction(this) {
            @Override
            protected void dispatch(Object target) {
                dispatchTo((PredictionCardPresenter) target);
            }

            protected void dispatchTo(PredictionCardPresenter target) {
                dispatchInfo(target, cardType);
            }
        };
    }

    /**
     * Mirror of buildOnTheFlyCard with next-goal strings. The question is hidden, the confirmation
     * with the player row is shown, the background is red, and the info button and timer image are
     * blue.
     */
    private void buildNextGoalCard() {
        newBuilder().withTime(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_TIME)))
                .withTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_TITLE).toUpperCase()))
                .withQuestionOpen(buildChoices(true))
                .withAnswerConfirmation(buildConfirmation(false))
                .withDescription(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_DESCRIPTION)))
                .withMoreInfoButton(ComponentFactory.createCard(strings.getString(LocalizedStringKey.CHALLENGES_RENDEZVOUS_INFO_BUTTON).toUpperCase(), ThemeColors.blue, buildInfoAction(CardType.NEXT_GOAL)))
                .withBackgroundColor(ThemeColors.red)
                .withTimeBackgroundImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PLAY_BY_PLAY_QUESTION_TIMER_BACKGROUND_BLUE))
                .apply();
    }

    @Override
    public void bind(final Object data) {
        bindCard((CardType) data);
    }

    /**
     * Does nothing when no view was set or the reference is empty. For ON_THE_FLY, for example,
     * the listener receives the on-the-fly info title key and info content key as a pair; the keys
     * themselves are passed, not resolved strings.
     */
    private void showInfo(final CardType cardType) {
        final ChallengeListener listener = (ChallengeListener) this.currentHolder.get();
        if (listener == null) {
            return;
        }
        switch (cardType) {
            case ON_THE_FLY: {
                listener.onPairSelected(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_TITLE, LocalizedStringKey.CHALLENGE_PREDICTION_CARD_ON_THE_FLY_INFO_CONTENT);
                break;
            }
            case NEXT_GOAL: {
                listener.onPairSelected(LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_INFO_TITLE, LocalizedStringKey.CHALLENGE_PREDICTION_CARD_NEXT_GOAL_INFO_CONTENT);
                break;
            }
        }
    }

    /**
     * Static entry used by the action from buildInfoAction, which lets that action reach the
     * private showInfo on its target.
     */
    static void dispatchInfo(PredictionCardPresenter target, CardType cardType) {
        target.showInfo(cardType);
    }

    /**
     * Each call writes every field the card builders set, through a new builder. isHidden is not
     * among those fields.
     */
    public void bindCard(final CardType cardType) {
        switch (cardType) {
            case ON_THE_FLY: {
                this.buildOnTheFlyCard();
                break;
            }
            case NEXT_GOAL: {
                this.buildNextGoalCard();
                break;
            }
        }
    }
}
