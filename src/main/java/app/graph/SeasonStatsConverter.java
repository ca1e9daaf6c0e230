/*
 * Converts SeasonStats to and from a JSON object map. GoalieSeasonStatsMapper handles the playoff
 * and regular parts, and SeasonRangeConverter handles the season. fromMap reads back the keys that
 * fillMap writes.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class SeasonStatsConverter extends BodyOperation {
	
	public static JsonObject toMap(SeasonStats source) {
		return fillMap(source, ScratchConfiguration.getStorageFactory().createObject());
	}
	
	public static JsonObject fillMap(SeasonStats source, MapWriter target) {
		// Checked before the null-source test, so a null target fails even when the source is
		// null.
		Preconditions.checkNotNull(target);
		if (source == null) {
			return null;
		}
		
		target.put("playoff", GoalieSeasonStatsMapper.toMap(source.getPlayoff()));
		target.put("regular", GoalieSeasonStatsMapper.toMap(source.getRegular()));
		target.put("season", SeasonRangeConverter.toGraph(source.getSeason()));
		
		return target;
	}
	
	public static SeasonStats fromMap(JsonObject source) {
		if (source == null) {
			return null;
		}
		
		// Always rebuilds as GoalieSeasonStatistics, and applyDefaults runs only after all three
		// fields are set.
		GoalieSeasonStatistics result = new GoalieSeasonStatistics();
		result.setPlayoff(GoalieSeasonStatsMapper.fromMap(source.get("playoff")));
		result.setRegular(GoalieSeasonStatsMapper.fromMap(source.get("regular")));
		result.setSeason(SeasonRangeConverter.fromGraph(source.get("season")));
		
		result.applyDefaults();
		return result;
	}

}
