/*
 * A Gson model of one price range: a type, a currency, and min and max amounts. The amounts are
 * boxed Doubles that are null when absent, and no rule here ties min to max.
 */
package com.dranotix.voltron.datamodel.event;

import com.google.gson.annotations.SerializedName;

public class PriceRangeData {
    @SerializedName("type") private String type;
    @SerializedName("currency") private String currency;
    @SerializedName("min") private Double min;
    @SerializedName("max") private Double max;

    public String type() { return type; }
    public String currency() { return currency; }
    public Double min() { return min; }
    public Double max() { return max; }
}
