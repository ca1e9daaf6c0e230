package com.dranotix.voltron.internal;

/**
 * Turns a raw answer into the data a unit returns.
 */
public interface DataMapper<R, D> {
    D map(R response);
}
