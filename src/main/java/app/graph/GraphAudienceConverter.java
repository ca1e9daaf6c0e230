/*
 * Converts audience targeting rules between AudienceFilter objects and JSON objects. Writing
 * stores each of the four enums by its key and the four lists through ListCodec. Reading builds a
 * UserTargetImpl and turns the lists back through ListCodec. It resolves each key against the
 * values of Audience, InclusionMode, FilterMode or TicketFilter, then calls applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.lists.ListCodec;
import app.util.Preconditions;

public abstract class GraphAudienceConverter extends BodyOperation {
  public static JsonObject toMap(AudienceFilter object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(AudienceFilter object, MapWriter writer) {
    // The writer must be non-null even when the object is null, because this check runs first.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    // authenticationStatus, flagsFilterType and ticketingStatus must be non-null here. Only
    // cohortsFilterType is guarded, and it is written as null when absent.
    writer.putString("authenticationStatus", object.getAuthenticationStatus().getKey());
    writer.putArray("cohorts", ListCodec.toArray(object.getCohorts()));
    writer.putArray("cohortsExclude", ListCodec.toArray(object.getCohortsExclude()));
    writer.putString("cohortsFilterType", object.getCohortsFilterType() == null ? null : object.getCohortsFilterType().getKey());
    writer.putArray("cohortsInclude", ListCodec.toArray(object.getCohortsInclude()));
    writer.putArray("flags", ListCodec.toArray(object.getFlags()));
    writer.putString("flagsFilterType", object.getFlagsFilterType().getKey());
    writer.putString("ticketingStatus", object.getTicketingStatus().getKey());
    return writer;
  }

  public static AudienceFilter fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    UserTargetImpl result = new UserTargetImpl();
    // Each enum is found from its stored key, so a value round-trips only while the key written by
    // getKey stays in step with the enum it is looked up in.
    result.setAuthenticationStatus(EnumLookup.fromKey(adapter.getString("authenticationStatus"), Audience.values(), null));
    result.setCohorts(ListCodec.fromArray(adapter.getArray("cohorts")));
    result.setCohortsExclude(ListCodec.fromArray(adapter.getArray("cohortsExclude")));
    result.setCohortsFilterType(EnumLookup.fromKey(adapter.getString("cohortsFilterType"), InclusionMode.values(), null));
    result.setCohortsInclude(ListCodec.fromArray(adapter.getArray("cohortsInclude")));
    result.setFlags(ListCodec.fromArray(adapter.getArray("flags")));
    result.setFlagsFilterType(EnumLookup.fromKey(adapter.getString("flagsFilterType"), FilterMode.values(), null));
    result.setTicketingStatus(EnumLookup.fromKey(adapter.getString("ticketingStatus"), TicketFilter.values(), null));
    result.applyDefaults();
    return result;
  }
}
