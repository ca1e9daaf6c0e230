/*
 * Builds the purchase and checkout fragments with their listeners attached. When this factory is
 * set on a FragmentManager, fragments it recreates get their listeners again instead of losing
 * them. instantiate matches the requested class name, creates the fragment, assigns the factory's
 * listeners, and leaves other names to the default behaviour. instantiatePurchase and
 * instantiateCheckout pass the matching class name through that same path.
 */
package com.dranotix.purchase

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dranotix.purchase.internal.ui.checkout.CheckoutFragment
import com.dranotix.purchase.internal.ui.ticket.PurchaseFragment
import com.dranotix.purchase.listener.TMPurchaseFavoritesListener
import com.dranotix.purchase.listener.TMPurchaseNavigationListener
import com.dranotix.purchase.listener.TMPurchaseSharingListener
import com.dranotix.purchase.listener.TMPurchaseUserAnalyticsListener
import com.dranotix.purchase.listener.TMPurchaseWebAnalyticsListener

/**
 * Only the navigation listener is required; the others default to null and are handed to the
 * fragments as null.
 */
class TMPurchaseFragmentFactory(
    private val tmPurchaseNavigationListener: TMPurchaseNavigationListener,
    private val tmPurchaseShareListener: TMPurchaseSharingListener? = null,
    private val tmPurchaseUserAnalyticsListener: TMPurchaseUserAnalyticsListener? = null,
    private val tmPurchaseWebAnalyticsListener: TMPurchaseWebAnalyticsListener? = null,
    private val tmPurchaseFavoritesListener: TMPurchaseFavoritesListener? = null
): FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when(className){
            // The purchase fragment receives all five listeners, including sharing and favorites.
            PurchaseFragment::class.java.name -> {
                PurchaseFragment().apply {
                    this.tmPurchaseFavoritesListener = this@TMPurchaseFragmentFactory.tmPurchaseFavoritesListener
                    this.tmPurchaseNavigationListener = this@TMPurchaseFragmentFactory.tmPurchaseNavigationListener
                    this.tmPurchaseShareListener = this@TMPurchaseFragmentFactory.tmPurchaseShareListener
                    this.tmPurchaseUserAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseUserAnalyticsListener
                    this.tmPurchaseWebAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseWebAnalyticsListener
                }
            }
            CheckoutFragment::class.java.name -> {
                // The checkout fragment receives only the navigation, user analytics and web
                // analytics listeners; sharing and favorites are not set on it.
                CheckoutFragment().apply {
                    this.tmPurchaseNavigationListener = this@TMPurchaseFragmentFactory.tmPurchaseNavigationListener
                    this.tmPurchaseUserAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseUserAnalyticsListener
                    this.tmPurchaseWebAnalyticsListener = this@TMPurchaseFragmentFactory.tmPurchaseWebAnalyticsListener
                }
            }
            else -> {
                // Any other class name falls back to the FragmentFactory default, which builds the
                // fragment through its no-argument constructor.
                super.instantiate(classLoader, className)
            }
        }
    }

    fun instantiatePurchase(classLoader: ClassLoader):Fragment{
        return instantiate(classLoader, PurchaseFragment::class.java.name)
    }

    /**
     * Internal, so only code in this module can ask for the checkout fragment directly, while
     * instantiatePurchase is public.
     */
    internal fun instantiateCheckout(classLoader: ClassLoader):Fragment{
        return instantiate(classLoader, CheckoutFragment::class.java.name)
    }
}
