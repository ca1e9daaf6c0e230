/*
 * Converts User values to and from JSON objects. fromGraph fills a GraphUser from "cohorts",
 * "firstName", "flags", "lastName", "loyaltyProgram" and "segment", passing lists and nested
 * objects to their own converters, and then runs applyDefaults. fillGraph writes the same six keys
 * back through the matching converters, after toGraph supplies a new object from the storage
 * factory.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.lists.ListCodec;
import app.util.Preconditions;

public abstract class ViewerConverter extends BodyOperation {

    public static User fromGraph(JsonObject content) {
        if (content == null) {
            return null;
        }

        GraphUser object = new GraphUser();
        // Each key is read by its own opt accessor and handed straight to a converter, with no
        // check here for missing keys.
        object.setCohorts(NamedEntityConverter.fromGraphList(content.optDataList("cohorts")));
        object.setFirstName(content.optString("firstName"));
        object.setFlags(ListCodec.fromArray(content.optDataList("flags")));
        object.setLastName(content.optString("lastName"));
        object.setLoyaltyProgram(MemberCardAdapter.fromMap(content.optJsonObject("loyaltyProgram")));
        object.setSegment(TableConverter.fromMap(content.optJsonObject("segment")));
        object.applyDefaults();
        return object;
    }

    public static JsonObject toGraph(User content) {
        return fillGraph(
            content,
            ScratchConfiguration.getStorageFactory().createObject()
        );
    }

    public static JsonObject fillGraph(User content, MapWriter builder) {
        // The builder is checked before the null-content return, and the builder itself is
        // returned as the result.
        Preconditions.checkNotNull(builder);
        if (content == null) {
            return null;
        }

        builder.putList(
            "cohorts",
            NamedEntityConverter.toGraphList(content.getCohorts())
        );
        builder.putString("firstName", content.getFirstName());
        builder.putList(
            "flags",
            ListCodec.toArray(content.getFlags())
        );
        builder.putString("lastName", content.getLastName());
        builder.putObject(
            "loyaltyProgram",
            MemberCardAdapter.toMap(content.getLoyaltyProgram())
        );
        builder.putObject(
            "segment",
            TableConverter.toMap(content.getSegment())
        );
        return builder;
    }

}
