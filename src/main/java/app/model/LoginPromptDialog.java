package app.model;

import action.CallbackAction;
import analytics.AnalyticsEventTrigger;
import app.button.ButtonState;
import app.button.ImageSource;
import app.button.ResultListener;
import app.constants.LocalizedStringKey;
import app.feed3.BellCenterView;
import app.indicator.ButtonViewModel;
import app.model.detail.DialogController;
import app.model.state.TextModel;
import app.route.Route;
import id.ImageResource;
import items.BindableItem;
import localization.LocalizedStringSource;
import ref.WeakRef;
import te.ComponentFactory;

/**
 * The club login prompt: the club logo, a title, the text that the opening route names
 * ("dialogContent", see DialogFactory), and login, register and cancel buttons. Login and
 * register are reported to the listener as a route whose "club1909LoginDialogResult" the callers
 * read; cancel reports an empty route.
 */
public class LoginPromptDialog extends BaseCard implements ContentCard, DialogController, BindableItem {
    static final String RESULT_PARAM = "club1909LoginDialogResult";

    private final LocalizedStringSource strings;
    private final ImageSource image;
    private final TextModel content;
    private final ButtonViewModel primaryButton;
    private final ButtonViewModel secondaryButton;
    private WeakRef<ResultListener> listener = new WeakRef<>();

    LoginPromptDialog(LocalizedStringSource strings) {
        this.strings = strings;
        this.image = ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO);
        this.content = ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CLUB1909_LOGIN_DESCRIPTION));
        this.primaryButton = ComponentFactory.createNamedButtonAction(
                strings.getString(LocalizedStringKey.CLUB1909_LOGIN).toUpperCase(), resultAction("club1909LoginDialogResultLogin"));
        this.secondaryButton = ComponentFactory.createNamedButtonAction(
                strings.getString(LocalizedStringKey.CLUB1909_REGISTER).toUpperCase(), resultAction("club1909LoginDialogResultRegister"));
        newBuilder().setTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CLUB1909_LOGIN_TITLE)))
                .setActionButton(ComponentFactory.createNamedRow(strings.getString(LocalizedStringKey.GENERIC_CANCEL),
                        resultAction(null)))
                .apply();
    }

    /**
     * A null result reports the empty route that closes the dialog.
     */
    private CallbackAction<LoginPromptDialog> resultAction(final String result) {
        return new CallbackAction<LoginPromptDialog>(this) {
            @Override
            protected void execute(LoginPromptDialog dialog) {
                dialog.report(result == null ? AnalyticsEventTrigger.create()
                        : Route.builder().putParam(RESULT_PARAM, result).build());
            }
        };
    }

    private void report(Route route) {
        ResultListener current = listener.get();
        if (current != null) {
            current.onResult(route);
        }
    }

    /**
     * The opening route may name the text to show; without one the default prompt text stays.
     */
    @Override
    public void bind(Object parameter) {
        String contentKey = parameter instanceof Route ? ((Route) parameter).getParam("dialogContent") : null;
        if (contentKey != null) {
            ComponentFactory.setTextValue(content, strings.getString(LocalizedStringKey.valueOf(contentKey)));
        }
    }

    @Override
    public void setListener(ResultListener listener) {
        this.listener = new WeakRef<>(listener);
    }

    // Nothing is reported when the dialog is dismissed.
    @Override
    public void onDismiss() {
    }

    @Override
    public ImageSource getImage() {
        return image;
    }

    @Override
    public TextModel getContent() {
        return content;
    }

    @Override
    public ButtonViewModel getPrimaryButton() {
        return primaryButton;
    }

    @Override
    public ButtonViewModel getSecondaryButton() {
        return secondaryButton;
    }

    // The prompt is no feed card: it has no footer, texts for the feed or tracking id.

    @Override
    public LabelContent getFooter() {
        return null;
    }

    @Override
    public String getHeaderText() {
        return null;
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public String getTrackingId() {
        return null;
    }

    @Override
    public String getAnalyticsPage() {
        return null;
    }

    @Override
    public void attachView(BellCenterView view) {
    }
}
