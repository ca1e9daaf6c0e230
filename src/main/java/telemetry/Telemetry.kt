package telemetry

import theme.ComposeTheme
import timber.log.Timber

/** Starts the app's logging: plants the Timber tree that the app's Timber calls write to. */
object Telemetry {
    @JvmStatic
    fun start(theme: ComposeTheme) {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        Timber.d("Telemetry started, max width %s", theme.dimensions.maxWidth)
    }
}
