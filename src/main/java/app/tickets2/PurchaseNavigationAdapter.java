/*
 * Gives the event-details error callback a default body that only rejects a null error and
 * otherwise ignores it.
 */
package app.tickets2;

import com.dranotix.purchase.listener.TMPurchaseNavigationListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseNavigationAdapter implements TMPurchaseNavigationListener {
    @Override
    public void errorOnEventDetailsPage(Exception error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
