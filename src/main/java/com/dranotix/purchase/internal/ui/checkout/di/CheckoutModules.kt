/*
 * Koin definitions for checkout. One module supplies the order and transaction mappers; the other
 * supplies the cart timer delegate and a CheckoutViewModel built from twelve resolved
 * dependencies. Creating the view model fails if any of those types has no definition in the
 * loaded modules.
 */
package com.dranotix.purchase.internal.ui.checkout.di

import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.purchase.internal.ui.checkout.CartTimerDelegate
import com.dranotix.purchase.internal.ui.checkout.CartTimerDelegateImpl
import com.dranotix.purchase.internal.ui.checkout.CheckoutViewModel
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterface
import com.dranotix.purchase.internal.ui.checkout.mapper.ICCPTransactionMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.OrderDataMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.TMPurchaseOrderMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALCommerceEventMapper
import com.dranotix.purchase.internal.ui.ticket.SubtitleDateFormatter
import com.dranotix.purchase.internal.ui.webview.ProgressBarTimer
import com.dranotix.purchase.internal.usecase.checkout.UpdateCheckoutUrlUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase
import com.dranotix.purchase.internal.util.TimeDuration
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val checkoutMapperModule = module {
    // factory makes a new mapper on every request, so no mapper instance is shared.
    factory { TMPurchaseOrderMapper() }
    factory { OrderDataMapper() }
    factory { ICCPTransactionMapper() }
}

internal val checkoutViewModelModule = module {
    // Bound to the CartTimerDelegate interface, so get<CartTimerDelegate>() below resolves to a
    // new CartTimerDelegateImpl.
    factory<CartTimerDelegate> { CartTimerDelegateImpl() }
    // viewModel ties the instance to the requesting owner, so it outlives configuration changes;
    // the gets run only when it is first created.
    viewModel {
        CheckoutViewModel(
            get<SaveCheckoutCookieUseCase>(),
            get<UpdateCheckoutUrlUseCase>(),
            get<TimeDuration>(),
            get<ProgressBarTimer>(),
            get<CheckoutJavaScriptInterface>(),
            get<TMPurchaseOrderMapper>(),
            get<OrderDataMapper>(),
            get<SubtitleDateFormatter>(),
            get<CartTimerDelegate>(),
            get<UALCommerceEventMapper>(),
            get<GoogleAnalyticsTracker>(),
            get<ICCPTransactionMapper>()
        )
    }
}
