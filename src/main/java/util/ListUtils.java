/*
 * Null-tolerant list helpers. The emptiness checks treat null as empty, the orEmpty family swaps
 * null for an empty list, the copyOf family always builds a new ArrayList, and the element readers
 * return null instead of throwing. Most of the other methods only call one of these under another
 * name.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Null-safe list helpers. */
public final class ListUtils {

    /** Lists longer than this count as large. */
    private static final int LARGE_LIST_SIZE = 10;

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean hasItems(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * The size must exceed 10: ten items are not large, eleven are, and null is not large.
     */
    public static boolean isLargeList(Collection<?> list) {
        return list != null && list.size() > LARGE_LIST_SIZE;
    }

    /**
     * A non-null list is returned as it is, not copied. The replacement for null is the shared
     * immutable empty list, so adding to it throws.
     */
    public static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    public static <T> List<T> nullToEmpty(List<T> list) {
        return orEmpty(list);
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return orEmpty(list);
    }

    public static <T> List<T> safeList(List<T> list) {
        return orEmpty(list);
    }

    public static <T> List<T> nullSafe(List<T> list) {
        return orEmpty(list);
    }

    public static <T> List<T> nonNullList(List<T> list) {
        return orEmpty(list);
    }

    public static <T> List<T> copyOf(Collection<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    public static <T> List<T> copyList(Collection<T> list) {
        return copyOf(list);
    }

    public static <T> List<T> toList(Collection<T> items) {
        return copyOf(items);
    }

    /**
     * Copying first means later changes to the source do not show through the returned view.
     */
    public static <T> List<T> toUnmodifiableList(Collection<T> list) {
        return Collections.unmodifiableList(copyOf(list));
    }

    /**
     * Null also comes back when the first element itself is null, and the same holds for last.
     */
    public static <T> T firstOrNull(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    public static <T> T firstElement(List<T> list) {
        return firstOrNull(list);
    }

    public static <T> T last(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }
}
