package com.dranotix.mobile.discovery.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Class responsible for getting / setting shared preference values within the discover module.
 */
class DiscoveryUserDefaults {
    companion object {
        private const val DISCOVERY_SDK_PREFERENCES = "DISCOVERY_SDK_PREFERENCES"
        private const val IS_FIRST_DISCOVERY_LAUNCH = "IS_FIRST_DISCOVERY_LAUNCH"

        /**
         * Every key in this class lives in one private preferences file, so all reads and writes
         * must use this name.
         */
        private fun getSharedPreferences(context: Context?): SharedPreferences? {
            return context?.getSharedPreferences(DISCOVERY_SDK_PREFERENCES, Context.MODE_PRIVATE)
        }

        private fun getSharedPreferencesEditor(context: Context?): SharedPreferences.Editor? {
            return getSharedPreferences(context)!!.edit()
        }

        fun getIsFirstDiscoveryLaunch(context: Context?): Boolean {
            // Defaults to true until a value has been written. A null context makes the !! throw
            // instead of returning a default.
            return getSharedPreferences(context)?.getBoolean(IS_FIRST_DISCOVERY_LAUNCH, true)!!
        }

        /**
         * @param isFirstLaunch is a Boolean defining whether the Discover SDK being launched since app's first Activation.
         */
        fun setIsFirstDiscoveryLaunch(context: Context?, isFirstLaunch: Boolean) {
            // apply() writes in the background, so a read right after it still sees the new value
            // in memory.
            getSharedPreferencesEditor(context)?.putBoolean(IS_FIRST_DISCOVERY_LAUNCH, isFirstLaunch)?.apply()
        }
    }
}
