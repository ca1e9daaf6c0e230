/*
 * Builds a quick-actions card view model with a localized, upper-cased title and four buttons for
 * tickets, food, merch and wallet. Each button pairs a localized label, an icon and an in-app deep
 * link. The constructor writes all five values through the base class's builder in one
 * transaction. A button press reads the current view reference at press time and, if it yields a
 * view, asks that view to open the action. attachView replaces the reference, so a view attached
 * after construction is still reached. The other overrides return fixed identifiers, and isSameAs
 * matches cards by title text.
 */
package app.detail;

import action.CallbackAction;
import te.ComponentFactory;
import app.button.DiffItem;
import app.constants.LocalizedStringKey;
import app.feed3.BellCenterView;
import id.ImageResource;
import app.indicator.ButtonViewModel;
import localization.LocalizedStringSource;
import ref.WeakRef;
import app.deeplink2.LaunchSource;
import app.deeplink2.ObjectUtils;
import util.StringUtils;

import java.util.Locale;

public class BellCentreQuickActionsCardViewModel
        extends QuickActionsCardBase {
    /**
     * Must be assigned before builder() runs in the constructor, because createQuickAction reads
     * it to fetch each button label.
     */
    private final LocalizedStringSource stringProvider;
    /**
     * Replaced as a whole by attachView. Button handlers read this field at press time instead of
     * capturing its value.
     */
    private WeakRef viewRef = new WeakRef();

    public BellCentreQuickActionsCardViewModel(final LocalizedStringSource stringProvider) {
        this.stringProvider = stringProvider;
        // The title uses toUpperCase() with the default locale, so its casing follows the device
        // language. The closing apply() hands the transaction the title and the four buttons
        // together.
        this.builder()
                .withTitle(ComponentFactory.createTextStyle(
                        stringProvider.getString(LocalizedStringKey.QUICK_ACTIONS_CARD_TITLE).toUpperCase()))
                .withTicketsButton(createQuickAction(
                        LocalizedStringKey.QUICK_ACTIONS_TICKETS_BUTTON_TITLE,
                        ImageResource.BELL_CENTRE_QUICK_ACTION_TICKETS, "habs://mytickets"))
                .withFoodButton(createQuickAction(
                        LocalizedStringKey.QUICK_ACTIONS_FOOD_BUTTON_TITLE,
                        ImageResource.BELL_CENTRE_QUICK_ACTION_FOOD,
                        "habs://mobileorder/fnb"))
                .withMerchButton(createQuickAction(
                        LocalizedStringKey.QUICK_ACTIONS_MERCH_BUTTON_TITLE,
                        ImageResource.BELL_CENTRE_QUICK_ACTION_MERCH,
                        "habs://mobileorder/merch"))
                .withWalletButton(createQuickAction(
                        LocalizedStringKey.QUICK_ACTIONS_WALLET_BUTTON_TITLE,
                        ImageResource.BELL_CENTRE_QUICK_ACTION_WALLET,
                        "habs://mobileorder/wallet"))
                .apply();
    }

    private ButtonViewModel createQuickAction(final LocalizedStringKey titleKey, final ImageResource imgRes,
                                              final String deepLink) {
        return ComponentFactory.createNamedButton(
                stringProvider.getString(titleKey),
                imgRes,
                new CallbackAction<BellCentreQuickActionsCardViewModel>(BellCentreQuickActionsCardViewModel.this) {
                    @Override
                    protected void handleAction(final BellCentreQuickActionsCardViewModel viewModel) {
                        // The reference is fetched through getViewRef when the button is pressed,
                        // so the view from the latest attachView call is used. If it yields null,
                        // the press does nothing.
                        final BellCenterView ref = (BellCenterView) getViewRef(viewModel).get();
                        if (ref != null) {
                            // The action name is the icon enum's constant name, lower-cased with
                            // Locale.ROOT so the result does not change with the device locale.
                            // The deep link and this card are passed along with it.
                            ref.openQuickAction(imgRes.name().toLowerCase(Locale.ROOT), deepLink, viewModel);
                        }
                    }
                });
    }

    /**
     * Static accessor that lets the anonymous callback read the private field of the card it was
     * given.
     */
    private static WeakRef getViewRef(final BellCentreQuickActionsCardViewModel c) {
        return c.viewRef;
    }

    @Override
    public String getAnalyticsPage() {
        // This card has no analytics page, so callers receive null.
        return null;
    }

    @Override
    public void attachView(final BellCenterView c) {
        viewRef = new WeakRef(c);
    }

    @Override
    public String getEmptyText() {
        return "BellCentreQuickActions";
    }

    @Override
    public String getFooterText() {
        // Yields "deep_link", which is the constant name DEEP_LINK lower-cased.
        return LaunchSource.DEEP_LINK.name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getHeaderText() {
        return "feed_type_bell_centre_quick_actions";
    }

    @Override
    public String getText2() {
        // Appends the title text to a fixed prefix. The text passes through nullToEmpty so that a
        // missing title does not become the literal word null.
        return "BellCenterQuickActionsCardViewModelImpl_ " + StringUtils.nullToEmpty(getTitle().getText());
    }

    @Override
    public String getTrackingId() {
        return "bellCentreQuickActions";
    }

    @Override
    public boolean isSameAs(final DiffItem obj) {
        // Only another card of this class can match. After that, only the title text decides, so
        // two cards with the same title count as the same item even when their buttons differ.
        if (!(obj instanceof BellCentreQuickActionsCardViewModel)) {
            return false;
        }
        final BellCentreQuickActionsCardViewModel c = (BellCentreQuickActionsCardViewModel) obj;
        return ObjectUtils.areEqual(this.getTitle().getText(), c.getTitle().getText());
    }
}
