/*
 * Converts TeamSeasonStatistics values to and from app.json objects, one at a time or as lists.
 * Writing fills a storage-factory object with season, statistics and team entries, and each entry
 * is converted by its own converter. Reading does the reverse into a new
 * SkaterTeamSeasonStatistics.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PlayerSeasonConverter extends BodyOperation {

  public static DataList toGraphList(List<TeamSeasonStatistics> dataList) {
    if (dataList == null) {
      return null;
    }

    // fillGraph returns null for a null element, and that null is what gets added.
    DataListBuilder dataListOutput = ScratchConfiguration.getStorageFactory().createArray();
    for (TeamSeasonStatistics data : dataList) {
      dataListOutput.add(toGraph(data));
    }

    return dataListOutput;
  }

  public static JsonObject toGraph(TeamSeasonStatistics data) {
    return fillGraph(data, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(TeamSeasonStatistics data, MapWriter output) {
    // output is checked before data, so a null output fails even when data is null.
    Preconditions.checkNotNull(output);

    if (data == null) {
      return null;
    }

    output.putObject("season", SeasonRangeConverter.toGraph(data.getSeason()));
    output.putObject("statistics", SkaterStatsConverter2.toJson(data.getStatistics()));
    output.putObject("team", TeamConverter.toJson(data.getTeam()));
    return output;
  }

  public static List<TeamSeasonStatistics> fromGraphList(DataList input) {
    if (input == null) {
      return null;
    }

    List results = new ArrayList();
    for (int index = 0; index < input.size(); index++) {
      JsonObject data = input.get(index);
      results.add(fromGraph(data));
    }

    // The returned list cannot be modified; fromGraph turns a null element into a null entry.
    return Collections.unmodifiableList(results);
  }

  public static TeamSeasonStatistics fromGraph(JsonObject data) {
    if (data == null) {
      return null;
    }

    // The skater variant is always built, whatever the JSON held.
    SkaterTeamSeasonStatistics result = new SkaterTeamSeasonStatistics();
    result.setSeason(SeasonRangeConverter.fromGraph(data.getObject("season")));
    result.setStatistics(SkaterStatsConverter2.fromJson(data.getObject("statistics")));
    result.setTeam(TeamConverter.fromJson(data.getObject("team")));
    // applyDefaults runs last, after all three fields are set from input.
    result.applyDefaults();
    return result;
  }
}
