/*
 * Converts a question set to and from JSON under the keys id, nhl_team_id, nhl_team, open,
 * is_home, end_time, title and questions. writeJson and fromJson use the same keys. A single
 * static DatePreferences handles end_time in both directions, and QuizQuestionConverter handles
 * the nested questions array. fromJson fills a new QuestionsModel field by field and returns it
 * through complete().
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.prefs.dates.DatePreferences;
import app.json.JsonObject;
import app.json.MapWriter;
import java.util.Date;
import app.util.Preconditions;

public abstract class QuestionsMapper extends BodyOperation {
    /**
     * A single static instance is shared by every writeJson and fromJson call.
     */
    private static DatePreferences dateAdapter = new DatePreferences();

    @Nullable
    public static JsonObject toJson(@Nullable final PostGameQuestions questions) {
        return writeJson(questions, ScratchConfiguration.getStorageFactory().createObject());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final PostGameQuestions questions, @NonNull final MapWriter json) {
        Preconditions.checkNotNull((Object)json);
        if (questions == null) {
            return null;
        }
        json.put("id", questions.id());
        // The team id is an Integer that may be null, and it is passed to put as is.
        json.put("nhl_team_id", questions.getNhlTeamId());
        json.put("nhl_team", questions.getTeamName());
        json.put("open", questions.open());
        json.put("is_home", questions.isHome());
        dateAdapter.putDate(json, "end_time", questions.getEndTime());
        json.put("title", questions.getTitle());
        json.putArray("questions", QuizQuestionConverter.toArray(questions.getQuestions()));
        return json;
    }

    @Nullable
    public static PostGameQuestions fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final QuestionsModel builder = new QuestionsModel();
        builder.setId(json.getInt("id"));
        // The team id is read through getInteger into the Integer-typed setter, unlike id, which
        // goes through getInt into an int.
        builder.setNhlTeamId(json.getInteger("nhl_team_id"));
        builder.setTeamName(json.getStringOrNull("nhl_team"));
        builder.setOpen(json.getBoolean("open"));
        builder.setHome(json.getBoolean("is_home"));
        // The date is read into a local and handed to setEndTime, which stores its own copy of any
        // non-null Date.
        final Date endTime = dateAdapter.getDate(json, "end_time");

        builder.setEndTime(endTime);
        builder.setTitle(json.getStringOrNull("title"));
        builder.setQuestions(QuizQuestionConverter.fromArray(json.getArray("questions")));
        return builder.complete();
    }

}
