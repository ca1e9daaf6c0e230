package auth

/**
 * Keeps the last value that the app's settings bridge published (the app language), saved by
 * DordetroApplication for the life of the process.
 */
object TokenStore {
    @Volatile
    var current: String? = null
        private set

    fun save(value: Any?) {
        current = value?.toString()
    }
}
