/*
 * Converts a skater's statistics to and from a JSON object with twelve keys, one per field. Eleven
 * are Integer counts, and the faceoff percentage is the only number, written with putNumber and
 * read with getDoubleOrNull. fill writes into a given writer, toMap supplies a fresh one from the
 * storage factory, and fromMap builds a GraphTeamGameStatistics from the same keys.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class SkaterStatisticsMapper extends BodyOperation {

	public static JsonObject toMap(final SkaterStatistics binding) {
		return fill(binding, ScratchConfiguration.getStorageFactory().createObject());
	}

	public static JsonObject fill(final SkaterStatistics binding, final MapWriter writer) {
		// A null writer fails even when the binding is null. A null binding returns null and
		// writes nothing.
		Preconditions.checkNotNull(writer);
		if (binding == null) {
			return null;
		}
		writer.putInteger("blockedShots", binding.getBlockedShots());
		writer.putNumber("faceoffPercentage", binding.getFaceoffPercentage());
		writer.putInteger("faceoffTaken", binding.getFaceoffTaken());
		writer.putInteger("faceoffWon", binding.getFaceoffWon());
		writer.putInteger("giveaways", binding.getGiveaways());
		writer.putInteger("goals", binding.getGoals());
		writer.putInteger("hits", binding.getHits());
		writer.putInteger("penaltyInMinutes", binding.getPenaltyInMinutes());
		writer.putInteger("powerPlayGoals", binding.getPowerPlayGoals());
		writer.putInteger("powerPlayTotal", binding.getPowerPlayTotal());
		writer.putInteger("shots", binding.getShots());
		writer.putInteger("takeaways", binding.getTakeaways());
		return writer;
	}

	public static SkaterStatistics fromMap(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final GraphTeamGameStatistics binding = new GraphTeamGameStatistics();
		binding.setBlockedShots(json.getInteger("blockedShots"));
		// Each accessor result is stored as read, so an absent key becomes whatever the JSON
		// accessor returns for it. No value, including the percentage, is recomputed from the
		// other fields here.
		binding.setFaceoffPercentage(json.getDoubleOrNull("faceoffPercentage"));
		binding.setFaceoffTaken(json.getInteger("faceoffTaken"));
		binding.setFaceoffWon(json.getInteger("faceoffWon"));
		binding.setGiveaways(json.getInteger("giveaways"));
		binding.setGoals(json.getInteger("goals"));
		binding.setHits(json.getInteger("hits"));
		binding.setPenaltyInMinutes(json.getInteger("penaltyInMinutes"));
		binding.setPowerPlayGoals(json.getInteger("powerPlayGoals"));
		binding.setPowerPlayTotal(json.getInteger("powerPlayTotal"));
		binding.setShots(json.getInteger("shots"));
		binding.setTakeaways(json.getInteger("takeaways"));
		binding.applyDefaults();
		return binding;
	}
}
