/*
 * A Gson model of one classification: a primary flag plus segment, genre, sub-genre, type and
 * sub-type. Each is a nested id and name object that is null when its key is absent.
 */
package com.dranotix.voltron.datamodel.classification;

import com.google.gson.annotations.SerializedName;

public class DiscoveryClassificationData {
    @SerializedName("primary") private Boolean primary;
    @SerializedName("segment") private SegmentData segment;
    @SerializedName("genre") private GenreData genre;
    /**
     * Both genre and sub-genre reuse GenreData, so they share one shape.
     */
    @SerializedName("subGenre") private GenreData subGenre;
    @SerializedName("type") private TypeData type;
    /**
     * It is read from "subType" but exposed as subtype, with a lowercase t.
     */
    @SerializedName("subType") private TypeData subtype;

    public Boolean primary() { return primary; }
    public SegmentData segment() { return segment; }
    public GenreData genre() { return genre; }
    public GenreData subGenre() { return subGenre; }
    public TypeData type() { return type; }
    public TypeData subtype() { return subtype; }
}
