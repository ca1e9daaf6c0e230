package app.route;

import app.codec.ParameterLocation;
import app.codec.UriUtils;
import app.codec.UrlDecoder;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

/**
 * Represents a logical "URI" formal struct which will be used to interact with the SDK. Internally,
 * an App SDK Route will parse and/or take in a full URL and be represented as a series of path
 * segments, and a map of url String parameters.
 */
public class Route implements Serializable {

    /**
     * Null for the empty, builder and null-string constructors. equals and hashCode treat a null
     * scheme as different from any set one.
     */
    private String scheme;
    private final List<String> pathSegments = new ArrayList<>();
    /**
     * Keys are unique, so for a repeated query key the last value read wins.
     */
    private final Map<String, String> params = new HashMap<>();

    /**
     * Create an App SDK route object using a URI, this will parse all path segments and params out
     *
     * @param uri the input uri to be parsed and broken down by app sdk
     */
    public Route(URI uri) {
        parseUri(uri);
    }

    /**
     * Create an App SDK route object from a valid string, App SDK will create the URI and parse it
     * 
     * @param from the input raw url String from which a route object will be made from
     */
    public Route(String from) {
        // A null string gives the same empty route as new Route(): no scheme, no segments and no
        // params.
        if (from == null) {
            return;
        }
        // query param values in the uri must be url encoded
        if (!isUrlEncoded(from)) {
            // Runs only when decoding the whole string does not change its length.
            from = normalizeQuery(from);
        }
        parseUri(URI.create(from));
    }

    /**
     * Create an empty App SDK route object
     */
    public Route() {

    }

    /**
     * Method used by the builder to create a Route object
     * 
     * @param pathSegments the string path segments to store in the route
     * @param params the key-value params to be added to the route
     */
    public Route(List<String> pathSegments, Map<String, String> params) {
        // Copies both collections, so later changes to the caller's list or map do not reach this
        // route. A null argument throws.
        this.pathSegments.addAll(pathSegments);
        this.params.putAll(params);
    }

    /**
     * Internal util to escape the query portion of the url
     *
     * @param dirtyUrl The url that potentially needs escaping
     * @return The url with the query escaped
     */
    private String normalizeQuery(String dirtyUrl) {
        if (!dirtyUrl.contains("?")) {
            return dirtyUrl;
        }
        // Only the part after the first "?" is rebuilt. The rebuilt pairs follow HashMap order, so
        // the order of parameters may change.
        final var baseUrl = dirtyUrl.substring(0, dirtyUrl.indexOf("?"));
        final var normalizedParms = decodeParams(getQueryParams(dirtyUrl));
        return baseUrl + "?" + joinQuery(normalizedParms);
    }

    /**
     * Normalizes the values of the incoming parameter map
     *
     * @param params A map of the parameters to normalize
     * @return A normalized version of the incoming parameters
     */
    private static Map decodeParams(Map params) {
        // Keys are copied unchanged, and each value is escaped as a query parameter value.
        Map decodedParams = new HashMap<String, String>();
        for (Object o: params.entrySet()) {
            Map.Entry param = (Map.Entry<String, String>) o;
            String encodedValue = (String) param.getValue();
            String value = UriUtils.decode(encodedValue, ParameterLocation.QUERY_PARAM);
            decodedParams.put(param.getKey(), value);
        }

        return decodedParams;
    }

    /**
     * This will return a builder for a Route object, will allow the user to add path segments and
     * key-value params
     *
     * @return A route builder object
     */
    public static Route.Builder builder() {
        return new Route.Builder();
    }

    private void parseUri(URI uri) {
        this.scheme = uri.getScheme();
        if (uri.getHost() != null) {
            pathSegments.add(uri.getHost());
        }

        final var path = uri.getPath();
        if (path != null) {
            String newPath = path;
            // Only the leading slash is dropped, so "/a/b" splits to [a, b]. An empty path still
            // adds one empty segment, because "".split("/") returns [""].
            if (path.startsWith("/")) {
                newPath = path.replaceFirst("/", "");
            }
            pathSegments.addAll(Arrays.asList(newPath.split("/")));
        }
        // Params are parsed from the whole URI string, so the getQueryParams rules apply.
        params.putAll(getQueryParams(uri.toString()));
    }

    /**
     * Method that determines if the incoming query has already been encoded or not, by checking
     * whether url decoding changes it.
     *
     * @param query the string query param value
     * @return if the incoming query is URL encoded, then return back true, if not then return false
     */
    private static boolean isUrlEncoded(String query) {
        // Null or empty input counts as not encoded.
        if (Strings.isNullOrEmpty(query)) {
            return false;
        }
        final var decodedQueryParam = new UrlDecoder().urlDecode(query);
        if (decodedQueryParam == null) {
            return false;
        }
        // Only the length is compared. Any decoding that shortens the string counts as encoded.
        if (decodedQueryParam.length() == query.length()) {
            return false;
        }
        // Might have been url escaped as it is different
        return true;
    }

    private String joinQuery(Map<String, String> params) {
        // Values are joined as they are, without encoding, in map iteration order. Guava's Joiner
        // throws on a null key or value.
        return Joiner.on("&").withKeyValueSeparator("=").join(params);
    }

    /**
     * Util that converts a url into a map of key-value params
     *
     * @param url The url to parse
     * @return A Map of parameter_name -> value
     */
    public static Map<String, String> getQueryParams(String url) {
        // The check covers the whole url, so a single shortening escape anywhere decodes every
        // value.
        boolean urlEncodedQuery = isUrlEncoded(url);
        Map<String, String> queryPairs = new HashMap<>();
        // Only the text between the first and second "?" is read.
        final var split = url.split("\\?");
        if (split.length > 1) {
            var query = split[1];
            for (var pair : query.split("&")) {
                // A pair with no "=" gets the value "". For "k=a=b" only "a" is kept.
                var keyValue = pair.split("=");
                var key = keyValue[0];
                var value = keyValue.length>1? keyValue[1]:"";
                if(urlEncodedQuery) {
                    value = new UrlDecoder().urlDecode(value);
                }
                queryPairs.put(key, value);
            }
        }
        return queryPairs;
    }

    public void addParam(String key, String value) {
        this.params.put(key, value);
    }

    public void addPathSegment(String segment) {
        this.pathSegments.add(segment);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Route route = (Route) o;
        // Uses the same three fields as hashCode, which keeps the two consistent.
        return Objects.equals(scheme, route.scheme) &&
                pathSegments.equals(route.pathSegments) &&
                params.equals(route.params);
    }

    public String getFirstSegment() {
        return pathSegments.isEmpty() ? null : pathSegments.get(0);
    }

    public String getParam(String paramName) {
        return params.get(paramName);
    }

    public Map<String, String> getParams() {
        // Returns the live map, so changes made by the caller alter this route.
        return params;
    }

    /**
     * Method that returns the path segment underneath the provided key
     * This is similar to how one might query params for a key param using a java/kotlin map
     *
     * @param pathKey A key to check for path inside of the route
     * @return null if no value was found underneath the key, if there is a value under that key,
     * that value will be returned
     */
    public String getPathSegment(String pathKey) {
        // Returns the segment right after the first match. For [user, 42], getPathSegment("user")
        // gives "42". Returns null if the key is absent or is the last segment. A null key throws.
        boolean foundArg = false;
        for (String arg : pathSegments) {
            if (foundArg) {
                return arg;
            }
            if (pathKey.equals(arg)) {
                foundArg = true;
            }
        }

        return null;
    }

    public List<String> getPathSegments() {
        // Returns the live list, so changes made by the caller alter this route.
        return pathSegments;
    }

    /**
     * Util that takes the scheme, path and params and returns them back as a String.
     *
     * @return the url back as a string
     */
    public String getPersistableString() {
        String encodedPath = Joiner.on("/").join(pathSegments);
        // Param values are escaped before they are joined.
        String encodedQuery = joinQuery(decodeParams(params));

        return (
                (this.hasScheme() ? scheme + "://" : "") +
                        encodedPath +
                        (!Strings.isNullOrEmpty(encodedQuery) ? ("?" + encodedQuery) : "")
        );
    }

    /**
     * Util that will return the scheme of the route, use this value to focus in how to handle this
     * route
     *
     * @return a string representing the scheme for the route
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * This method will return a sub route from the current one, using the path segment index.
     *
     * @param index the path segment index to start the sub route from
     * @return a new Route object that contains the path segments starting from the passed index.
     */
    public Route getSubRoute(int index) {
        // The index can sometimes be greater than the size, don't throw an exception
        List<String> subList = new ArrayList<>();
        // An index at or past the size gives an empty route. A negative index throws from subList.
        if (index < pathSegments.size()) {
            subList = pathSegments.subList(index, pathSegments.size());
        }
        // The constructor copies the subList view and the params. The scheme is not carried over,
        // so it is null.
        return new Route(subList, params);
    }

    /**
     * Util that will determine if a url contains a scheme (ex http://, https://)
     *
     * @return true - if there is a scheme, false if no scheme
     */
    public boolean hasScheme() {
        return !Strings.isNullOrEmpty(scheme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, pathSegments, params);
    }

    public boolean startsWith(String segment) {
        // Also true when the route has no segments.
        return pathSegments.isEmpty() || pathSegments.get(0).equals(segment);
    }

    @Override
    public String toString() {
        // The scheme is not included.
        return "Route{" +
                "pathSegments=" + pathSegments +
                ", params=" + params +
                '}';
    }

    /**
     * The builder class to make it easy to create an App SDK Route object
     *
     */
    public static class Builder {
        private final List segments;
        private final Map params;

        /**
         * Constructor that creates the relevant local objects
         */
        public Builder() {
            segments = new ArrayList<String>();
            params = new HashMap<String, String>();
        }

        /**
         * Function to add a parameter to the route
         * @param paramName of the parameter being added
         * @param paramValue value of the parameter being added
         * @return the builder object
         */
        public Builder putParam(String paramName, String paramValue) {
            this.params.put(paramName, paramValue);
            return this;
        }

        /**
         * Function to add a path segment to the Route
         * @param segment to the path segment being added
         * @return the builder object
         */
        public Builder addSegment(String segment) {
            this.segments.add(segment);
            return this;
        }

        // The same two operations under the names some callers use.

        public Builder put(String paramName, String paramValue) {
            return putParam(paramName, paramValue);
        }

        public Builder withParam(String paramName, String paramValue) {
            return putParam(paramName, paramValue);
        }

        public Builder param(String paramName, String paramValue) {
            return putParam(paramName, paramValue);
        }

        /** Adds each segment of a path such as "game/details". */
        public Builder withPath(String path) {
            if (path != null) {
                for (String segment : path.split("/")) {
                    if (!segment.isEmpty()) {
                        addSegment(segment);
                    }
                }
            }
            return this;
        }

        /**
         * Call this function to create a Route object from the builder
         * @return the created route object
         */
        public Route build() {
            // The Route constructor copies segments and params, so later builder calls do not
            // change routes already built.
            return new Route(segments, params);
        }
    }
}
