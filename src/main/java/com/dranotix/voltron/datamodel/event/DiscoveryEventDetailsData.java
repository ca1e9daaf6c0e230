/*
 * A Gson model filled from the event JSON, mostly one field per key. Two keys hold wrapper objects
 * that getters unwrap: "sales" yields the public sale and the presale list, and "_embedded" yields
 * the attraction and venue lists. Each of these getters returns null when its wrapper is absent.
 * Dates, host settings, price ranges, promoter, classifications and images keep their own types.
 * Absent keys leave fields null, including the boxed Boolean and Double values.
 */
package com.dranotix.voltron.datamodel.event;

import com.google.gson.annotations.SerializedName;
import com.dranotix.voltron.datamodel.DiscoveryAttractionDetailsData;
import com.dranotix.voltron.datamodel.DiscoveryVenueDetailsData;
import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData;
import com.dranotix.voltron.datamodel.common.DiscoveryImageData;

import java.util.List;

/**
 * An event of the Discovery API, as Voltron's Discovery unit returns it.
 */
public class DiscoveryEventDetailsData {
    @SerializedName("id") private String id;
    @SerializedName("legacyId") private String legacyId;
    @SerializedName("name") private String name;
    @SerializedName("type") private String type;
    @SerializedName("url") private String url;
    @SerializedName("locale") private String locale;
    @SerializedName("domain") private String domain;
    @SerializedName("info") private String info;
    @SerializedName("pleaseNote") private String pleaseNote;
    @SerializedName("active") private Boolean active;
    @SerializedName("visible") private Boolean visible;
    @SerializedName("discoverable") private Boolean discoverable;
    @SerializedName("test") private Boolean test;
    @SerializedName("resaleSoftLanding") private Boolean resaleSoftLanding;
    @SerializedName("onSaleStatusCode") private String onSaleStatusCode;
    @SerializedName("distance") private Double distance;
    @SerializedName("dates") private EventDatesData dates;
    /**
     * HostSettingsData is abstract, and Gson can't instantiate an abstract class by itself. This
     * field can only be filled if the Gson instance in use knows how to create that type.
     */
    @SerializedName("hostSettings") private HostSettingsData hostSettings;
    /**
     * The JSON "visibility" object reuses the sale-period type, and its getter is
     * visibilityDateRange().
     */
    @SerializedName("visibility") private PublicSalesData visibilityDateRange;
    /**
     * It is not exposed directly; only the two sale getters below read it.
     */
    @SerializedName("sales") private SalesData sales;
    @SerializedName("priceRanges") private List<PriceRangeData> priceRanges;
    @SerializedName("promoter") private PromoterData promoter;
    @SerializedName("classifications") private List<DiscoveryClassificationData> classification;
    @SerializedName("images") private List<DiscoveryImageData> images;
    /**
     * The "_embedded" wrapper is read only through attractionDataList() and venueDataList().
     */
    @SerializedName("_embedded") private EmbeddedData embedded;

    public String id() { return id; }
    public String legacyId() { return legacyId; }
    public String name() { return name; }
    public String type() { return type; }
    public String url() { return url; }
    public String locale() { return locale; }
    public String domain() { return domain; }
    public String info() { return info; }
    public String pleaseNote() { return pleaseNote; }
    public Boolean isActive() { return active; }
    public Boolean isVisible() { return visible; }
    public Boolean isDiscoverable() { return discoverable; }
    public Boolean test() { return test; }
    public Boolean isResaleSoftLanding() { return resaleSoftLanding; }
    public String onSaleStatusCode() { return onSaleStatusCode; }
    public Double distance() { return distance; }
    public EventDatesData dates() { return dates; }
    public HostSettingsData hostSettings() { return hostSettings; }
    public PublicSalesData visibilityDateRange() { return visibilityDateRange; }
    /**
     * The result is null both when "sales" is absent and when it has no "public" key, and the two
     * cases aren't distinguished.
     */
    public PublicSalesData publicOnSaleDateRange() { return sales == null ? null : sales.publicSale; }
    /**
     * The presale list is returned as is and is null rather than empty when missing.
     */
    public List<PublicSalesData> preSaleDateRangeList() { return sales == null ? null : sales.presales; }
    public List<PriceRangeData> priceRanges() { return priceRanges; }
    public PromoterData promoter() { return promoter; }
    public List<DiscoveryClassificationData> classification() { return classification; }
    public List<DiscoveryImageData> images() { return images; }
    /**
     * Attractions and venues come from the same wrapper, so a missing "_embedded" makes both
     * getters return null.
     */
    public List<DiscoveryAttractionDetailsData> attractionDataList() { return embedded == null ? null : embedded.attractions; }
    public List<DiscoveryVenueDetailsData> venueDataList() { return embedded == null ? null : embedded.venues; }

    static class SalesData {
        @SerializedName("public") PublicSalesData publicSale;
        @SerializedName("presales") List<PublicSalesData> presales;
    }

    /**
     * Each list reuses the full attraction and venue models.
     */
    static class EmbeddedData {
        @SerializedName("attractions") List<DiscoveryAttractionDetailsData> attractions;
        @SerializedName("venues") List<DiscoveryVenueDetailsData> venues;
    }
}
