package app.multipart

import com.apollographql.apollo3.exception.ApolloException
import http.Response
import http.header
import app.json.BodySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

@Suppress("unused")
fun extractBoundary(contentType: String?): String? {
  return contentType.parseBoundary()
}

// Takes the value of the "boundary=" parameter of a Content-Type header, without surrounding quotes.
private fun String?.parseBoundary(): String? {
  if (this == null) return null
  return this.split(';')
      .map { it.trim() }
      .firstOrNull { it.contains("boundary=") }
      ?.split('=')
      ?.getOrNull(1)
      ?.trim('"', '\'')
}

/**
 * Whether the Content-Type header of the response starts with "multipart/", ignoring case.
 */
@Suppress("unused")
internal fun Response.isMultipart(): Boolean {
  val contentType = this.headers().header("Content-Type")
  return contentType != null && contentType.startsWith("multipart/", true)
}

@Suppress("unused")
internal fun multipartBodies(response: Response): Flow<BodySource> {
  var multipartReader: MultipartReader? = null
  return kotlinx.coroutines.flow.flow {
    val source = response.body!!
    val boundary = extractBoundary(response.headers().header("Content-Type"))
        ?: throw ApolloException("Expected the Content-Type to have a boundary parameter")

    multipartReader = MultipartReader(source, boundary)

    while (true) {
      val part = multipartReader!!.nextPart()
      if (part == null) {
        break
      }
      emit(part.body())
    }
  }.onCompletion {
    try {
      multipartReader?.close()
    } catch (e: Throwable) {
      // Errors while closing the reader are ignored.
    }
  }
}
