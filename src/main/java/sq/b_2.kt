/*
 * Singleton facade over one a_2 instance, built lazily by ys.a_2() on first use and shared by
 * every call. Its methods expose that instance's notifications, user and debug members and pass
 * init, login and logout straight through.
 */
package sq

import android.content.Context

import com.onesignal.common.services.IServiceProvider

object b_2 {
    private val b: a_2 by lazy { ys.a_2() }

    private fun c(): a_2 = b

    @JvmStatic
    fun b(): lt.n_2 = c().notifications


    @JvmStatic
    fun e(): hv.a_2 = c().user


    @JvmStatic
    fun a(): bs.a_2 = c().debug


    fun d(): IServiceProvider = c() as IServiceProvider


    @JvmStatic
    fun f(context: Context, appId: String) {
        c().initWithContext(context, appId)
    }

    @JvmStatic
    fun g(context: Context): Boolean {
        return c().initWithContext(context, null)
    }

    @JvmStatic
    fun h(externalId: String) {
        c().login(externalId)
    }

    @JvmStatic
    fun i() {
        c().logout()
    }
}
