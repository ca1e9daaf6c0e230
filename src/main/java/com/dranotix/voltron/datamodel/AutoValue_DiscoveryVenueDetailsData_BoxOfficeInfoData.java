/*
 * Parcels a venue's four box-office strings, each of which may be null. writeToParcel writes each
 * field as an int marker, 0 followed by the string or 1 alone for null, and createFromParcel reads
 * them back in the same order, so the field order in both methods must stay matched.
 */
package com.dranotix.voltron.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData extends $AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData {

    public static final Parcelable.Creator<AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData> CREATOR
            = new Parcelable.Creator<AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData>() {
        @Override
        public AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each marker is read just before its
            // string; for hours "9-5" and a null phone number the parcel holds 0, "9-5", 1, and
            // the phone number comes back null.
            return new AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData[] newArray(int size) {
            return new AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData[size];
        }
    };

    AutoValue_DiscoveryVenueDetailsData_BoxOfficeInfoData(
            String boxOfficeHours,
            String boxOfficePhoneNumber,
            String boxOfficePaymentDetails,
            String boxOfficeWillCallDetails) {
        super(
                boxOfficeHours,
                boxOfficePhoneNumber,
                boxOfficePaymentDetails,
                boxOfficeWillCallDetails);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing 1 without a string keeps the reader from consuming a string slot for the null
        // field.
        if (boxOfficeHours() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(boxOfficeHours());
        }
        if (boxOfficePhoneNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(boxOfficePhoneNumber());
        }
        if (boxOfficePaymentDetails() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(boxOfficePaymentDetails());
        }
        if (boxOfficeWillCallDetails() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(boxOfficeWillCallDetails());
        }
    }
}
