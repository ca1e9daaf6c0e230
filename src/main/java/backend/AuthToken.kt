package backend

/** The access token of a backend's session; null while signed out. */
class AuthToken(private val value: String?) {

    fun token(): String? = value
}
