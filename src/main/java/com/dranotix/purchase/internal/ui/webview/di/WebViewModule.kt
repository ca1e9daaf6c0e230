/*
 * Koin module binding ProgressBarTimer to ProgressBarTimerImpl; as a factory, every injection
 * builds a fresh instance.
 */
package com.dranotix.purchase.internal.ui.webview.di

import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimerImpl
import org.koin.dsl.module

val webViewModule = module {
    factory<ProgressBarTimer> { ProgressBarTimerImpl() }
}
