/*
 * A Gson model of an event's promoter: id, name and description, each null when its JSON key is
 * absent.
 */
package com.dranotix.voltron.datamodel.event;

import com.google.gson.annotations.SerializedName;

public class PromoterData {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;

    public String id() { return id; }
    public String name() { return name; }
    public String description() { return description; }
}
