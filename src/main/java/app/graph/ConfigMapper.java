/*
 * Converts an AppConfig to and from a JSON object. NamedEntityConverter, SeasonRangeConverter and
 * ButtonBlockConverter handle the nested values, and ticketsFaqUrl is written as a plain string.
 * readFrom reads the same five keys back into a GraphSettings and applies its defaults before
 * returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ConfigMapper extends BodyOperation {

  public static JsonObject toMap(AppConfig configuration) {
    return ConfigMapper.writeInto(configuration, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject writeInto(AppConfig configuration, MapWriter output) {
    // The output is checked before the configuration's null test. A null configuration returns
    // null without writing anything to output.
    Preconditions.checkNotNull(output);
    if (configuration == null) return null;
    output.putArray("appReviewCohorts", NamedEntityConverter.toGraphList(configuration.getAppReviewCohorts()));
    output.putObject("bellCenterCohort", NamedEntityConverter.toGraph(configuration.getBellCenterCohort()));
    output.putObject("currentSeason", SeasonRangeConverter.toGraph(configuration.getCurrentSeason()));
    output.putArray("messages", ButtonBlockConverter.toGraphList(configuration.getMessages()));
    output.putString("ticketsFaqUrl", configuration.getTicketsFaqUrl());
    return output;
  }

  public static AppConfig readFrom(JsonObject source) {
    if (source == null) return null;
    GraphSettings target = new GraphSettings();
    // These keys must stay identical to the ones in writeInto so that a value written there can be
    // read back here.
    target.setAppReviewCohorts(NamedEntityConverter.fromGraphList(source.getArray("appReviewCohorts")));
    target.setBellCenterCohort(NamedEntityConverter.fromGraph(source.getObject("bellCenterCohort")));
    target.setCurrentSeason(SeasonRangeConverter.fromGraph(source.getObject("currentSeason")));
    target.setMessages(ButtonBlockConverter.fromGraphList(source.getArray("messages")));
    target.setTicketsFaqUrl(source.getString("ticketsFaqUrl"));
    // Defaults are applied only after every field has been set from the source.
    target.applyDefaults();
    return target;
  }
}
