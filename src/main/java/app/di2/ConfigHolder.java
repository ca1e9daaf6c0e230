/*
 * Holds a Koin container and an empty map from KoinPlatformTools.safeHashMap; a null container
 * makes the constructor throw.
 */
package app.di2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.Koin;
import org.koin.mp.KoinPlatformTools;

public final class ConfigHolder {
    private final Koin koin;
    private final Map cache;

    public ConfigHolder(Koin _koin) {
        Intrinsics.checkNotNullParameter(_koin, "_koin");
        this.koin = _koin;
        this.cache = KoinPlatformTools.INSTANCE.safeHashMap();
    }
}
