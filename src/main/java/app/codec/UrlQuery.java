package app.codec;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class UrlQuery {
    /**
     * Joins entries as key=value pairs separated by "&". A null value gives a bare key, and a
     * collection value repeats the key with "[]" once per item. Example: {"a": [1, 2], "b": null}
     * gives "a[]=1&a[]=2&b".
     */
    private static String toQueryString(Collection entries) {
        if (entries.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry entry : (Collection<Map.Entry>) entries) {
            String key = UriUtils.encode((String) entry.getKey(), ParameterLocation.QUERY_PARAM);
            Object value = entry.getValue();

            if (value instanceof Collection<?>) {
                if (((Collection) value).isEmpty()) {
                    continue;
                }
                // The brackets are added after the key is encoded, so they are emitted unescaped.
                key += "[]";

                for (Object item : (Collection) value) {
                    builder.append(key);

                    if (item != null) {
                        builder.append("=").append(UriUtils.encode(item.toString(), ParameterLocation.QUERY_PARAM));
                    }

                    builder.append("&");
                }
                // Drops the "&" after the last item, because the separator between entries is
                // added below.
                builder.deleteCharAt(builder.length() - 1);
            } else {
                builder.append(key);

                if (value != null) {
                    builder.append("=").append(UriUtils.encode(value.toString(), ParameterLocation.QUERY_PARAM));
                }
            }

            builder.append("&");
        }
        // A trailing "&" remains here unless every entry was an empty collection.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public static String build(Map queryParameters, boolean sortQueryParameters) {
        Collection entries = queryParameters.entrySet();

        // Without sorting, pairs follow the map's own iteration order.
        return toQueryString(sortQueryParameters ? sortedEntries(entries) : entries);
    }

    /**
     * @param entries query parameters entries
     * @return List of query parameters entries ordered by key
     */
    private static List sortedEntries(Collection entries) {
        // Sorts a copy, so the map's entry set is not reordered. Keys must be Strings, or the cast
        // fails.
        List sortedEntries = new LinkedList<>(entries);

        Collections.sort(sortedEntries, new Comparator() {
            private int compareByKey(Map.Entry a, Map.Entry b) {
                // Natural String order is case-sensitive, so "B" sorts before "a".
                return ((String) a.getKey()).compareTo((String) b.getKey());
            }

            @Override
            public int compare(Object a, Object b) {
                return compareByKey((Map.Entry) a, (Map.Entry) b);
            }
        });
        return sortedEntries;
    }

    private static boolean hasHttpScheme(String uriTemplate) {
        return uriTemplate.startsWith("http://") || uriTemplate.startsWith("https://");
    }

    /**
     * Tells if the specified uriTemplate is an Http Url
     *
     * @return {@code true} if the specified uriTemplate is an Http Url
     */
    public static boolean isHttpUrl(String uriTemplate) {
        return hasHttpScheme(uriTemplate);
    }

    /**
     * Tells if the specified uriTemplate is a Relative Url
     *
     * @return {@code true} if the specified uriTemplate is a Relative Url
     */
    public static boolean isRelativeUrl(String uriTemplate) {
        return !isHttpUrl(uriTemplate);
    }

}
