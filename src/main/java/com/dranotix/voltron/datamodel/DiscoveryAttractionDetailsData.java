/*
 * A Gson model of an attraction. Each field is filled from the JSON key in its @SerializedName,
 * and an absent key leaves the field null. The Boolean flags are boxed, so they can be null rather
 * than false, and callers must check them before unboxing. Getters return the stored references
 * directly.
 */
package com.dranotix.voltron.datamodel;

import com.google.gson.annotations.SerializedName;
import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData;
import com.dranotix.voltron.datamodel.common.DiscoveryImageData;

import java.util.List;

public class DiscoveryAttractionDetailsData {
    @SerializedName("id") private String id;
    @SerializedName("legacyId") private String legacyId;
    @SerializedName("name") private String name;
    @SerializedName("active") private Boolean active;
    @SerializedName("discoverable") private Boolean discoverable;
    @SerializedName("test") private Boolean test;
    @SerializedName("type") private String type;
    @SerializedName("locale") private String locale;
    @SerializedName("url") private String url;
    @SerializedName("images") private List<DiscoveryImageData> images;
    /**
     * The JSON key is plural while the field and getter are singular, but it still holds the whole
     * list of classifications.
     */
    @SerializedName("classifications") private List<DiscoveryClassificationData> classification;

    public String id() { return id; }
    public String legacyId() { return legacyId; }
    public String name() { return name; }
    public Boolean active() { return active; }
    /**
     * This is the only getter here with an is prefix, and it still returns a nullable Boolean.
     */
    public Boolean isDiscoverable() { return discoverable; }
    public Boolean test() { return test; }
    public String type() { return type; }
    public String locale() { return locale; }
    public String url() { return url; }
    public List<DiscoveryImageData> images() { return images; }
    public List<DiscoveryClassificationData> classification() { return classification; }
}
