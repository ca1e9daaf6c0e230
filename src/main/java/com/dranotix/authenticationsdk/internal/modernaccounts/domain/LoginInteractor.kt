/*
 * Defines the login step that runs after the login page returns a code. Impl exchanges the code
 * through the login repository and saves the token for its backend with the auth data saver. It
 * then picks what the screen does next. A failed exchange saves nothing and returns a response
 * with no token and no next action.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository

/**
 * Finishes a login: exchanges the code of the login page for tokens and stores them.
 */
internal interface LoginInteractor {
    /**
     * Says what the screen does after a successful login. A failed login carries null instead.
     */
    enum class NextAction {
        CloseScreen,
        ShowLinkAccounts
    }

    /**
     * Tags the result with its backend. authToken and nextAction are both null when the exchange
     * failed.
     */
    class LoginResponse(
        val source: AuthSource,
        val authToken: AuthToken?,
        val nextAction: NextAction?
    )

    suspend fun login(
        code: String,
        redirectUri: String,
        quickLoginFromUser: Boolean,
        quickLoginDisabledFromConfiguration: Boolean,
        allowTeamToHostSystemExchange: Boolean,
        language: String
    ): LoginResponse

    /**
     * Serves one backend. backendName is the value sent as the backend field of the token request.
     */
    class Impl(
        private val loginRepository: ModernAccountsLoginRepository,
        private val authDataSaver: AuthDataSaver,
        private val modernAccountsData: ModernAccountsData,
        private val source: AuthSource,
        private val backendName: String
    ) : LoginInteractor {
        override suspend fun login(
            code: String,
            redirectUri: String,
            quickLoginFromUser: Boolean,
            quickLoginDisabledFromConfiguration: Boolean,
            allowTeamToHostSystemExchange: Boolean,
            language: String
        ): LoginResponse {
            // Quick login is requested only when the user chose it and the configuration does not
            // disable it. For example, user true with disabled false sends "true", and every other
            // mix sends "false". Missing placement or integrator ids go as empty strings.
            val authToken = loginRepository.exchangeCode(
                code,
                redirectUri,
                backendName,
                language,
                modernAccountsData.clientId,
                modernAccountsData.placementId ?: "",
                modernAccountsData.integratorId ?: "",
                quickLoginFromUser && !quickLoginDisabledFromConfiguration
            ) ?: return LoginResponse(source, null, null)
            // The token is saved before the next action is chosen, so it stays stored whatever the
            // screen does next.
            authDataSaver.save(source, authToken)
            // Linking the other accounts is offered only for a team login that may reach the host
            // system and when the server asks for it.
            val nextAction = if (source == AuthSource.ARCHTICS && allowTeamToHostSystemExchange && authToken.shouldLinkAccounts) {
                NextAction.ShowLinkAccounts
            } else {
                // Every other successful login, including every host or MFX login, closes the
                // screen.
                NextAction.CloseScreen
            }
            return LoginResponse(source, authToken, nextAction)
        }
    }
}
