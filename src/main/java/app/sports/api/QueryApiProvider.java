package app.sports.api;

import app.core.ContextAware;

/** Builds the query API over the SportsApi bound in the context. */
public final class QueryApiProvider extends ContextAware<QueryApi> {
    @Override
    public QueryApi get() {
        return new QueryApi(context.get(SportsApi.class));
    }
}
