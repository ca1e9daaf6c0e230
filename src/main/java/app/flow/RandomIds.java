/*
 * Singleton that makes 32-character identifiers from a pool of 62 symbols.
 */
package app.flow;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.CharRange;

public final class RandomIds {
    public static final RandomIds INSTANCE = new RandomIds();

    private RandomIds() {
    }

    public final String randomAlphanumeric() {
        // 26 lowercase letters, 26 uppercase letters and 10 digits give 62 symbols; the pool is
        // rebuilt on every call.
        List characters = CollectionsKt.plus(CollectionsKt.plus(new CharRange('a', 'z'), new CharRange('A', 'Z')), new CharRange('0', '9'));
        StringBuilder sb = new StringBuilder();
        int length = 32;
        int count = 0;
        while (count < length) {
            // Each position is drawn independently from Random.Default, so repeated characters are
            // allowed; there are 62^32 possible ids.
            sb.append(((Character) CollectionsKt.random(characters, Random.Default)).charValue());
            count++;
        }
        String id = sb.toString();
        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        return id;
    }
}
