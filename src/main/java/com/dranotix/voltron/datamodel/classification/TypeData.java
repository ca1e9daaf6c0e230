/*
 * A Gson model of the id and name used for a classification's type and sub-type. Absent keys leave
 * them null.
 */
package com.dranotix.voltron.datamodel.classification;

import com.google.gson.annotations.SerializedName;

public class TypeData {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;

    public String id() { return id; }
    public String name() { return name; }
}
