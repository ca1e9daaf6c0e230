/*
 * Drives the surprise challenge card: refreshFeed commits a feed entry of kind SURPRISE with a
 * freshly built rendezvous view model, and the overridden bindChallenge, showEmptyState and
 * showLoading change that model in place. bindChallenge decides from the entry whether the quiz
 * can be played, and sets the message, button flags, tap action and the participation field
 * together. The info button, and the card tap when the quiz cannot be played, open a title/content
 * dialog through the listener held in presenter.
 */
package app.feed2;

import static te.ComponentFactory.*;
import static app.constants.LocalizedStringKey.*;
import static id.ImageResource.*;

import app.auth2.GraphqlService;
import app.challenges.ChallengeListener;
import app.deeplink2.LocaleUtils;
import app.graph.ChallengeEntry;
import app.remote.RemoteService;
import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import time.Clock;

/**
 * The surprise punctual challenge card of the feed and the challenges hub: while a surprise
 * challenge can be joined it invites to participate (a tap opens the quiz), otherwise it asks to
 * come back later and offers the rules.
 */
public class SurprisePresenter extends FeedController {

    SurprisePresenter(LocalizedStringSource session, GraphqlService graphqlClient, RemoteService remoteService, Clock clock) {
        super(session, graphqlClient, remoteService, clock);
    }

    private RendezvousViewModel createViewModel() {
        // The logo image depends on the session's region (French or English); the message starts
        // as come-back-later, and button labels are upper-cased with the default locale.
        return RendezvousViewModelImpl.newBuilder()
                .setLogo(createResourceImageFromIcon(LocaleUtils.isFrenchRegion(session) ? SURPRISE_QUIZ_TITLE_FR : SURPRISE_QUIZ_TITLE_EN))
                .setMessage(createTextStyle(session.getString(CHALLENGES_SURPRISE_MESSAGE_COME_BACK_LATER)))
                .setActionButton(createNamedRow(session.getString(CHALLENGES_SURPRISE_ENTER_BUTTON).toUpperCase(), createStopAction()))
                .setInfoButton(createTextButton(session.getString(CHALLENGES_SURPRISE_INFO_BUTTON).toUpperCase(), createInfoAction()))
                .setRetryButton(createTextButton(session.getString(GENERIC_RETRY).toUpperCase(), createStartAction()))
                .build();
    }

    @Override
    protected void bindChallenge(ChallengeEntry entry) {
        // A null entry counts as not playable; isJoinable is consulted only for a non-null entry.
        boolean canPlay = entry != null && isJoinable(entry);
        // Cleared to null whenever the quiz cannot be played, so no stale challenge stays behind.
        participation = canPlay ? entry.getChallenge() : null;

        RendezvousViewModelImpl model = (RendezvousViewModelImpl) getSurprise();
        setTextValue(model.getMessage(), session.getString(canPlay ? CHALLENGES_SURPRISE_MESSAGE_PARTICIPATE : CHALLENGES_SURPRISE_MESSAGE_COME_BACK_LATER));
        // The flags hide (as in RendezvousPresenter): the enter button shows while the quiz can be played, the rules always.
        setFlagEnabled(model.getActionButton(), !canPlay);
        setButtonVisible(model.getRetryButton(), true);
        setButtonVisible(model.getInfoButton(), false);
        // When the quiz can be played, a card tap does what the action button does; otherwise it
        // opens the info dialog, as the info button does.
        model.setTapAction(canPlay ? model.getActionButton().getTap() : model.getInfoButton().getTap());
    }

    @Override
    protected void showEmptyState() {
        RendezvousViewModelImpl model = (RendezvousViewModelImpl) getSurprise();
        // The retry flag is set false only here, and a card tap re-runs createStartAction, the
        // same action the retry button carries.
        setTextValue(model.getMessage(), session.getString(CHALLENGES_PUNCTUAL_MESSAGE_ERROR));
        setFlagEnabled(model.getActionButton(), true);
        setButtonVisible(model.getRetryButton(), false);
        model.setTapAction(createStartAction());
    }

    @Override
    protected void showLoading() {
        RendezvousViewModelImpl model = (RendezvousViewModelImpl) getSurprise();
        setFlagEnabled(model.getActionButton(), true);
        setButtonVisible(model.getRetryButton(), true);
        // The message is left as it was, and the tap action is cleared while loading.
        model.setTapAction(null);
    }

    @Override
    protected void refreshFeed() {
        newBuilder()
                .setType(FeedKind.SURPRISE)
                .setSurprise(createViewModel())
                .commit();
    }

    private Action createInfoAction() {
        return new CallbackAction<SurprisePresenter>(this) {
            @Override
            protected void onClick(SurprisePresenter presenter) {
                presenter.showInfoDialog();
            }
        };
    }

    private void showInfoDialog() {
        ChallengeListener listener = (ChallengeListener) presenter.get();
        // When presenter.get() gives null, no dialog is shown.
        if (listener == null) {
            return;
        }

        listener.onPairSelected(CHALLENGES_SURPRISE_INFO_DIALOG_TITLE, CHALLENGES_SURPRISE_INFO_DIALOG_CONTENT);
    }
}
