/*
 * An abstract dialog that, when bound to a Route, fills itself as an error screen. Subclasses
 * supply the header, logo and background images and the title key. showError adds localized texts,
 * two close buttons and an error row that all share one close action, commits them, then sets the
 * loading and error flags. The close action reaches the view through a reference set by setView or
 * attach, and link clicks are reported to the analytics tracker.
 */
package app.button;

import app.repository.ResourceFactory;
import te.ComponentFactory;
import id.ImageResource;
import analytics.AnalyticsEventTrigger;
import action.CallbackAction;
import app.constants.LocalizedStringKey;
import localization.LocalizedStringSource;
import app.route.Route;
import app.analytics2.AnalyticsEvents;
import app.tracking3.AnalyticsTracker;
import ref.WeakRef;
import app.deeplink2.NotificationViewModel;

public abstract class ErrorDialog extends DialogItem {
    protected final ResourceFactory host;

    protected final LocalizedStringSource resources;

    protected final NotificationViewModel scheduler;

    protected final AnalyticsTracker errorReporter;

    /**
     * Replaced on each setView call. It is read only by the close action, which checks the result
     * for null.
     */
    protected WeakRef<ViewContract> pending = new WeakRef<ViewContract>();

    protected ErrorDialog(
            ResourceFactory host,
            NotificationViewModel scheduler,
            LocalizedStringSource resources,
            AnalyticsTracker errorReporter
    ) {
        this.host = host;
        this.scheduler = scheduler;
        this.resources = resources;
        this.errorReporter = errorReporter;
    }

    @Override
    public void bind(Object value) {
        // Throws ClassCastException if the bound value is not a Route.
        final Route route = (Route) value;
        this.showError(route);
    }

    public boolean isBlocking() {
        return false;
    }

    public void onRouteReceived(Route route) {

    }

    public void onComplete() {

    }

    protected abstract ImageSource createHeaderBackgroundImage();

    protected abstract ImageSource createLogoImage();

    protected abstract ImageSource createHeaderImage();

    protected abstract LocalizedStringKey createErrorKey();

    @Override
    public void showMessage(String link) {
        // Each clicked link is reported as a linkClicked event.
        this.errorReporter.track(AnalyticsEvents.linkClicked(link));
    }

    public void setView(ViewContract view) {
        this.pending = new WeakRef<ViewContract>(view);
    }

    public void showError(Route route) {
        // One action instance is shared by both close buttons and the error row. It is constructed
        // with this dialog, and invoke casts its argument back to ErrorDialog.
        CallbackAction reload = new CallbackAction(this) {
            @Override
            protected void invoke(Object value) {
                final ErrorDialog errorDialog = (ErrorDialog) value;
                this.closeView(errorDialog);
            }

            // Hands the result to the attached view, if it is still alive.
            protected void closeView(ErrorDialog errorDialog) {
                // Read at click time, so the view attached most recently is used. A null view
                // makes the click do nothing.
                final ViewContract viewContract = errorDialog.pending.get();
                if (null != viewContract) {
                    viewContract.handleRoute(AnalyticsEventTrigger.create());
                }
            }
        };

        // All properties go into one transaction and become visible together on apply.
        builder()
                .setHeaderBackgroundImage(createHeaderBackgroundImage())
                .setLogoImage(createLogoImage())
                .setHeaderImage(createHeaderImage())
                .setCollapsedTitle(ComponentFactory
                        .createTextStyle(
                                this.resources.getString(createErrorKey())
                        )
                )
                .setCloseButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE, reload))
                .setCollapsedCloseButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE, reload))
                .setHtmlDescription(ComponentFactory.createDefaultTextStyleFlat())
                .setError(ComponentFactory.createImageTextRowWithSubtitle(
                        this.resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                        ImageResource.ICN_COMMON_ALERT,
                        true,
                        resources.getString(LocalizedStringKey.GENERIC_CLOSE),
                        reload))
                .setLoading(ComponentFactory.createNegatedState(false))
                .apply();

        // Runs after apply, because showLoading reads the loading and error objects back through
        // the getters.
        this.showLoading(route);
    }

    /**
     * Sets true on the stored loading object's negated flag and on the error object's flag;
     * hideLoading resets only the loading one.
     */
    protected void showLoading(Route route) {
        ComponentFactory.setNegatedFlag(
                getLoading(),
                true
        );
        ComponentFactory.setFlagOfT(getError(), true);
    }

    protected void hideLoading() {
        ComponentFactory.setNegatedFlag(
                getLoading(),
                false
        );
    }

    /**
     * Throws ClassCastException unless the handler is also a ViewContract.
     */
    public void attach(ResultHandler resultHandler) {
        this.setView((ViewContract) resultHandler);
    }
}
