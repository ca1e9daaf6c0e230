/*
 * A Gson model of a named period with a URL, start and end times, and a start-TBD flag. Each field
 * is null when its key is absent.
 */
package com.dranotix.voltron.datamodel.event;

import com.google.gson.annotations.SerializedName;

/**
 * A sale period (public sale, presale or visibility window).
 */
public class PublicSalesData {
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("url") private String url;
    /**
     * Times stay as the raw strings from the response, so callers parse them.
     */
    @SerializedName("startDateTime") private String startDateTime;
    @SerializedName("endDateTime") private String endDateTime;
    /**
     * The flag is boxed, so it is null rather than false when the response leaves it out, and
     * callers should check it before unboxing.
     */
    @SerializedName("startTBD") private Boolean startTBD;

    public String name() { return name; }
    public String description() { return description; }
    public String url() { return url; }
    public String startDateTime() { return startDateTime; }
    public String endDateTime() { return endDateTime; }
    public Boolean startTBD() { return startTBD; }
}
