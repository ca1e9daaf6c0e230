package analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.route.Route;

/**
 * The routes that screens hand to their listeners when an action carries no parameters, and the
 * encoding of a list into one route parameter.
 */
public final class AnalyticsEventTrigger {

    private static final String LIST_SEPARATOR = ",";

    private AnalyticsEventTrigger() {
    }

    /** A route with no path and no parameters. The other no-argument factories give the same. */
    public static Route create() {
        return new Route();
    }

    public static Route none() {
        return create();
    }

    public static Route empty() {
        return create();
    }

    public static Route emptyRoute() {
        return create();
    }

    public static Route emptyResult() {
        return create();
    }

    public static Route defaultRoute() {
        return create();
    }

    public static Route defaultTrigger() {
        return create();
    }

    public static Route dialogTrigger() {
        return create();
    }

    public static Route dismiss() {
        return create();
    }

    /** The values joined by commas, e.g. ["8478", "8479"] gives "8478,8479"; null for null. */
    public static String encodeList(List<String> values) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append(LIST_SEPARATOR);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /** The reverse of encodeList; null for null, an empty list for "". */
    public static List<String> decodeList(String encoded) {
        if (encoded == null) {
            return null;
        }
        if (encoded.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(encoded.split(LIST_SEPARATOR, -1)));
    }
}
