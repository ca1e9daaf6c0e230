package com.dranotix.voltron.internal;

import retrofit2.Response;

/**
 * The mappers of the units: the body of a successful answer as is.
 */
public class MapperProvider {
    public <T> DataMapper<Response<T>, T> bodyMapper() {
        return Response::body;
    }
}
