/*
 * Static helpers that turn question and answer data into view-state objects for a prediction
 * question screen: answer rows and buttons, the confirmation dialog, closed-question feedback, an
 * error alert and tap actions. Player answers become SelectableRowModel rows and text answers
 * become ButtonState buttons, each wrapped in a ChoiceItem. How an answer looks is chosen from its
 * AnswerState and from whether it is the user's answer, correct, or most popular, through the
 * selectIcon, selectStateStyle, selectTextColor, selectBadgeColor and selectStateColor switches.
 * Each action wraps the presenter in a CallbackAction and calls one presenter method when it runs.
 */
package app.button2;

import te.ComponentFactory;
import app.button.ErrorState2;
import app.button.ImageSource;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.graph.ChallengeSource;
import app.graph.GraphPlayer;
import app.graph.LabeledGamePlayer;
import app.graph.MutationResponse;
import app.operation.DefaultResultApi;
import app.stats2.Player2;
import app.ui.scoring.SelectableRow;
import app.ui.scoring.SelectableRowModel;
import challenge.response.AnswerPredictionHolder;
import color.Color2;
import id.ImageResource;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import sports.game.PlayerNameFormatter;

import java.util.Collections;

import static te.ComponentFactory.createDefaultTextStyleFlat;
import static te.ComponentFactory.createHiddenResourceImage;
import static te.ComponentFactory.createRemoteImageNamed;
import static te.ComponentFactory.createResourceImageFromIcon;
import static te.ComponentFactory.createTextStyle;
import static te.ComponentFactory.createTextStyleWithAction;
import static id.ImageResource.ICN_ANSWER_CONFIRMATION_ACCEPT;
import static id.ImageResource.ICN_ANSWER_CONFIRMATION_CANCEL;
import static id.ImageResource.ICN_COMMON_ALERT;
import static id.ImageResource.ICN_CORRECT_ANSWER;
import static id.ImageResource.ICN_POPULAR_CHOICE;
import static id.ImageResource.ICN_USER_CORRECT_ANSWER;
import static id.ImageResource.ICN_USER_WRONG_ANSWER;

abstract class AnswerFactory {

  /**
   * Returns false when either argument is null. Otherwise it calls equals on answerId, so a null
   * most-popular id from the question also gives false.
   */
  static boolean isMostPopularAnswer(ChallengeSource challengeSource, String answerId) {
    if (challengeSource != null && answerId != null) {
      return answerId.equals(challengeSource.getChallenge().getQuestion().getMostPopularAnswerId());
    }
    return false;
  }

  /**
   * Each null check runs before the next getter is called, so a missing value or a missing
   * challenge yields false rather than an exception. The result is true only while the call is
   * still pending.
   */
  static boolean isSuccessful(DefaultResultApi<AnswerPredictionHolder> predictionAPI) {
    return predictionAPI.isPending() &&
           predictionAPI.getValue() != null &&
           predictionAPI.getValue().getChallenge() != null &&
           predictionAPI.getValue().getChallenge().getSuccessful();
  }

  /**
   * Stroke color for text answer buttons: green for CORRECT and red for WRONG. In the default
   * branch, which also catches any other enum value, the user's own answer is green and every
   * other answer is dark gray.
   */
  private static Color2 selectStateColor(boolean isUserAnswer, AnswerState answerState) {
    switch(answerState) {
      case CORRECT:
        return ThemeColors.green;
      case WRONG:
        return ThemeColors.red;
      case UNKNOWN:
      default:
        return isUserAnswer ? ThemeColors.green : ThemeColors.darkGray;
    }
  }

  /**
   * Builds the dialog shown before an answer is sent. Accept calls presenter.submitAnswer(),
   * cancel calls presenter.resetSelection(), and the selected choice starts as the empty
   * placeholder.
   */
  static ChoiceDialog confirmAnswerDialog(final SeldeZaQuestionPresenter presenter) {
    return ChoiceDialogModel.builder()
      .withAcceptButton(
        ComponentFactory.createIconRow(ICN_ANSWER_CONFIRMATION_ACCEPT, new CallbackAction(presenter) {
          @Override
          protected void execute(Object presenter) {
            // The parameter shadows the captured presenter and arrives as Object, so it is cast
            // back to the presenter type before dispatch.
            handle((SeldeZaQuestionPresenter) presenter);
          }

          protected void handle(SeldeZaQuestionPresenter presenter) {
            presenter.submitAnswer();
          }
        })
      )
      .withCancelButton(
       ComponentFactory.createIconButtonStyle(ICN_ANSWER_CONFIRMATION_CANCEL, new CallbackAction(presenter) {
          @Override
          protected void execute(Object presenter) {
            handle((SeldeZaQuestionPresenter) presenter);
          }

          protected void handle(SeldeZaQuestionPresenter presenter) {
            presenter.resetSelection();
          }
        })
      )
      .withSelectedChoice(emptyAnswer())
      .build();
  }

  /**
   * Placeholder choice with a hidden icon, built without an answer id. Its text color is
   * separatorGray, because selectStateStyle(false, UNKNOWN, false, false) reaches the last branch:
   * the answer is not the user's, and neither hideSecondaryColor nor isCorrect is set.
   */
  private static Choice emptyAnswer() {
    return new ChoiceItem(
      ButtonState.builder()
        .withSpecialIcon(createHiddenResourceImage())
        .withTextColor(selectStateStyle(false, AnswerState.UNKNOWN, false, false))
        .withHighlightedColor(ThemeColors.translucentGreen)
        .withStrokeColor(ThemeColors.darkGray)
        .build()
    );
  }

  /**
   * Header for the correct-answer section of a closed question: an upper-cased localized title,
   * the default come-back-later text and the empty placeholder answer. Hidden is not set here, so
   * the builder's default applies.
   */
  private static AnswerContent closeCorrectAnswerHeader(LocalizedStringSource localizedStrings) {
    return AnswerContentModel.builder()
      .title(ComponentFactory.createTextStyle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_CLOSE_CORRECT_ANSWER_TITLE).toUpperCase()))
      .comeBackLaterText(ComponentFactory.createDefaultTextStyle())
      .answer(AnswerFactory.emptyAnswer())
      .build();
  }

  /**
   * Combines the two closed-question headers and the no-choice message into one AnswerFeedback.
   * Every call builds new models.
   */
  static AnswerFeedback closedQuestion(LocalizedStringSource localizedStrings) {
    return AnswerFeedbackModel.builder()
                    .withCorrectAnswer(closeCorrectAnswerHeader(localizedStrings))
                    .withUserAnswer(closeSelectionHeader(localizedStrings))
                    .withNoAnswer(noChoiceDialog(localizedStrings))
                    .build();
  }

  /**
   * Open question with an empty choice list. The question id stays unset, and hidden gets the
   * builder's default.
   */
  static OpenQuestion emptyOpenQuestion() {
    return OpenQuestionModel.builder()
      .choices(Collections.emptyList())
      .build();
  }

  /**
   * Like closeCorrectAnswerHeader, but it uses the no-choice description as the come-back-later
   * text and sets hidden to TRUE, which applyDefaults then leaves unchanged.
   */
  private static AnswerContent closeSelectionHeader(LocalizedStringSource localizedStrings) {
    return AnswerContentModel.builder()
      .title(ComponentFactory.createTextStyle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_CLOSE_SELECTION_TITLE).toUpperCase()))
      .comeBackLaterText(ComponentFactory.createTextStyle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_NO_CHOICE_MADE_DESCRIPTION)))
      .answer(AnswerFactory.emptyAnswer())
      .hidden(Boolean.TRUE)
      .build();
  }

  /**
   * Error row with the localized generic error message, an alert icon and an upper-cased retry
   * label. Tapping retry calls presenter.showLoading().
   */
  static ErrorState2 genericErrorAlert(final SeldeZaQuestionPresenter presenter, LocalizedStringSource localizedStrings) {
    return ComponentFactory.createImageTextRowWithSubtitle(
            localizedStrings.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
            ICN_COMMON_ALERT,
            false,
            localizedStrings.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(),
            new CallbackAction(presenter) {
              @Override
              protected void execute(Object presenter) {
                handle((SeldeZaQuestionPresenter) presenter);
              }

              protected void handle(SeldeZaQuestionPresenter presenter) {
                presenter.showLoading();
              }
            }

    );
  }

  /**
   * Message shown when no choice was made. It reuses the close-selection title and uses the
   * no-choice title string as its come-back-later text.
   */
  private static SeldeZaQuestionView noChoiceDialog(LocalizedStringSource localizedStrings) {
    return MessageModel.builder()
                    .withTitle(createTextStyle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_CLOSE_SELECTION_TITLE).toUpperCase()))
                    .withComeBackLaterText(createTextStyle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_NO_CHOICE_MADE_TITLE)))
                    .withDescription(createTextStyle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_NO_CHOICE_MADE_DESCRIPTION)))
                    .build();
  }

  /**
   * Number text color for player rows. Unlike the other color switches, its default branch makes
   * an answer that is not the user's red instead of dark gray.
   */
  private static Color2 selectTextColor(boolean isUserAnswer, AnswerState answerState) {
    switch(answerState) {
      case CORRECT:
        return ThemeColors.green;
      case WRONG:
        return ThemeColors.red;
      case UNKNOWN:
      default:
        return isUserAnswer ? ThemeColors.green : ThemeColors.red;
    }
  }

  /**
   * Player answer with no tap action that is never marked most popular.
   */
  static Choice createUserAnswer(boolean isCorrect, boolean isUserAnswer, AnswerState answerState, GraphPlayer player, String answer) {
    return AnswerFactory.createAnswer(isCorrect, isUserAnswer, false, answerState, player, null, answer);
  }

  /**
   * Same as createUserAnswer, but for a Player2, and it uses the numbered card layout.
   */
  static Choice createDetailAnswer(boolean isCorrect, boolean isUserAnswer, AnswerState answerState, Player2 player, String answer) {
    return AnswerFactory.createDetailAnswerWithAction(isCorrect, isUserAnswer, false, answerState, player, null, answer);
  }

  /**
   * Wraps a player row in a ChoiceItem keyed by the answer string. tapAction may be null, and the
   * card drops it anyway for correct answers and the user's own answer.
   */
  static Choice createAnswer(boolean isCorrect, boolean isUserAnswer, boolean isMostPopularAnswer, AnswerState answerState, GraphPlayer player, Action tapAction, String answer) {
    return new ChoiceItem(
              playerAnswerCard(
                isCorrect,
                isUserAnswer,
                isMostPopularAnswer,
                answerState,
                player,
                tapAction),
              answer
            );
  }

  static Choice createDetailAnswerWithAction(boolean isCorrect, boolean isUserAnswer, boolean isMostPopularAnswer, AnswerState answerState, Player2 player, Action tapAction, String answer) {
    return new ChoiceItem(
              numberedPlayerCard(
                isCorrect,
                isUserAnswer,
                isMostPopularAnswer,
                answerState,
                player,
                tapAction),
              answer
            );
  }

  /**
   * Disabled, unselected player-style row for a no-goal prediction. It shows a fixed icon, an
   * empty number and the upper-cased localized label, and has no tap action.
   */
  static Choice noGoalPredictor(String answer, LocalizedStringSource localizedStrings) {
    return new ChoiceItem(
            SelectableRowModel.newBuilder()
                    .setImage(createResourceImageFromIcon(ImageResource.PREDICTOR_NO_GOAL))
                    .setSpecialIcon(createHiddenResourceImage())
                    .setStrokeColor(ThemeColors.translucentBlue)
                    .setHighlightedColor(ThemeColors.translucentGreenAlt)
                    .setPlayer(true)
                    .setEnabled(false)
                    .setSelected(false)
                    .setNumber(createDefaultTextStyleFlat())
                    .setName(createTextStyle(localizedStrings.getString(LocalizedStringKey.PREDICTOR_NO_GOAL).toUpperCase()))
                    .setTapAction(null)
                    .build(),
            answer
    );
  }

  /**
   * Action that passes the given url to presenter.checkClub1909Access when it runs.
   */
  static Action urlAction(final String url, SeldeZaQuestionPresenter presenter) {
    return new CallbackAction(presenter) {
      @Override
      protected void execute(Object presenter) {
        handle((SeldeZaQuestionPresenter) presenter);
      }

      protected void handle(SeldeZaQuestionPresenter presenter) {
        presenter.checkClub1909Access(url);
      }
    };
  }

  /**
   * Name text color for player rows, using the same mapping as selectStateColor.
   */
  private static Color2 selectBadgeColor(boolean isUserAnswer, AnswerState answerState) {
    switch(answerState) {
      case CORRECT:
        return ThemeColors.green;
      case WRONG:
        return ThemeColors.red;
      case UNKNOWN:
      default:
        return isUserAnswer ? ThemeColors.green : ThemeColors.darkGray;
    }
  }

  /**
   * Row for a GraphPlayer answer: a headshot from the player's image url with a small placeholder,
   * the icon from selectIcon, and number and last-name texts formatted by PlayerNameFormatter and
   * colored by the text and badge switches.
   */
  private static SelectableRow playerAnswerCard(boolean isCorrect, boolean isUserAnswer, boolean isMostPopularAnswer, AnswerState answerState, GraphPlayer player, Action answerAction) {
    // The stroke passes true for hideSecondaryColor, so in the UNKNOWN state an answer that is not
    // the user's is translucentBlue whether or not it is correct. Correct answers and the user's
    // answer get a null tap action; every other row keeps answerAction.
    return SelectableRowModel.newBuilder()
      .setImage(
        createRemoteImageNamed(
          player.getImageUrl(),
          ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
      .setSpecialIcon(
        selectIcon(
          isCorrect,
          answerState,
          isMostPopularAnswer))
      .setStrokeColor(
        selectStateStyle(
          isUserAnswer,
          answerState,
          true,
          isCorrect))
      .setHighlightedColor(ThemeColors.translucentGreenAlt)
      .setSelected(false)
      .setPlayer(true)
      .setEnabled(true)
      .setTapAction((isCorrect || isUserAnswer) ? null : answerAction)
      .setNumber(
        createTextStyleWithAction(
          PlayerNameFormatter.getNumberText(player),
          selectTextColor(
            isUserAnswer,
            answerState)))
      .setName(
        createTextStyleWithAction(
          PlayerNameFormatter.getLastName(player).toUpperCase(),
            selectBadgeColor(
              isUserAnswer,
              answerState)))
    .build();
  }

  /**
   * Same rules as playerAnswerCard, applied to a Player2. It reads the headshot-cut image url, the
   * number string and the last name straight from the player instead of going through
   * PlayerNameFormatter.
   */
  private static SelectableRow numberedPlayerCard(boolean isCorrect, boolean isUserAnswer, boolean isMostPopularAnswer, AnswerState answerState, Player2 player, Action answerAction) {
    return SelectableRowModel.newBuilder()
      .setImage(
        createRemoteImageNamed(
          player.getHeadShotCutImageUrl(),
          ImageResource.PLACEHOLDER_HEAD_SHOT_SMALL))
      .setSpecialIcon(
        selectIcon(
          isCorrect,
          answerState,
          isMostPopularAnswer))
      .setHighlightedColor(ThemeColors.translucentGreenAlt)
      .setPlayer(true)
      .setSelected(false)
      .setEnabled(true)
      .setNumber(
        createTextStyleWithAction(
          player.getNumberInString().toUpperCase(),
          selectTextColor(
            isUserAnswer,
            answerState)))
      .setName(
        createTextStyleWithAction(
          player.getLastName().toUpperCase(),
            selectBadgeColor(
              isUserAnswer,
              answerState)))
      .setStrokeColor(
        selectStateStyle(
          isUserAnswer,
          answerState,
          true,
          isCorrect))
      .setTapAction((isCorrect || isUserAnswer) ? null : answerAction)
      .build();
  }

  /**
   * Text answer with no tap action that is never marked most popular. answerId becomes the
   * ChoiceItem's id.
   */
  static Choice createTextAnswer(boolean isCorrect, boolean isUserAnswer, AnswerState answerState, String answer, String answerId) {
    return AnswerFactory.createTextAnswerWithAction(isCorrect, isUserAnswer, false, answerState, answer, null, answerId);
  }

  /**
   * Builds a disabled text button. Its text color comes from selectStateStyle with
   * hideSecondaryColor false, so an UNKNOWN answer that is not the user's is translucentBlue when
   * correct and separatorGray otherwise. The stroke comes from selectStateColor.
   */
  static Choice createTextAnswerWithAction(boolean isCorrect, boolean isUserAnswer, boolean isMostPopularAnswer, AnswerState answerState, String answer, Action answerAction, String answerId) {
    return new ChoiceItem(
            ButtonState.builder()
              .withSpecialIcon(
                 selectIcon(
                   isCorrect,
                   answerState,
                   isMostPopularAnswer
                 )
              )
              .withTextColor(
                 selectStateStyle(
                   isUserAnswer,
                   answerState,
                   false,
                   isCorrect
                 )
              )
              .withStrokeColor(
                selectStateColor(
                  isUserAnswer,
                  answerState
                )
              )
              .withHighlightedColor(ThemeColors.translucentGreen)
              .withEnabled(Boolean.FALSE)
              .withTap((isCorrect || isUserAnswer) ? null : answerAction)
              .withTitle(answer)
              .build(),
            answerId
          );
  }

  /**
   * The popular-choice icon wins over every state. Otherwise CORRECT and WRONG get the user result
   * icons, and in the default branch a correct answer shows the correct-answer icon while all
   * others get a hidden image.
   */
  private static ImageSource selectIcon(boolean isCorrect, AnswerState answerState, boolean isMostPopularAnswer) {
    if(isMostPopularAnswer) {
      return createResourceImageFromIcon(ICN_POPULAR_CHOICE);
    }
    switch(answerState) {
      case CORRECT:
        return createResourceImageFromIcon(ICN_USER_CORRECT_ANSWER);
      case WRONG:
        return createResourceImageFromIcon(ICN_USER_WRONG_ANSWER);
      case UNKNOWN:
      default:
        return isCorrect ? createResourceImageFromIcon(ICN_CORRECT_ANSWER) : createHiddenResourceImage();
    }
  }

  /**
   * Translucent fills for CORRECT and WRONG. The default ternary groups as isUserAnswer ?
   * translucentGreen : ((hideSecondaryColor || isCorrect) ? translucentBlue : separatorGray). For
   * example, (false, UNKNOWN, true, false) gives translucentBlue.
   */
  private static Color2 selectStateStyle(boolean isUserAnswer, AnswerState answerState, boolean hideSecondaryColor, boolean isCorrect) {
    switch(answerState) {
      case CORRECT:
        return ThemeColors.translucentGreen;
      case WRONG:
        return ThemeColors.translucentRed;
      case UNKNOWN:
        default:
      return isUserAnswer
              ? ThemeColors.translucentGreen
              : hideSecondaryColor
              || isCorrect
              ? ThemeColors.translucentBlue
              : ThemeColors.separatorGray;
    }
  }

  /**
   * Disabled placeholder player row with the unknown-answer image and empty texts.
   * selectStateStyle(false, UNKNOWN, true, false) gives it a translucentBlue stroke.
   */
  static Choice unknownAnswerCard() {
    return new ChoiceItem(
      SelectableRowModel.newBuilder()
        .setEnabled(false)
        .setSpecialIcon(createHiddenResourceImage())
        .setPlayer(true)
        .setNumber(createDefaultTextStyleFlat())
        .setName(createDefaultTextStyleFlat())
        .setSelected(false)
        .setStrokeColor(selectStateStyle(false, AnswerState.UNKNOWN, true, false))
        .setHighlightedColor(ThemeColors.translucentGreenAlt)
        .setTapAction(null)
        .setImage(createResourceImageFromIcon(ImageResource.ICN_UNKNOWN_ANSWER))
        .build()
    );
  }

  /**
   * Disabled text button titled with the localized unknown-answer string. By the same trace as
   * emptyAnswer, its text color is separatorGray.
   */
  static  Choice unknownAnswerState(LocalizedStringSource localizedStrings) {
    return new ChoiceItem(ButtonState.builder()
                .withTitle(localizedStrings.getString(LocalizedStringKey.PLAY_BY_PLAY_QUESTION_UNKNOWN_ANSWER))
                .withEnabled(Boolean.FALSE)
                .withTextColor(selectStateStyle(false, AnswerState.UNKNOWN, false, false))
                .withHighlightedColor(ThemeColors.translucentGreen)
                .withStrokeColor(ThemeColors.darkGray)
                .withSpecialIcon(createHiddenResourceImage())
                .build()
           );
  }

  /**
   * Walks from the prediction result to its answered player. Returns null when the result, its
   * challenge or the challenge's result is missing.
   */
  static LabeledGamePlayer answerFromResult(AnswerPredictionHolder result) {
    if(result != null) {
      MutationResponse challenge = result.getChallenge();
      if(challenge != null && challenge.getResult() != null) {
        return challenge.getResult().getAnswer();
      }
    }
    return null;
  }
}
