/*
 * Informational dialog with a title, content text and a close button whose action reports a result
 * to a weakly held listener. The constructor creates all three models once. render only changes
 * the text inside the existing title and content models, so it depends on the models the
 * constructor set.
 */
package app.model.detail;

import action.CallbackAction;
import analytics.AnalyticsEventTrigger;
import localization.LocalizedStringSource;
import ref.WeakRef;
import app.route.Route;
import app.constants.LocalizedStringKey;
import te.ComponentFactory;
import app.button.ResultListener;

public class SimpleDialog extends AbstractSimpleDialog {

    private WeakRef<ResultListener> listener = new WeakRef<>();
    private final LocalizedStringSource stringResolver;

    SimpleDialog(LocalizedStringSource stringResolver) {
        this.stringResolver = stringResolver;
        // Reads the close label through the constructor argument. The superclass state already
        // exists here because the superclass constructor has already run.
        builder().setTitle(ComponentFactory.createDefaultTextStyleFlat())
                 .setContent(ComponentFactory.createDefaultTextStyleFlat())
                 .setCloseButton(ComponentFactory.createNamedButtonAction(stringResolver.getString(LocalizedStringKey.GENERIC_CLOSE).toUpperCase(),
                         new CallbackAction(this) {
                             @Override
                             protected void onCallback(Object target) {
                                 handle((SimpleDialog) target);
                             }

                             protected void handle(SimpleDialog callbackObject) {
                                 dismissFrom(callbackObject);
                             }
                         }))
                 .apply();
    }

    static void dismissFrom(SimpleDialog dialog) {
        dialog.dismiss();
    }

    private void dismiss() {
        ResultListener listener = this.listener.get();
        if (listener == null) {
            return;
        }

        // The close button's result is the value returned by AnalyticsEventTrigger.create().
        listener.onResult(AnalyticsEventTrigger.create());
    }

    @Override
    public void onCreate(Object bindParams) {
        Route params = (Route) bindParams;
        render(params);
    }

    // Nothing is reported when the dialog is dismissed.
    @Override
    public void onDismiss() {

    }

    @Override
    public void setListener(ResultListener listener) {
        this.listener = new WeakRef<>(listener);
    }

    public void render(Route params) {

        // No null check here. A missing dialogTitle or dialogContent makes
        // LocalizedStringKey.valueOf throw NullPointerException, and an unknown name throws
        // IllegalArgumentException.
        ComponentFactory.setTextValue(getTitle(),
                stringResolver.getString(LocalizedStringKey.valueOf(params.getParam("dialogTitle"))).toUpperCase());

        ComponentFactory.setTextValue(getContent(),
                stringResolver.getString(LocalizedStringKey.valueOf(params.getParam("dialogContent"))));
    }

    public static Route createParams(LocalizedStringKey title, LocalizedStringKey content) {
        Route route = new Route();
        // These param names must match the ones render reads.
        route.addParam("dialogTitle", title.name());
        route.addParam("dialogContent", content.name());
        return route;
    }
}
