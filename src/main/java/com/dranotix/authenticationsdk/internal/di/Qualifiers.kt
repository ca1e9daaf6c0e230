package com.dranotix.authenticationsdk.internal.di

import javax.inject.Qualifier

/**
 * Names of the injected strings that share the String type.
 */
internal object Qualifiers {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ApiKey

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CommonSharedPreferences
}
