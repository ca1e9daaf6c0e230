/*
 * Returns uniform ints from origin inclusive to bound exclusive using ThreadLocalRandom.
 */
package app.deeplink2;

import java.util.concurrent.ThreadLocalRandom;

public class RandomProvider {

    public int nextInt2(int origin, int bound) {
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }
}
