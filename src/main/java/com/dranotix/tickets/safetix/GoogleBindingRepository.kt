package com.dranotix.tickets.safetix

/**
 * Sends the binding token; answers "OK" when the server accepted it, else the error's message.
 */
class GoogleBindingRepository(private val service: GoogleBindingService) {

    suspend fun completeGoogleBinding(token: String): String = try {
        val response = service.completeBinding(token)
        if (response.isSuccessful) "OK" else response.message().ifEmpty { "HTTP ${response.code()}" }
    } catch (e: Exception) {
        e.message ?: e.javaClass.simpleName
    }
}
