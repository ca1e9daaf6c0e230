/*
 * Converts a MonthlyPoolState to and from a JsonObject map. toGraph gets an empty object from the
 * storage factory and passes it to writeToGraph, which writes each field under a fixed key and
 * hands nested values to GraphRewardMapper, QuizAnswerAdapter and QuestionConverter. fromGraph
 * reads the same keys into a new DailyQuizUserChallenge, parses the two date fields through two
 * static adapters shared by every call, and finishes with applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.deeplink2.IsoDateReader;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class LoyaltyStatusMapper extends BodyOperation {
    /**
     * Used only for the "date" field; dateTimeAdapter below reads "claimedAt".
     */
    private static IsoDateReader dateAdapter = new IsoDateReader();

    private static IsoDateParser dateTimeAdapter = new IsoDateParser();

    public static JsonObject toGraph(MonthlyPoolState source) {
        return writeToGraph(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeToGraph(MonthlyPoolState source, MapWriter writer) {
        // The writer is checked before the source, so a null writer fails even when the source is
        // null.
        Preconditions.checkNotNull(writer);
        // A null source returns null, not the untouched writer.
        if (source == null) {
            return null;
        }
        writer.putBoolean("claimableWithoutParticipation", source.getClaimableWithoutParticipation());
        writer.putDate("claimedAt", source.getClaimedAt());
        writer.putInteger("currentMonthCorrectAnswersCount", source.getCurrentMonthCorrectAnswersCount());
        writer.putDate("date", source.getDate());
        writer.putString("id", source.getId());
        writer.putObject("lastWinner", GraphRewardMapper.toGraphReward(source.getLastWinner()));
        writer.putInteger("loyaltyPoints", source.getLoyaltyPoints());
        writer.putInteger("minimumMonthlyCorrectAnswersCountToEnterPool", source.getMinimumMonthlyCorrectAnswersCountToEnterPool());
        writer.putObject("participation", QuizAnswerAdapter.toMap(source.getParticipation()));
        writer.putArray("questionTypeAvailabilities", QuestionConverter.toGraphList(source.getQuestionTypeAvailabilities()));
        // The reward tier is dereferenced directly, so it must be non-null here; fromGraph maps
        // this key back to a MembershipTier.
        writer.putString("rewardTier", source.getRewardTier().getKey());
        return writer;
    }

    public static MonthlyPoolState fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        DailyQuizUserChallenge dst = new DailyQuizUserChallenge();
        dst.setClaimableWithoutParticipation(source.optBoolean("claimableWithoutParticipation"));
        dst.setClaimedAt(dateTimeAdapter.readIsoDate(source, "claimedAt"));
        dst.setCurrentMonthCorrectAnswersCount(source.optInteger("currentMonthCorrectAnswersCount"));
        dst.setDate(dateAdapter.readIsoDate(source, "date"));
        dst.setId(source.optString("id"));
        dst.setLastWinner(GraphRewardMapper.fromGraphReward(source.optObject("lastWinner")));
        dst.setLoyaltyPoints(source.optInteger("loyaltyPoints"));
        dst.setMinimumMonthlyCorrectAnswersCountToEnterPool(source.optInteger("minimumMonthlyCorrectAnswersCountToEnterPool"));
        dst.setParticipation(QuizAnswerAdapter.fromMap(source.optObject("participation")));
        dst.setQuestionTypeAvailabilities(QuestionConverter.fromGraphList(source.optArray("questionTypeAvailabilities")));
        // Unlike the opt reads above, rewardTier is read with getString. The key is matched
        // against the MembershipTier constants, with null passed as the third argument.
        dst.setRewardTier(EnumLookup.fromKey(source.getString("rewardTier"), MembershipTier.values(), null));
        // Runs after every setter, so it sees all the values read from the source.
        dst.applyDefaults();
        return dst;
    }

}
