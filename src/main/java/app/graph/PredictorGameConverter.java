/*
 * Converts predictor game data to and from JSON-like objects built by the configured storage
 * factory. Home and away teams go through GraphVoteMapper, player votes through VoteConverter's
 * list methods, and the flag and counts are written directly. Reading a non-null object always
 * produces a PredictorStatisticsCard as the PredictorGame2 implementation.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PredictorGameConverter extends BodyOperation {
	public static JsonObject toGraph(PredictorGame2 thrift) {
		return populateGraph(thrift, ScratchConfiguration.getStorageFactory().createObject());
	}
	public static JsonObject populateGraph(PredictorGame2 thrift, MapWriter json) {
		Preconditions.checkNotNull(json);
		// A null game returns null rather than the json passed in.
		if (thrift==null)
			return null;
		json.putObject("awayTeam", GraphVoteMapper.toGraphVote(thrift.getAwayTeam()));
		json.putObject("homeTeam", GraphVoteMapper.toGraphVote(thrift.getHomeTeam()));
		json.putBoolean("isOpen", thrift.getIsOpen());
		// Player votes are written as an array built by VoteConverter.toGraphList.
		json.putArray("playersVotes", VoteConverter.toGraphList(thrift.getPlayersVotes()));
		json.putNumber("predictorGameId", thrift.getPredictorGameId());
		json.putNumber("totalParticipations", thrift.getTotalParticipations());
		return json;
	}	
	public static PredictorGame2 fromGraph(JsonObject json) {
		if (json==null)
			return null;
		// The concrete result is a PredictorStatisticsCard, whatever type was written out.
		PredictorStatisticsCard thrift = new PredictorStatisticsCard();
		thrift.setAwayTeam(GraphVoteMapper.fromGraphVote(json.getObject("awayTeam")));
		thrift.setHomeTeam(GraphVoteMapper.fromGraphVote(json.getObject("homeTeam")));
		thrift.setIsOpen(json.getBoolean("isOpen"));
		thrift.setPlayersVotes(VoteConverter.fromGraphList(json.getArray("playersVotes")));
		thrift.setPredictorGameId(json.getNumber("predictorGameId"));
		thrift.setTotalParticipations(json.getNumber("totalParticipations"));
		// Defaults are applied only after every field has been set.
		thrift.applyDefaults();
		return thrift;	
	}
	
}
