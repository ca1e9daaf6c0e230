package com.dordetro.app.testing

import javax.annotation.Priority
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider

/**
 * Robolectric's global configuration for every run of the app on this host (the tests, the start command, the screens
 * tool): Robolectric's defaults, and a service of the app that the app binds is created and bound as Android does it
 * (without this, Robolectric hands the app's connection no binder, and Firebase Sessions' client fails on it).
 * Found through META-INF/services; its priority puts it before Robolectric's own provider.
 */
@Priority(1)
class HostConfig : GlobalConfigProvider {
    override fun get(): Config {
        System.setProperty("robolectric.bindRealServices", "true")
        return Config.Builder.defaults().build()
    }
}
