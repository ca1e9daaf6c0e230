/*
 * Base for the info dialog of one contest type. After the inherited loading display starts, it
 * reads that contest's details once and shows their rules as the HTML description. Hiding the
 * loading state always comes first. Missing details set the error flag to false instead, and
 * missing rules become an empty description. Subclasses supply the contest type and the dialog's
 * images.
 */
package challenges;

import te.ComponentFactory;
import app.button.ErrorDialog;
import app.deeplink2.NotificationViewModel;
import app.events2.ResultState;
import app.graph.ChallengeDetails;
import app.graph.ContestType;
import app.repository.ResourceFactory;
import app.route.Route;
import app.status.NotPendingPredicate;
import app.tracking3.AnalyticsTracker;
import localization.LocalizedStringSource;
import util.StringUtils;

public abstract class ChallengeBase extends ErrorDialog {

    /**
     * Selects which contest node showLoading reads its details from.
     */
    protected final ContestType challengeType;

    public ChallengeBase(ResourceFactory resourceFactory,
                         NotificationViewModel dispatcher,
                         LocalizedStringSource localizedStringSource,
                         AnalyticsTracker analyticsTracker,
                         ContestType contestType) {
        super(resourceFactory, dispatcher, localizedStringSource, analyticsTracker);
        challengeType = contestType;
    }

    @Override
    protected void showLoading(Route params) {
        super.showLoading(params);

        // Details are read once, on the dialog scheduler, from the first non-pending result; the
        // subscription is tied to the dialog's event queue.
        host.createSourceFromNode(challengeType)
                .data()
                .observeOn(scheduler)
                .filter(new NotPendingPredicate())
                .first()
                .subscribe(
                        getValues(),
                        this,
                        (result, presenter) -> bindQuiz((ResultState) result, (ChallengeBase) presenter)
                );
    }

    /**
     * Static, with the presenter passed in by the subscribe call that registered this. When data
     * is null the description is left untouched.
     */
    private static void bindQuiz(ResultState rules, ChallengeBase presenter) {
        presenter.hideLoading();

        ChallengeDetails results = (ChallengeDetails) rules.getData();
        if (results == null) {
            ComponentFactory.setFlagOfT(presenter.getError(), false);
            return;
        }

        String description = StringUtils.orDefault(results.getRules(), "");
        ComponentFactory.setTextValue(presenter.getHtmlDescription(), description);
    }

    @Override
    public void onStart() {
        // No-op
    }
}
