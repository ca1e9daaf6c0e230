package app.auth

import com.apollographql.apollo3.ApolloClient

/**
 * The challenge API session of the logged-out Koin module: the client without the account token
 * ("notAuthenticated") and the disk cache folder ("diskCachePath") it was created with.
 */
class AuthStore(
    val client: ApolloClient,
    val diskCachePath: String
) : AuthRepository
