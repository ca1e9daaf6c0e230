package app.model;

import app.constants.LocalizedStringKey;
import app.route.Route;

/**
 * Builds the route that opens the club login prompt. The dialog's view model reads the text to
 * show from the "dialogContent" parameter, as SimpleDialog does.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Route create(LocalizedStringKey dialogContent) {
        return Route.builder().param("dialogContent", dialogContent.name()).build();
    }
}
