/*
 * Keeps an autoplay state for video playback current from two inputs: the video settings and the
 * connection type. A PairCombineObservable pairs the latest value of each source, and every pair
 * reaches onConnectivityChanged. That method derives two flags, whether autoplay is allowed and
 * whether automatic quality is in use on mobile data. It builds one VideoSectionData from them and
 * passes it to autoplayState, which observeState hands to subscribers.
 */
package app.autoplay;

import app.events2.PairCombineObservable;
import app.settings.SettingsManager;
import app.settings2.AutoplayMode;
import app.settings2.VideoQuality;
import app.settings2.VideoSettingsContract;

import com.dralanor.scratch.core.connectivity.ConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.StatefulObservable;

import app.content.VideoSectionData;

public class AutoplayStateHolder implements AutoplayStateSource {
    private final StatefulObservable autoplayState = new StatefulObservable(true);

    public AutoplayStateHolder(SettingsManager settingsManager, ConnectivityService connectivityService) {
        // The subscription is made in the constructor, so the holder starts tracking as soon as it
        // is built. A change in either the settings or the connectivity produces a new pair.
        new PairCombineObservable(settingsManager.videoQualityObservable(), connectivityService.getObservable()).subscribe((token, pair) -> {
            this.onConnectivityChanged(token, (PairCombineObservable.PairValue) pair);
        });
    }

    /**
     * WIFI allows autoplay in both the WIFI_ONLY and WIFI_AND_MOBILE_DATA modes, while MOBILE
     * allows it only in WIFI_AND_MOBILE_DATA. For example, a MOBILE connection with WIFI_ONLY
     * gives false.
     */
    private boolean isAutoplayAllowed(VideoSettingsContract contract, ConnectivityService.ConnectionType connectionType) {
        AutoplayMode autoplayMode = contract.getAutoplayMode();

        // Any other connection type never allows autoplay.
        switch (connectionType) {
            case WIFI:
                return autoplayMode == AutoplayMode.WIFI_ONLY || autoplayMode == AutoplayMode.WIFI_AND_MOBILE_DATA;
            case MOBILE:
                return autoplayMode == AutoplayMode.WIFI_AND_MOBILE_DATA;
            default:
                return false;
        }
    }

    private boolean isAutomaticQualityOnMobile(VideoSettingsContract contract, ConnectivityService.ConnectionType connectionType) {
        // True only when both conditions hold. For example, WIFI with AUTOMATIC gives false, and
        // MOBILE with AUTOMATIC gives true.
        return connectionType == ConnectivityService.ConnectionType.MOBILE && contract.getVideoQuality() == VideoQuality.AUTOMATIC;
    }

    private void onConnectivityChanged(SCRATCHObservable.CancellableToken cancellableToken, PairCombineObservable.PairValue connection) {
        VideoSettingsContract contract = (VideoSettingsContract) connection.first();
        // A pair whose settings value is null publishes nothing, so the previous state stays in
        // place.
        if (contract != null) {
            VideoSectionData state = VideoSectionData.builder()
                    .allowed(this.isAutoplayAllowed(contract, (ConnectivityService.ConnectionType) connection.second()))
                    .automaticQuality(this.isAutomaticQualityOnMobile(contract, (ConnectivityService.ConnectionType) connection.second()))
                    .build();
            // Both flags come from the same pair, so subscribers receive them together in one
            // state object.
            this.autoplayState.notifyEventIfChanged(state);
        }
    }

    @Override
    public SCRATCHObservable observeState() {
        return this.autoplayState;
    }
}
