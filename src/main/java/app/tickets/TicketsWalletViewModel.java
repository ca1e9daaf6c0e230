/*
 * Builds the two buttons of the tickets and wallet bar, each with an icon, a localized title and
 * subtitle, and a click action, and applies them through edit at construction. A click runs a
 * CallbackAction built with this model. Its execute receives the model and hands it to a static
 * dispatch method, which asks the weakly held listener to handle the click. Clicks before
 * setListener, or after the listener has been collected, do nothing.
 */
package app.tickets;

import action.Action;
import action.CallbackAction;
import te.ComponentFactory;
import app.constants.LocalizedStringKey;
import buttons.ObservableButtonState;
import buttons.ObservableButtonStateBuilder;
import id.ImageResource;
import localization.LocalizedStringSource;
import ref.WeakRef;

public class TicketsWalletViewModel extends ActionButtonsViewModelImpl {
    private final LocalizedStringSource localizer;
    /**
     * Starts empty, so the notify methods see null and skip until setListener is called. The weak
     * reference does not keep the listener alive, so the caller must hold it.
     */
    private WeakRef<TicketsWalletListener> listenerRef = new WeakRef<>();

    TicketsWalletViewModel(LocalizedStringSource localizedStringSource) {
        localizer = localizedStringSource;
        // localizer is assigned first because both button builders read it. Reversing the order
        // would dereference a null localizer.
        edit().withTicketsButton(buildTicketsButton()).withWalletButton(buildWalletButton()).apply();
    }

    private ObservableButtonState buildWalletButton() {
        return ObservableButtonStateBuilder.newBuilder()
                .withImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_WALLET))
                .withTitle(ComponentFactory.createTextStyle(localizer.getString(LocalizedStringKey.MY_WALLET_TITLE_BUTTON)))
                .withSubtitle(ComponentFactory.createTextStyle(localizer.getString(LocalizedStringKey.MY_WALLET_SUBTITLE_BUTTON)))
                .withAction(walletClickAction())
                .build();
    }

    private void notifyTicketsClicked() {
        final TicketsWalletListener listener = listenerRef.get();
        if (listener != null) {
            listener.onTicketsClicked();
        }
    }

    private void notifyWalletClicked() {
        final TicketsWalletListener listener = listenerRef.get();
        if (listener != null) {
            listener.onWalletClicked();
        }
    }

    private Action ticketsClickAction() {
        return new CallbackAction<TicketsWalletViewModel>(this) {
            @Override
            protected void execute(TicketsWalletViewModel target) {
                dispatchTicketsClick(target);
            }
        };
    }

    private ObservableButtonState buildTicketsButton() {
        return ObservableButtonStateBuilder.newBuilder()
                .withImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_TICKETS))
                .withTitle(ComponentFactory.createTextStyle(localizer.getString(LocalizedStringKey.MY_TICKETS_TITLE_BUTTON)))
                .withSubtitle(ComponentFactory.createTextStyle(localizer.getString(LocalizedStringKey.MY_TICKETS_SUBTITLE_BUTTON)))
                .withAction(ticketsClickAction())
                .build();
    }

    private Action walletClickAction() {
        return new CallbackAction<TicketsWalletViewModel>(this) {
            @Override
            protected void execute(TicketsWalletViewModel target) {
                dispatchWalletClick(target);
            }
        };
    }

    static void dispatchTicketsClick(TicketsWalletViewModel wallet) {
        wallet.notifyTicketsClicked();
    }

    static void dispatchWalletClick(TicketsWalletViewModel wallet) {
        wallet.notifyWalletClicked();
    }

    /**
     * Replaces the previous listener; only the latest one is notified.
     */
    public void setListener(TicketsWalletListener listener) {
        listenerRef = new WeakRef<>(listener);
    }
}
