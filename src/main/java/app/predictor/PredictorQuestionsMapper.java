/*
 * Maps a predictor game to and from a flat JSON payload. Scalar fields go under short keys such as
 * "nhl_team", "is_home" and "q1" to "q5", and the end time is written and read through a shared
 * DatePreferences. The nested sixth question and the player list are handed to
 * LockedQuestionMapper and PlayerMapper. Each field uses the same key in both directions.
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.prefs.dates.DatePreferences;
import app.util.Preconditions;

public abstract class PredictorQuestionsMapper extends BodyOperation {
   /**
    * A single static converter is shared by every call in both directions, so one instance handles
    * both writing and reading dates.
    */
   private static DatePreferences dateConverter = new DatePreferences();

   public PredictorQuestionsMapper() {
   }

   public static JsonObject toPayload(PredictorQuestions model) {
      return fillPayload(model, ScratchConfiguration.getStorageFactory().createObject());
   }

   public static JsonObject fillPayload(PredictorQuestions model, MapWriter toFill) {
      Preconditions.checkNotNull(toFill);
      if(model == null) {
         return null;
      } else {
         toFill.putInt("id", model.id());
         // putInteger takes the boxed team id, which may be null, while the game id uses putInt
         // for its primitive.
         toFill.putInteger("nhl_team_id", model.getNhlTeamId());
         toFill.putString("nhl_team", model.getTeam());
         toFill.putBoolean("open", model.open());
         toFill.putBoolean("is_home", model.isHome());
         dateConverter.putDate(toFill, "end_time", model.getEndTime());
         toFill.putString("title", model.getTitle());
         toFill.putString("q1", model.getQuestion1());
         toFill.putString("q2", model.getQuestion2());
         toFill.putString("q3", model.getQuestion3());
         toFill.putString("q4", model.getQuestion4());
         toFill.putString("q5", model.getQuestion5());
         // A null sixth question or player list becomes a null value under "q6" or "players",
         // since the nested mappers return null for null input.
         toFill.putObject("q6", LockedQuestionMapper.toPayload(model.getQuestion6()));
         toFill.putArray("players", PlayerMapper.toPayloadList(model.getPlayers()));
         return toFill;
      }
   }

   public static PredictorQuestions fromPayload(JsonObject payload) {
      if(payload == null) {
         return null;
      } else {
         PredictorQuestionsData result = new PredictorQuestionsData();
         result.setId(payload.getInt("id"));
         result.setNhlTeamId(payload.getInteger("nhl_team_id"));
         result.setTeam(payload.getString("nhl_team"));
         result.setOpen(payload.getBoolean("open"));
         result.setHome(payload.getBoolean("is_home"));
         result.setEndTime(dateConverter.getDate(payload, "end_time"));
         result.setTitle(payload.getString("title"));
         result.setQuestion1(payload.getString("q1"));
         result.setQuestion2(payload.getString("q2"));
         result.setQuestion3(payload.getString("q3"));
         result.setQuestion4(payload.getString("q4"));
         result.setQuestion5(payload.getString("q5"));
         result.setQuestion6(LockedQuestionMapper.fromPayload(payload.getObject("q6")));
         result.setPlayers(PlayerMapper.fromPayloadList(payload.getArray("players")));
         return result.build();
      }
   }
}
