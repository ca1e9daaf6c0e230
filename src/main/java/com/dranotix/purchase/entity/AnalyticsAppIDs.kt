package com.dranotix.purchase.entity

import java.io.Serializable

/**
 * Ids of the installation and of the app, sent with the analytics hits.
 */
data class AnalyticsAppIDs(
    val appInstallerID: String?,
    val appID: String?
) : Serializable
