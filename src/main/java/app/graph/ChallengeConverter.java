/*
 * Converts challenge details to and from JSON-like objects built by the configured storage
 * factory, carrying the challenge type and the rules as two string keys. Reading a non-null object
 * always builds a ChallengeRules as the concrete ChallengeDetails.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ChallengeConverter extends BodyOperation {
	public static JsonObject toGraph(ChallengeDetails thrift) {
		return populateGraph(thrift, ScratchConfiguration.getStorageFactory().createObject());
	}
	public static JsonObject populateGraph(ChallengeDetails thrift, MapWriter json) {
		Preconditions.checkNotNull(json);
		// A null source returns null, not the json that was passed in and checked.
		if (thrift==null)
			return null;
		json.put("challengeType", thrift.getChallengeType());
		json.put("rules", thrift.getRules());
		return json;
	}	
	public static ChallengeDetails fromGraph(JsonObject json) {
		if (json==null)
			return null;
		// The concrete result is a ChallengeRules, whatever type was written out.
		ChallengeRules thrift = new ChallengeRules();
		thrift.setChallengeType(json.optString("challengeType"));
		thrift.setRules(json.optString("rules"));
		// applyDefaults runs after both setters, so it sees the values that were read.
		thrift.applyDefaults();
		return thrift;	
	}
	
}
