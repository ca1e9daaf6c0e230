package com.dranotix.authenticationsdk.internal.di

/**
 * The components built for each configured key, for screens and authenticators that only know
 * the key.
 */
internal object SingletonComponentProvider {
    val componentsMap: MutableMap<String, Any> = mutableMapOf()
}
