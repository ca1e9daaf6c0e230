/*
 * Converts career statistics to and from a JSON object under four keys. The playoff and regular
 * career totals go through SkaterStatsConverter2, and the playoff and regular season lists go
 * through PlayerSeasonConverter. toMap gets a fresh object from the configured storage factory and
 * passes it to fill. fromMap reads the same keys back into a GraphSkaterStatisticsGroup.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class CareerSummaryMapper extends BodyOperation {

	public static JsonObject toMap(final CareerStatistics binding) {
		return fill(binding, ScratchConfiguration.getStorageFactory().createObject());
	}

	public static JsonObject fill(final CareerStatistics binding, final MapWriter writer) {
		// The writer is checked before the binding, so a null writer fails even when the binding
		// is null. A null binding returns null and leaves the writer untouched.
		Preconditions.checkNotNull(writer);
		if (binding == null) {
			return null;
		}
		writer.putObject("playoffCareer", SkaterStatsConverter2.toJson(binding.getPlayoffCareer()));
		writer.putList("playoffSeasons", PlayerSeasonConverter.toGraphList(binding.getPlayoffSeasons()));
		writer.putObject("regularCareer", SkaterStatsConverter2.toJson(binding.getRegularCareer()));
		writer.putList("regularSeasons", PlayerSeasonConverter.toGraphList(binding.getRegularSeasons()));
		return writer;
	}

	public static CareerStatistics fromMap(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final GraphSkaterStatisticsGroup binding = new GraphSkaterStatisticsGroup();
		binding.setPlayoffCareer(SkaterStatsConverter2.fromJson(json.getObject("playoffCareer")));
		binding.setPlayoffSeasons(PlayerSeasonConverter.fromGraphList(json.getList("playoffSeasons")));
		binding.setRegularCareer(SkaterStatsConverter2.fromJson(json.getObject("regularCareer")));
		binding.setRegularSeasons(PlayerSeasonConverter.fromGraphList(json.getList("regularSeasons")));
		binding.applyDefaults();
		return binding;
	}
}
