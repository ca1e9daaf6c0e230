/*
 * Maps standing sections to and from JSON-like objects built by the configured storage factory.
 * The team list is written through TeamConverter, and the section type is written as its enum key.
 * Reading looks the type up among Conference.values(). The list methods convert element by
 * element, in order, and reading returns an unmodifiable list.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.util.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TeamGroupConverter extends BodyOperation {
	public static DataList toGraphList(List thrift) {
		// A null list returns null, not an empty array.
		if (thrift==null)
			return null;
		DataListBuilder dataList = ScratchConfiguration.getStorageFactory().createArray();
		// This cast is unchecked, so any element that is not a StandingSection throws
		// ClassCastException when reached.
		for (StandingSection t : (List<StandingSection>) thrift)
			dataList.add(toGraph(t));
		return dataList;
	}
	public static JsonObject toGraph(StandingSection thrift) {
		return populateGraph(thrift, ScratchConfiguration.getStorageFactory().createObject());
	}
	public static JsonObject populateGraph(StandingSection thrift, MapWriter json) {
		Preconditions.checkNotNull(json);
		if (thrift==null)
			return null;
		json.putArray("teams", TeamConverter.toJsonList(thrift.getTeams()));
		// getType() is dereferenced here, so a section with no type throws NullPointerException.
		json.put("type", thrift.getType().getKey());
		return json;
	}	
	public static List fromGraphList(DataList asArray) {
		if (asArray == null)
			return null;
		List list = new ArrayList();
		for (int ii=0; ii<asArray.size(); ii++)
			list.add(fromGraph(asArray.get(ii)));
		// Returns an unmodifiable view over a fresh list, so callers cannot change its contents.
		return Collections.unmodifiableList(list);
	}
	public static StandingSection fromGraph(JsonObject json) {
		if (json==null)
			return null;
		StandingSection thrift = new StandingSection();
		thrift.setTeams(TeamConverter.fromJsonList(json.getArray("teams")));
		// The type key is looked up among Conference.values(), with null passed as the third
		// argument to EnumLookup.fromKey.
		thrift.setType(EnumLookup.fromKey(json.getString("type"), Conference.values(), null));
		thrift.applyDefaults();
		return thrift;	
	}
	
}
