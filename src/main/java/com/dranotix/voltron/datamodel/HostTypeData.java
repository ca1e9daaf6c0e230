package com.dranotix.voltron.datamodel;

/**
 * The host system region chosen by the purchase configuration, shared by the Voltron units.
 */
public final class HostTypeData {
    public static HostType hostType = HostType.US;

    private HostTypeData() {
    }
}
