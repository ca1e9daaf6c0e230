/*
 * An abstract value type for an event's host settings. builder() returns the generated
 * AutoParcel_HostSettingsData.Builder, whose build() gives the generated implementation that
 * carries the Parcelable code.
 */
package com.dranotix.voltron.datamodel.event;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * Host system settings of an event.
 */
public abstract class HostSettingsData implements Parcelable {

    public static Builder builder() {
        return new AutoParcel_HostSettingsData.Builder();
    }

    public abstract int ticketsReadyOffset();

    public abstract int ticketsReadyOffsetMobileOverride();

    public abstract boolean seriesMaster();

    /**
     * This is the only nullable property; the two offsets and seriesMaster are primitives and
     * can't be null.
     */
    @Nullable
    public abstract String eventType();

    /**
     * Each setter returns the builder so calls can be chained before build().
     */
    public abstract static class Builder {
        public abstract Builder ticketsReadyOffset(int ticketsReadyOffset);

        public abstract Builder ticketsReadyOffsetMobileOverride(int ticketsReadyOffsetMobileOverride);

        public abstract Builder seriesMaster(boolean seriesMaster);

        public abstract Builder eventType(String eventType);

        public abstract HostSettingsData build();
    }
}
