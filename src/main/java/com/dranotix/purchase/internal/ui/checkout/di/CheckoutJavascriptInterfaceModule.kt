/*
 * Registers Koin factories for the checkout web bridge, so each injection builds a new instance.
 * Koin's get() fills each constructor argument by type, from definitions here or in other modules.
 */
package com.dranotix.purchase.internal.ui.checkout.di

import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterface
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutJavaScriptInterfaceImpl
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutWebListener
import com.dranotix.purchase.internal.ui.checkout.javascriptinterface.CheckoutWebListenerImpl
import com.dranotix.purchase.internal.ui.checkout.mapper.UALCommerceEventMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALPageViewMapper
import com.dranotix.purchase.internal.ui.checkout.mapper.UALUserActionMapper
import org.koin.dsl.module

internal val checkoutJavaScriptInterfaceModule = module {
    // Bound to the interface type, so consumers request CheckoutWebListener rather than the
    // implementation.
    factory<CheckoutWebListener> {
        CheckoutWebListenerImpl(
            get(),
            get()
        )
    }

    factory<CheckoutJavaScriptInterface> {
        CheckoutJavaScriptInterfaceImpl(
            get()
        )
    }

    // The mappers take no arguments and are bound to their own classes.
    factory { UALUserActionMapper() }

    factory { UALPageViewMapper() }

    factory { UALCommerceEventMapper() }
}
