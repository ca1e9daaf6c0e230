/*
 * Immutable value type for an event's host settings: two integer offsets, a series-master flag and
 * a nullable event type. It supplies value-based equals and hashCode, a readable toString, Parcel
 * support that writes each field as a tagged value and reads them back in the same order, and a
 * Builder that can start empty or copy another HostSettingsData.
 */
package com.dranotix.voltron.datamodel.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.BitSet;

final class AutoParcel_HostSettingsData extends HostSettingsData {
    
    public static final Parcelable.Creator<AutoParcel_HostSettingsData> CREATOR
            = new Parcelable.Creator<AutoParcel_HostSettingsData>() {

        @Override
        public AutoParcel_HostSettingsData createFromParcel(Parcel in) {
            return new AutoParcel_HostSettingsData(in);
        }

        @Override
        public AutoParcel_HostSettingsData[] newArray(int size) {
            return new AutoParcel_HostSettingsData[size];
        }
    };

    /**
     * Class loader handed to readValue when unparcelling the boxed fields.
     */
    private static final ClassLoader CL = AutoParcel_HostSettingsData.class.getClassLoader();

    private final int ticketsReadyOffset;
    private final int ticketsReadyOffsetMobileOverride;
    private final boolean seriesMaster;
    private final String eventType;

    private AutoParcel_HostSettingsData(int ticketsReadyOffset, int ticketsReadyOffsetMobileOverride, boolean seriesMaster, String eventType) {
        this.ticketsReadyOffset = ticketsReadyOffset;
        this.ticketsReadyOffsetMobileOverride = ticketsReadyOffsetMobileOverride;
        this.seriesMaster = seriesMaster;
        this.eventType = eventType;
    }

    /**
     * Reads the four values in the order writeToParcel wrote them; the boxed Integer and Boolean
     * values are unboxed into the primitive constructor.
     */
    private AutoParcel_HostSettingsData(Parcel in) {
        this(
            (Integer) in.readValue(CL),
            (Integer) in.readValue(CL),
            (Boolean) in.readValue(CL),
            (String) in.readValue(CL)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any HostSettingsData, not only this class, and compares through its accessors,
        // so an equal instance of another subclass matches.
        if (!(object instanceof HostSettingsData)) {
            return false;
        }
        HostSettingsData that = (HostSettingsData) object;
        // Primitive fields use ==; eventType is equal when both are null or equals says so.
        return (this.ticketsReadyOffset == that.ticketsReadyOffset())
                && (this.ticketsReadyOffsetMobileOverride == that.ticketsReadyOffsetMobileOverride())
                && (this.seriesMaster == that.seriesMaster())
                && (this.eventType == null ? that.eventType() == null : this.eventType.equals(that.eventType()));
    }

    @Nullable
    @Override
    public String eventType() {
        return eventType;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn, with int overflow wrapping; the
        // first step with ticketsReadyOffset 5 gives 1000003 ^ 5 = 1000006. The boolean
        // contributes 1231 or 1237, the values Boolean.hashCode uses, and a null eventType
        // contributes 0. The fields folded in must match those equals compares, or equal objects
        // could hash differently.
        int h = 1;
        h *= 1000003;
        h ^= ticketsReadyOffset;
        h *= 1000003;
        h ^= ticketsReadyOffsetMobileOverride;
        h *= 1000003;
        h ^= seriesMaster ? 1231 : 1237;
        h *= 1000003;
        h ^= (eventType == null) ? 0 : eventType.hashCode();
        return h;
    }

    @Nullable
    @Override
    public boolean seriesMaster() {
        return seriesMaster;
    }

    @Nullable
    @Override
    public int ticketsReadyOffset() {
        return ticketsReadyOffset;
    }

    @Nullable
    @Override
    public int ticketsReadyOffsetMobileOverride() {
        return ticketsReadyOffsetMobileOverride;
    }

    @Override
    public String toString() {
        return "HostSettingsData{"
                + "ticketsReadyOffset=" + ticketsReadyOffset + ", "
                + "ticketsReadyOffsetMobileOverride=" + ticketsReadyOffsetMobileOverride + ", "
                + "seriesMaster=" + seriesMaster + ", "
                + "eventType=" + eventType
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, which readValue uses to rebuild an
        // Integer, Boolean or String; the order here is the order the Parcel constructor reads.
        dest.writeValue(ticketsReadyOffset);
        dest.writeValue(ticketsReadyOffsetMobileOverride);
        dest.writeValue(seriesMaster);
        dest.writeValue(eventType);
    }

    /**
     * Mutable builder; fields not set keep Java defaults, so an empty builder yields offsets of 0,
     * seriesMaster false and a null eventType.
     */
    static final class Builder extends HostSettingsData.Builder {
        private int ticketsReadyOffset;
        private int ticketsReadyOffsetMobileOverride;
        private boolean seriesMaster;
        private String eventType;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies every property of the source through the setters, so a new value can be built by
         * changing only some properties.
         */
        Builder(HostSettingsData source) {
            ticketsReadyOffset(source.ticketsReadyOffset());
            ticketsReadyOffsetMobileOverride(source.ticketsReadyOffsetMobileOverride());
            seriesMaster(source.seriesMaster());
            eventType(source.eventType());
        }

        @Override
        public HostSettingsData build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Each call returns a new immutable instance, so the builder can be reused or changed
            // afterwards without affecting earlier results.
            return new com.dranotix.voltron.datamodel.event.AutoParcel_HostSettingsData(
                    this.ticketsReadyOffset,
                    this.ticketsReadyOffsetMobileOverride,
                    this.seriesMaster,
                    this.eventType);
        }

        @Override
        public HostSettingsData.Builder eventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        @Override
        public HostSettingsData.Builder seriesMaster(boolean seriesMaster) {
            this.seriesMaster = seriesMaster;
            return this;
        }

        @Override
        public HostSettingsData.Builder ticketsReadyOffset(int ticketsReadyOffset) {
            this.ticketsReadyOffset = ticketsReadyOffset;
            return this;
        }

        @Override
        public HostSettingsData.Builder ticketsReadyOffsetMobileOverride(int ticketsReadyOffsetMobileOverride) {
            this.ticketsReadyOffsetMobileOverride = ticketsReadyOffsetMobileOverride;
            return this;
        }

    }

}
