/*
 * Converts a GraphChallengeAnswer to and from a JSON object under the keys answer,
 * answerIsCorrect, answeredAt, challenge and id. The nested answer and challenge go through their
 * own mappers, and fromJson reads back exactly the keys that populateJson writes.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GraphParticipationConverter extends BodyOperation {
  /**
   * One parser shared by every call, used to read answeredAt as an ISO date.
   */
  private static IsoDateParser dateConverter = new IsoDateParser();

  public static JsonObject toJson(GraphChallengeAnswer source) {
    return populateJson(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateJson(GraphChallengeAnswer source, MapWriter map) {
    // The map is checked before the source, so a null map throws even when the source is null and
    // nothing would be written.
    Preconditions.checkNotNull( map );
    if ( source == null ) {
      return null;
    }

    map.putObject("answer", LabeledPlayerConverter.toMap( source.getAnswer() ) );
    map.putBoolean("answerIsCorrect", source.getAnswerIsCorrect() );
    map.putDate("answeredAt", source.getAnsweredAt() );
    map.putObject("challenge", PredictionMapper.toMap( source.getChallenge() ) );
    map.putString("id", source.getId() );
    return map;
  }

  public static GraphChallengeAnswer fromJson(JsonObject source){
    if ( source == null ){
       return null;
    }
    // The concrete class that receives the parsed values; callers get it back typed as
    // GraphChallengeAnswer.
    PredictionChallengeParticipation target = new PredictionChallengeParticipation();
    target.setAnswer( LabeledPlayerConverter.fromMap( source.getObject( "answer" ) ) );
    target.setAnswerIsCorrect( source.getBoolean( "answerIsCorrect" ) );
    target.setAnsweredAt( dateConverter.readIsoDate( source, "answeredAt" ) );
    target.setChallenge( PredictionMapper.fromMap( source.getObject( "challenge" ) ) );
    target.setId( source.getString( "id" ) );
    target.applyDefaults();
    return target;
  }

}
