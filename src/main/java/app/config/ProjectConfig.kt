/*
 * Holds optional project identifiers and an API key, each null unless given.
 */
package app.config

class ProjectConfig(
    val projectId: String? = null,
    val appId: String? = null,
    val apiKey: String? = null
)
