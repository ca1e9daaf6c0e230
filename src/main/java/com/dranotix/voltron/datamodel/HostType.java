package com.dranotix.voltron.datamodel;

/**
 * The host system region the purchase screens use.
 */
public enum HostType {
    US,
    UK
}
