/*
 * Turns a Route of four string-key names into localized labels and two buttons, and reports the
 * user's choice back as a Route. onCreate passes the Route built by createParams to render. The
 * button actions and onDismiss call the listener with a result from createResult, which
 * isConfirmed reads back. The listener is held only weakly, so results are dropped if none was set
 * or it has been collected.
 */
package app.model.detail;

import action.Action;
import action.CallbackAction;
import localization.LocalizedStringSource;
import ref.WeakRef;
import app.route.Route;
import app.constants.LocalizedStringKey;
import te.ComponentFactory;
import app.button.ResultListener;
import app.util.Preconditions;

public class ConfirmDialog extends AbstractConfirmDialog {

    private WeakRef<ResultListener> listener = new WeakRef<>();
    private final LocalizedStringSource stringResolver;

    ConfirmDialog(LocalizedStringSource stringResolver) {
        this.stringResolver = stringResolver;
    }

    private void notifyListener(boolean confirmed) {
        ResultListener listener = this.listener.get();
        if (listener == null) {
            return;
        }

        listener.onResult(createResult(confirmed));
    }

    /**
     * Entry point for the button actions, which receive this dialog back as their callback target.
     */
    static void notifyResult(ConfirmDialog confirmDialog, boolean confirmed) {
        confirmDialog.notifyListener(confirmed);
    }

    public static boolean isConfirmed(Route result) {
        String paramValue = result.getParam("hasConfirmed");
        // parseBoolean is true only for "true" in any letter case. createResult(true) stores
        // "true" and reads back true; createResult(false) stores "false" and reads back false.
        return Boolean.parseBoolean(Preconditions.checkNotNull(paramValue));
    }

    private Action cancelAction() {
        return new CallbackAction(this) {
            @Override
            protected void onCallback(Object target) {
                handle((ConfirmDialog) target);
            }

            protected void handle(ConfirmDialog callbackObject) {
                notifyResult(callbackObject, false);
            }
        };
    }

    private Action confirmAction() {
        return new CallbackAction(this) {
            @Override
            protected void onCallback(Object target) {
                handle((ConfirmDialog) target);
            }

            protected void handle(ConfirmDialog callbackObject) {
                notifyResult(callbackObject, true);
            }
        };
    }

    public static Route createResult(boolean confirmed) {
        return Route.builder().param("hasConfirmed", String.valueOf(confirmed)).build();
    }

    // The string keys are passed by enum name and resolved again in render().
    public static Route createParams(LocalizedStringKey title, LocalizedStringKey message,
                                     LocalizedStringKey confirmButton, LocalizedStringKey cancelButton) {
        return Route.builder()
                .param("title", title.name())
                .param("message", message.name())
                .param("confirmText", confirmButton.name())
                .param("cancelText", cancelButton.name())
                .build();
    }

    public void render(Route params) {
        // All four params are required, and each must be the exact name of a LocalizedStringKey
        // constant, or valueOf throws IllegalArgumentException.
        String title = Preconditions.checkNotNull(params.getParam("title"));
        String message = Preconditions.checkNotNull(params.getParam("message"));
        String confirm = Preconditions.checkNotNull(params.getParam("confirmText"));
        String cancel = Preconditions.checkNotNull(params.getParam("cancelText"));

        // The title and both button labels are uppercased, while the message keeps its case. All
        // four values go into one builder batch, ended by apply().
        builder()
                .setTitleLabel(ComponentFactory.createTextStyle(stringResolver.getString(LocalizedStringKey.valueOf(title)).toUpperCase()))
                .setMessageLabel(ComponentFactory.createTextStyle(stringResolver.getString(LocalizedStringKey.valueOf(message))))
                .setConfirmButton(ComponentFactory.createNamedButtonAction(stringResolver.getString(LocalizedStringKey.valueOf(confirm)).toUpperCase(),
                        confirmAction()))
                .setCancelButton(ComponentFactory.createNamedButtonAction(stringResolver.getString(LocalizedStringKey.valueOf(cancel)).toUpperCase(),
                        cancelAction()))
                .apply();
    }

    @Override
    public void onCreate(Object bindParams) {
        // Throws ClassCastException unless the bind parameters are a Route.
        Route route = (Route) bindParams;
        render(route);
    }

    // Dismissing the dialog is reported as not confirmed.
    @Override
    public void onDismiss() {
        ResultListener listener = this.listener.get();
        if (listener == null) {
            return;
        }

        listener.onResult(createResult(false));
    }

    @Override
    public void setListener(ResultListener listener) {
        this.listener = new WeakRef<>(listener);
    }
}
