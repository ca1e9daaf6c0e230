/*
 * Callbacks for the tickets screen's back navigation, links, promotional actions, and the tickets
 * and wallet buttons.
 */
package app.tickets;

import app.graph.PromotionalContent;

public interface TicketsWalletListener {
    void onBackClicked();

    void onLinkClicked(String url);

    void onActionClicked(String action, PromotionalContent promotionalContent, String promotionalUrl);

    void onTicketsClicked();

    void onWalletClicked();
}
