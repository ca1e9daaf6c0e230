/*
 * A Gson model of a venue. Most fields map one to one to their JSON keys. City, state, country and
 * location are small nested objects that the getters flatten into plain strings, returning null
 * when the nested object is absent. Any absent key leaves its field null, including the boxed
 * Boolean and Double values.
 */
package com.dranotix.voltron.datamodel;

import com.google.gson.annotations.SerializedName;
import com.dranotix.voltron.datamodel.common.DiscoveryImageData;

import java.util.List;

public class DiscoveryVenueDetailsData {
    @SerializedName("id") private String id;
    @SerializedName("legacyId") private String legacyId;
    @SerializedName("name") private String name;
    @SerializedName("active") private Boolean active;
    @SerializedName("discoverable") private Boolean discoverable;
    @SerializedName("test") private Boolean test;
    @SerializedName("type") private String type;
    @SerializedName("timezone") private String timezone;
    /**
     * The value is boxed, so it is null, not 0, when the key is missing.
     */
    @SerializedName("distance") private Double distance;
    @SerializedName("postalCode") private String postalCode;
    /**
     * The address is exposed as its nested type, unlike city, state and country, which are
     * flattened.
     */
    @SerializedName("address") private AddressData address;
    @SerializedName("city") private NameData city;
    @SerializedName("state") private StateData state;
    @SerializedName("country") private CountryData country;
    @SerializedName("location") private LocationData location;
    @SerializedName("markets") private List<IdData> markets;
    @SerializedName("dmas") private List<IdData> dmas;
    @SerializedName("generalInfo") private GeneralInfoData generalInfo;
    @SerializedName("parkingDetail") private String parkingDetail;
    @SerializedName("accessibleSeatingDetail") private String accessibleSeatingDetail;
    @SerializedName("boxOfficeInfo") private BoxOfficeInfoData boxOfficeInfo;
    /**
     * It is read from the "images" key, though the field and getter are named imageList.
     */
    @SerializedName("images") private List<DiscoveryImageData> imageList;

    public String id() { return id; }
    public String legacyId() { return legacyId; }
    public String name() { return name; }
    public Boolean active() { return active; }
    public Boolean isDiscoverable() { return discoverable; }
    public Boolean test() { return test; }
    public String type() { return type; }
    public String timezone() { return timezone; }
    public Double distance() { return distance; }
    public String postalCode() { return postalCode; }
    public AddressData address() { return address; }
    /**
     * Each flattening getter checks only the nested object. If the object exists but lacks the
     * key, the result is still null. For example, a response with "city": {} gives a NameData
     * whose name is null, so cityName() returns null.
     */
    public String cityName() { return city == null ? null : city.name; }
    public String stateCode() { return state == null ? null : state.stateCode; }
    public String countryCode() { return country == null ? null : country.countryCode; }
    public String countryName() { return country == null ? null : country.name; }
    /**
     * Coordinates are kept as strings. Nothing here parses them into numbers, so callers do that.
     */
    public String latitude() { return location == null ? null : location.latitude; }
    public String longitude() { return location == null ? null : location.longitude; }
    public List<IdData> markets() { return markets; }
    public List<IdData> dmas() { return dmas; }
    public GeneralInfoData generalInfo() { return generalInfo; }
    public String parkingDetail() { return parkingDetail; }
    public String accessibleSeatingDetail() { return accessibleSeatingDetail; }
    public BoxOfficeInfoData boxOfficeInfo() { return boxOfficeInfo; }
    public List<DiscoveryImageData> imageList() { return imageList; }

    /**
     * Public so that callers can read both address lines through address().
     */
    public static class AddressData {
        @SerializedName("line1") private String line1;
        @SerializedName("line2") private String line2;

        public String line1() { return line1; }
        public String line2() { return line2; }
    }

    /**
     * Package-private and without getters: only the flattening getters above read these fields,
     * and Gson writes them by reflection.
     */
    static class NameData {
        @SerializedName("name") String name;
    }

    static class StateData {
        @SerializedName("stateCode") String stateCode;
    }

    static class CountryData {
        @SerializedName("name") String name;
        @SerializedName("countryCode") String countryCode;
    }

    static class LocationData {
        @SerializedName("latitude") String latitude;
        @SerializedName("longitude") String longitude;
    }

    /**
     * Wraps a bare id and is used for both the markets and dmas lists.
     */
    public static class IdData {
        @SerializedName("id") private String id;

        public String id() { return id; }
    }

    public static class GeneralInfoData {
        @SerializedName("generalRule") private String generalRule;
        @SerializedName("childRule") private String childRule;

        public String generalRule() { return generalRule; }
        public String childRule() { return childRule; }
    }

    public static class BoxOfficeInfoData {
        @SerializedName("openHoursDetail") private String boxOfficeHours;
        @SerializedName("phoneNumberDetail") private String boxOfficePhoneNumber;
        @SerializedName("acceptedPaymentDetail") private String boxOfficePaymentDetails;
        @SerializedName("willCallDetail") private String boxOfficeWillCallDetails;

        public String boxOfficeHours() { return boxOfficeHours; }
        public String boxOfficePhoneNumber() { return boxOfficePhoneNumber; }
        public String boxOfficePaymentDetails() { return boxOfficePaymentDetails; }
        public String boxOfficeWillCallDetails() { return boxOfficeWillCallDetails; }
    }
}
