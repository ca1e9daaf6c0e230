package app.auth

import adapter.ObservableAdapter
import app.core2.SessionProvider
import app.flow.DiscardingFlow
import app.flow.FlowExtensionsKt
import app.remote.RemoteService
import com.dralanor.scratch.core.event.SCRATCHObservable
import kotlinx.coroutines.flow.map
import ticketing2.TicketProvider

class AuthTokenRepository(
    private val authenticationService: RemoteService
) : SessionProvider {

    /**
     * Built once when the repository is created, so every read of current returns this same flow
     * instead of starting a new refresh. It emits true while the CLUB_1909_AX2 token is being refreshed.
     */
    @Suppress("UNCHECKED_CAST")
    private val tokenState = FlowExtensionsKt.discardResult(
        ObservableAdapter.toFlow(authenticationService.observeErrors() as SCRATCHObservable<Any?>)
    )

    override fun reset() {
        authenticationService.clear()
    }

    /**
     * Each call requests authentication state for the given backend and maps every emission
     * through AuthStateMapper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(backendName: TicketProvider): DiscardingFlow {
        val observable = authenticationService.fetch(backendName) as SCRATCHObservable<Any?>

        return FlowExtensionsKt.discardResult(
            ObservableAdapter
                .toFlow(observable)
                .map { AuthStateMapper.map(it) }
        )
    }

    override fun getCurrent(): DiscardingFlow = tokenState

}
