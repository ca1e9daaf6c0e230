/*
 * Converts a loyalty entry to and from JSON under date, id and loyaltyPoints, building a
 * DailyQuizChallenge on read.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateReader;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class DailyQuizChallengeMapper extends BodyOperation {

	/**
	 * One reader instance is shared by every fromMap call.
	 */
	private static IsoDateReader isoDateReader = new IsoDateReader();

	public static JsonObject toMap(final UserLoyalty binding) {
		return fill(binding, ScratchConfiguration.getStorageFactory().createObject());
	}

	public static JsonObject fill(final UserLoyalty binding, final MapWriter writer) {
		Preconditions.checkNotNull(writer);
		if (binding == null) {
			return null;
		}
		writer.putDate("date", binding.getDate());
		writer.putString("id", binding.getId());
		writer.putInteger("loyaltyPoints", binding.getLoyaltyPoints());
		return writer;
	}

	public static UserLoyalty fromMap(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final DailyQuizChallenge binding = new DailyQuizChallenge();
		// Dates are written with putDate and parsed back by the ISO date reader. The id is read as
		// text and the points as an Integer.
		binding.setDate(isoDateReader.readIsoDate(json, "date"));
		binding.setId(json.getText("id"));
		binding.setLoyaltyPoints(json.getInteger("loyaltyPoints"));
		binding.applyDefaults();
		return binding;
	}
}
