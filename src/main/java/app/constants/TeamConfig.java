package app.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds team code lists and delay lengths as static constants, with the delays converted to
 * milliseconds.
 */
abstract public class TeamConfig {

    static public final List teamCodes = Collections.unmodifiableList(
            Arrays.asList("CAR", "CHI", "CGY", "NJD")
    );

    static public final List otherTeamCodes = Collections.singletonList("OTT");

    /**
     * 10 000 ms, the same value as retryDelayMillis; longDelayMillis is 300 000 ms.
     */
    static public final long shortDelayMillis = TimeUnit.SECONDS.toMillis(10);

    static public final long longDelayMillis = TimeUnit.MINUTES.toMillis(5);

    static public final long retryDelayMillis = TimeUnit.SECONDS.toMillis(10);
}
