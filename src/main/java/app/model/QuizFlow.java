package app.model;

import action.Action;
import app.deeplink2.PlaybackState;
import scheduling.Scheduler;
import scheduling.Scheduler.SchedulerFactory;
import scheduling.WeakTask;
import te.ComponentFactory;
import time.Clock;

import java.util.ArrayList;
import java.util.List;

/**
 * One timed question of a quiz screen: showQuestion puts the question, its photo and one row per
 * answer on the screen's question card, and the countdown runs while the flow is started. A tapped
 * answer goes to the listener's onRetry; the caller then reports the server's verdict through
 * handleAnswer or handleNoAnswer. When the time runs out first, the listener gets onSubmit.
 */
public class QuizFlow {
    private final Clock clock;
    private final SchedulerFactory schedulerFactory;
    private final long questionTimeInMs;
    private final QuestionEventListener listener;
    private final CardViewState screen;

    private Scheduler timer;
    private QuizQuestion question;
    private boolean answered;
    private boolean started;
    /** Time the open question has been counted down before the running stretch began. */
    private long elapsedTimeInMs;
    /** Clock time at which the running stretch began; 0 while the countdown is stopped. */
    private long runningSinceMs;

    public QuizFlow(Clock clock, SchedulerFactory schedulerFactory, int questionTimeInSeconds, QuestionEventListener listener, CardViewState screen) {
        this.clock = clock;
        this.schedulerFactory = schedulerFactory;
        this.questionTimeInMs = questionTimeInSeconds * 1000L;
        this.listener = listener;
        this.screen = screen;
    }

    public void start() {
        started = true;
        startCountdown();
    }

    public void pause() {
        started = false;
        stopCountdown();
    }

    public void reset() {
        stopCountdown();
        question = null;
        answered = false;
        elapsedTimeInMs = 0L;
    }

    public void showQuestion(QuizQuestion question) {
        stopCountdown();
        this.question = question;
        this.answered = false;
        this.elapsedTimeInMs = 0L;

        ChoiceQuestionItem card = screen.getQuestion();
        ComponentFactory.setTextValue(card.getTitle(), question.getTitle());
        ((PollCard) card).setChoices(buildChoices(question));
        ComponentFactory.setImageText(screen.getIcon2(), question.getImageUrl());
        listener.onLoaded(CardType.QUESTION);
        startCountdown();
    }

    public void handleAnswer(QuizQuestion question, boolean correct, String selection, boolean survey) {
        this.question = null;
        if (survey) {
            listener.onSurveyAnswered(question, selection);
        } else if (correct) {
            listener.onChoiceChanged(question, selection);
        } else {
            listener.onHintRequested(question, selection);
        }
        listener.onLoaded(CardType.RESULT);
    }

    /**
     * The answer was sent but no verdict came back: the question is dropped and the error card
     * shows.
     */
    public void handleNoAnswer() {
        QuizQuestion current = this.question;
        this.question = null;
        stopCountdown();
        listener.onChoiceSelected(current, null);
        listener.onLoaded(CardType.ERROR);
    }

    private List buildChoices(QuizQuestion question) {
        List choices = new ArrayList();
        for (Object item : question.getAnswers()) {
            QuizAnswer answer = (QuizAnswer) item;
            choices.add(new TitleItemImpl(ComponentFactory.createTextStyle(answer.getLabel()),
                    ComponentFactory.createDefaultTextStyle(), createChooseAction(answer.getId())));
        }
        return choices;
    }

    private Action createChooseAction(String answerId) {
        return new Action() {
            @Override
            public void run() {
                choose(answerId);
            }
        };
    }

    private void choose(String answerId) {
        QuizQuestion current = this.question;
        if (current == null || answered) {
            return;
        }
        answered = true;
        stopCountdown();
        listener.onRetry(current, answerId);
    }

    private void timeOut() {
        QuizQuestion current = this.question;
        if (current == null || answered) {
            return;
        }
        this.question = null;
        stopCountdown();
        listener.onSubmit(current);
        listener.onLoaded(CardType.RESULT);
    }

    private void startCountdown() {
        if (!started || question == null || answered || timer != null) {
            return;
        }
        runningSinceMs = clock.now().getTime();
        setAnimationState(PlaybackState.PLAYING);
        timer = schedulerFactory.create();
        timer.schedule(new WeakTask<QuizFlow>(this) {
            @Override
            protected void onReferent(QuizFlow flow) {
                flow.timeOut();
            }
        }, Math.max(0L, questionTimeInMs - elapsedTimeInMs));
    }

    private void stopCountdown() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        elapsedTimeInMs += clock.now().getTime() - runningSinceMs;
        setAnimationState(PlaybackState.STOPPED);
    }

    private void setAnimationState(PlaybackState state) {
        ((PollCard) screen.getQuestion()).setTimeRemainingAnimationState(QuizAnimationState.builder()
                .setState(state)
                .setElapsedTimeInMs(elapsedTimeInMs)
                .build());
    }
}
