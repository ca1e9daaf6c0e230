/*
 * Holds a query string and its variables map, which RequestBodyBuilder writes as the request
 * body's query and variables fields.
 */
package app.graphql.request;

import java.util.Map;

@SuppressWarnings("rawtypes")
public class QueryPayload {
    private final String query;
    private final Map variables;

    public QueryPayload(String query, Map variables) {
        this.query = query;
        this.variables = variables;
    }

    public String getQuery() {
        return query;
    }

    public Map getVariables() {
        return variables;
    }
}
