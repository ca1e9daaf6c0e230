/*
 * Turns the locale observable from SettingsManager.locale() into a flow, maps each locale to its
 * language and wraps the result with discardResult to form the session source.
 */
package app.auth

import adapter.ObservableAdapter
import app.core2.SessionSource
import app.flow.DiscardingFlow
import app.flow.FlowExtensionsKt
import app.settings.SettingsManager
import kotlinx.coroutines.flow.map

class LocaleRepository(
    private val settingsService: SettingsManager
) : SessionSource {

    override fun source(): DiscardingFlow {
        val observable = settingsService.locale()

        return FlowExtensionsKt.discardResult(
            ObservableAdapter
                .toFlow(observable)
                .map { it.language }
        )
    }
}
