package app.auth

import app.sso.BaseAuthenticationState
import backend.AuthToken

/** Reads the access token out of a backend's authentication state. */
object AuthStateMapper {

    fun map(state: Any?): AuthToken = AuthToken((state as? BaseAuthenticationState)?.authenticationToken)
}
