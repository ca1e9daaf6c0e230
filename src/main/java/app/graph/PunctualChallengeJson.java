/*
 * Converts a Reward to and from JsonObject. toJson gets a writer from the configured storage
 * factory and passes it to writeJson, which puts each field under a fixed key, turns nested
 * objects into maps through helper converters and turns enums into their keys. fromJson reverses
 * this into a GraphPunctualChallenge. It reads dates through the shared IsoDateParser, maps enum
 * keys back through EnumLookup and then calls applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PunctualChallengeJson extends BodyOperation {

    private static IsoDateParser dateAdapter = new IsoDateParser();

    public static JsonObject toJson(Reward source) {
        return writeJson(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(Reward source, MapWriter writer) {
        // The writer is checked before the source, so a null writer fails even when source is
        // null; a null source returns null and writes nothing.
        Preconditions.checkNotNull(writer);
        if (source == null) { return null; }
        writer.putDate("expiresAt", source.getExpiresAt());
        writer.putString("id", source.getId());
        writer.putObject("oneTimeReward", LoyaltyPointsConverter.toMap(source.getOneTimeReward()));
        writer.putObject("poolReward", PrizeConverter.toMap(source.getPoolReward()));
        writer.putString("presentedByImageUrl", source.getPresentedByImageUrl());
        writer.putObject("question", PollMapper2.toGraph(source.getQuestion()));
        // A null enum passes null to putString rather than skipping the key; type follows the same
        // rule.
        writer.putString("rewardType", source.getRewardType() == null ? null : source.getRewardType().getKey());
        writer.putDate("startsAt", source.getStartsAt());
        writer.putString("type", source.getType() == null ? null : source.getType().getKey());
        return writer;
    }

    public static Reward fromJson(JsonObject source) {
        if (source == null) { return null; }
        GraphPunctualChallenge target = new GraphPunctualChallenge();
        target.setExpiresAt(dateAdapter.readIsoDate(source, "expiresAt"));
        target.setId(source.getStringField("id"));
        target.setOneTimeReward(LoyaltyPointsConverter.fromMap(source.getObject("oneTimeReward")));
        target.setPoolReward(PrizeConverter.fromMap(source.getObject("poolReward")));
        target.setPresentedByImageUrl(source.getStringField("presentedByImageUrl"));
        target.setQuestion(PollMapper2.fromGraph(source.getObject("question")));
        // rewardType is looked up among the PollType values and type among the PromoType values.
        target.setRewardType(EnumLookup.fromKey(source.getString("rewardType"), PollType.values(), null));
        target.setStartsAt(dateAdapter.readIsoDate(source, "startsAt"));
        target.setType(EnumLookup.fromKey(source.getString("type"), PromoType.values(), null));
        // Runs only after every setter has been applied.
        target.applyDefaults();
        return target;
    }

}
