package app.auth

import adapter.ObservableAdapter
import app.core2.SessionProvider
import app.flow.DiscardingFlow
import app.flow.discardResult
import app.remote.RemoteService
import backend.AuthToken
import backend.BackendName
import kotlinx.coroutines.flow.map

class AuthTokenRepository(
    private val authenticationService: RemoteService
) : SessionProvider {

    /**
     * Built once when the repository is created, so every read of current returns this same flow
     * instead of starting a new refresh.
     */
    private val tokenState = ObservableAdapter
        .toFlow(authenticationService.refreshingAx2Token())
        .discardResult()

    override fun reset() {
        authenticationService.clear()
    }

    /**
     * Each call requests authentication state for the given backend and maps every emission
     * through AuthStateMapper.
     */
    override fun create(backendName: BackendName): DiscardingFlow<AuthToken> {
        val observable = authenticationService.authenticationState(
            AuthStateRequestMapper.map(backendName)
        )

        return ObservableAdapter
            .toFlow(observable)
            .map { AuthStateMapper.map(it) }
            .discardResult()
    }

    override val current
        get() = tokenState

}
