package com.dranotix.promoted

/**
 * Holds the click-tracking link of the promoted ad being shown.
 */
class PromotedAdLinkProvider(var discoveryPromotedAdLink: String? = null)
