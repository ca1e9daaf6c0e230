/*
 * Adds two nullable Integers, treating null as absent: null plus 3 gives 3, and two nulls give
 * null.
 */
package app.deeplink2;

public abstract class NullableMath {
    public static Integer sumNullable(Integer int1, Integer int2) {
        if (int1 == null) {
            return int2;
        }
        else if (int2 == null) {
            return int1;
        }
        else {
            return int1 + int2;
        }
    }
}
