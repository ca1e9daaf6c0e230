/*
 * Converts in both directions between the two login-source values and the two ticket-provider
 * values, so HOST pairs with TICKETMASTER_HOST and ARCHTICS pairs with TICKETMASTER_ARCHTICS.
 */
package app.analytics;

import com.dranotix.authenticationsdk.AuthSource;

import kotlin.NotImplementedError;

import ticketing2.TicketProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthSourceMappingKt {
    public static final TicketProvider toTicketmasterBackend(AuthSource authSource) {
        Intrinsics.checkNotNullParameter(authSource, "<this>");
        switch (authSource) {
            case HOST:
                return TicketProvider.TICKETMASTER_HOST;
            case ARCHTICS:
                return TicketProvider.TICKETMASTER_ARCHTICS;
            // Any other constant throws NotImplementedError instead of returning null, so a caller
            // gets an error rather than a missing provider.
            default:
                throw new NotImplementedError("An operation is not implemented: " + "Unsupported backend name");
        }
    }

    public static final AuthSource toAuthSource(TicketProvider ticketProvider) {
        Intrinsics.checkNotNullParameter(ticketProvider, "<this>");
        switch (ticketProvider) {
            case TICKETMASTER_HOST:
                return AuthSource.HOST;
            case TICKETMASTER_ARCHTICS:
                return AuthSource.ARCHTICS;
            default:
                // The reverse mapping fails the same way, so a round trip works only for those two
                // pairs.
                throw new NotImplementedError("An operation is not implemented: " + "Unsupported backend name");
        }
    }
}
