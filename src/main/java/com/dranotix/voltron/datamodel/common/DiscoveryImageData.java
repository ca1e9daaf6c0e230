/*
 * A Gson model of one image: its URL, pixel size, ratio, fallback flag and domain list. Width and
 * height are boxed Integers that are null when absent, and the ratio is kept as the raw string.
 */
package com.dranotix.voltron.datamodel.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscoveryImageData {
    @SerializedName("url") private String url;
    @SerializedName("width") private Integer width;
    @SerializedName("height") private Integer height;
    @SerializedName("ratio") private String ratio;
    @SerializedName("fallback") private Boolean fallback;
    /**
     * It is read from the "domains" key and is null when absent, not an empty list.
     */
    @SerializedName("domains") private List<String> domainList;

    public String url() { return url; }
    public Integer width() { return width; }
    public Integer height() { return height; }
    public String ratio() { return ratio; }
    public Boolean fallback() { return fallback; }
    public List<String> domainList() { return domainList; }
}
