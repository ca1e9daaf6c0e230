package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import enums.Enums;
import json.JsonObject;
import json.MapWriter;
import lists.ListCodec;
import util.Preconditions;

/**
 * Maps AudienceFilter to and from JsonObject; keys here must match those read in fromMap or values
 * are lost on a round trip.
 */
public abstract class GraphAudienceConverter extends BodyOperation {
  public static JsonObject toMap(AudienceFilter object) {
    MapWriter writer = ScratchConfiguration.getInstance().getDateProvider();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(AudienceFilter object, MapWriter writer) {
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    // Dereferenced without a null check: a null authenticationStatus, flagsFilterType or
    // ticketingStatus throws NullPointerException.
    writer.putString("authenticationStatus", object.getAuthenticationStatus().getKey());
    writer.putArray("cohorts", ListCodec.toDataList(object.getCohorts()));
    writer.putArray("cohortsExclude", ListCodec.toDataList(object.getCohortsExclude()));
    // The only enum field checked for null; a missing filter type is written as a null string.
    writer.putString("cohortsFilterType", object.getCohortsFilterType() == null ? null : object.getCohortsFilterType().getKey());
    writer.putArray("cohortsInclude", ListCodec.toDataList(object.getCohortsInclude()));
    writer.putArray("flags", ListCodec.toDataList(object.getFlags()));
    writer.putString("flagsFilterType", object.getFlagsFilterType().getKey());
    writer.putString("ticketingStatus", object.getTicketingStatus().getKey());
    return writer;
  }

  /**
   * A null adapter returns null; otherwise every field is set before applyDefaults runs.
   */
  public static AudienceFilter fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    UserTargetImpl result = new UserTargetImpl();
    // Each enum is looked up by its key string among the type's values(), with null as the last
    // argument.
    result.setAuthenticationStatus((Audience) Enums.parse(adapter.getString("authenticationStatus"), Audience.values(), null));
    result.setCohorts(ListCodec.fromDataList(adapter.getArray("cohorts")));
    result.setCohortsExclude(ListCodec.fromDataList(adapter.getArray("cohortsExclude")));
    result.setCohortsFilterType((InclusionMode) Enums.parse(adapter.getString("cohortsFilterType"), InclusionMode.values(), null));
    result.setCohortsInclude(ListCodec.fromDataList(adapter.getArray("cohortsInclude")));
    result.setFlags(ListCodec.fromDataList(adapter.getArray("flags")));
    result.setFlagsFilterType((FilterMode) Enums.parse(adapter.getString("flagsFilterType"), FilterMode.values(), null));
    result.setTicketingStatus((TicketFilter) Enums.parse(adapter.getString("ticketingStatus"), TicketFilter.values(), null));
    result.applyDefaults();
    return result;
  }
}
