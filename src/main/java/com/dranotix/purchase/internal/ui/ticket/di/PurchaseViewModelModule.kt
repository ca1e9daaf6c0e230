/*
 * Registers the Koin definitions the ticket purchase screen needs: a date formatter, the menu
 * delegate with its visibility mapper, and the PurchaseViewModel that takes them. The formatter,
 * delegate and mapper are factories, so each get() builds a new instance. The viewModel definition
 * ties its instance to the Android ViewModel lifecycle.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import android.webkit.CookieManager
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.purchase.internal.ui.ticket.PurchaseViewModel
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatter
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatterImpl
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegate
import com.dranotix.purchase.internal.ui.ticket.delegate.MenuDelegateImpl
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterface
import com.dranotix.purchase.internal.ui.ticket.mapper.MenuVisibilityMapper
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase
import com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers
import com.dranotix.purchase.internal.util.TimeDuration
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val purchaseViewModelModule = module {
    factory<SubtitleDateFormatter> {
        SubtitleDateFormatterImpl()
    }

    factory<MenuDelegate> {
        // get() resolves the MenuVisibilityMapper from the factory below. Order inside the module
        // does not matter, because lookup happens when an instance is created.
        MenuDelegateImpl(get())
    }

    factory { MenuVisibilityMapper() }

    viewModel {
        // Arguments are positional and must follow the constructor order. The two dispatchers are
        // told apart only by their named qualifiers, so matching definitions must be registered in
        // a loaded module or creation fails.
        PurchaseViewModel(
            get<GetTicketSelectionUrlUseCase>(),
            get<TimeDuration>(),
            get<ProgressBarTimer>(),
            get<TicketJavaScriptInterface>(),
            get<TicketUrlHandlers>(),
            get<SaveMFACookieUseCase>(),
            get<SubtitleDateFormatter>(),
            get<MenuDelegate>(),
            get<CoroutineDispatcher>(named("IODispatchers")),
            get<CoroutineDispatcher>(named("MainDispatchers")),
            get<CookieManager>(),
            get<GoogleAnalyticsTracker>(),
            androidContext()
        )
    }
}
