/*
 * Maps Goal objects to and from JSON-like objects made by the configured storage factory, one key
 * per field. Nested roster entries go through RosterEntryMapper and the team through
 * TeamConverter. Play strength is written as its enum key and read back with EnumLookup against
 * PlayStrength.values(). The list methods convert element by element, in order, through the
 * single-object methods.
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

public abstract class GoalConverter extends BodyOperation {
	public static DataList toGraphList(List thrift) {
		// A null list returns null, not an empty array.
		if (thrift==null)
			return null;
		DataListBuilder dataList = ScratchConfiguration.getStorageFactory().createArray();
		// This cast is unchecked, so an element that is not a Goal throws ClassCastException when
		// reached. For a null element, toGraph returns null, and that null is what gets added.
		for (Goal t : (List<Goal>) thrift)
			dataList.add(toGraph(t));
		return dataList;
	}
	public static JsonObject toGraph(Goal thrift) {
		return populateGraph(thrift, ScratchConfiguration.getStorageFactory().createObject());
	}
	public static JsonObject populateGraph(Goal thrift, MapWriter json) {
		Preconditions.checkNotNull(json);
		// A null goal returns null rather than the json passed in.
		if (thrift==null)
			return null;
		json.putBoolean("isEmptyNet", thrift.getIsEmptyNet());
		json.putBoolean("isPenaltyShot", thrift.getIsPenaltyShot());
		json.putNumber("period", thrift.getPeriod());
		// getPlayStrength() is dereferenced here, so a Goal with no play strength throws
		// NullPointerException.
		json.put("playStrength", thrift.getPlayStrength().getKey());
		// Scorer and both assists each go through RosterEntryMapper.toGraph on their own.
		json.putObject("primaryAssist", RosterEntryMapper.toGraph(thrift.getPrimaryAssist()));
		json.putNumber("scoreTimeInSeconds", thrift.getScoreTimeInSeconds());
		json.putObject("scorer", RosterEntryMapper.toGraph(thrift.getScorer()));
		json.putNumber("scorerCurrentGameGoalNumber", thrift.getScorerCurrentGameGoalNumber());
		json.putNumber("scorerSeasonGoalNumber", thrift.getScorerSeasonGoalNumber());
		json.putObject("secondaryAssist", RosterEntryMapper.toGraph(thrift.getSecondaryAssist()));
		json.putObject("team", TeamConverter.toJson(thrift.getTeam()));
		return json;
	}	
	public static List fromGraphList(DataList asArray) {
		if (asArray == null)
			return null;
		// Fills a new ArrayList by index and returns an unmodifiable view of it, so callers cannot
		// add or remove entries.
		List list = new ArrayList();
		for (int ii=0; ii<asArray.size(); ii++)
			list.add(fromGraph(asArray.get(ii)));
		return Collections.unmodifiableList(list);
	}
	public static Goal fromGraph(JsonObject json) {
		if (json==null)
			return null;
		Goal thrift = new Goal();
		thrift.setIsEmptyNet(json.getBoolean("isEmptyNet"));
		thrift.setIsPenaltyShot(json.getBoolean("isPenaltyShot"));
		thrift.setPeriod(json.getNumber("period"));
		// The stored key string is matched against PlayStrength.values(), with null passed as the
		// third argument to EnumLookup.fromKey.
		thrift.setPlayStrength(EnumLookup.fromKey(json.getString("playStrength"), PlayStrength.values(), null));
		thrift.setPrimaryAssist(RosterEntryMapper.fromGraph(json.getObject("primaryAssist")));
		thrift.setScoreTimeInSeconds(json.getNumber("scoreTimeInSeconds"));
		thrift.setScorer(RosterEntryMapper.fromGraph(json.getObject("scorer")));
		thrift.setScorerCurrentGameGoalNumber(json.getNumber("scorerCurrentGameGoalNumber"));
		thrift.setScorerSeasonGoalNumber(json.getNumber("scorerSeasonGoalNumber"));
		thrift.setSecondaryAssist(RosterEntryMapper.fromGraph(json.getObject("secondaryAssist")));
		thrift.setTeam(TeamConverter.fromJson(json.getObject("team")));
		// applyDefaults runs after every setter, so it sees the values that were read.
		thrift.applyDefaults();
		return thrift;	
	}
	
}
