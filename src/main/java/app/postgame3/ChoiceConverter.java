/*
 * Converts question choices between model objects and JSON, either one at a time or as whole
 * lists. Each choice maps to an object with "id" and "title". The list methods loop over the
 * elements and call the single-item methods, so a change to the key set belongs only in writeJson
 * and fromJson.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import app.util.Preconditions;

public abstract class ChoiceConverter extends BodyOperation {

    @Nullable
    public static DataList toJsonArray(@Nullable final List<PostGameQuestions.Question.Choice> choices) {
        // A null list yields null rather than an empty array; an empty list yields an empty array.
        if (choices == null) {
            return null;
        }
        final DataListBuilder results = ScratchConfiguration.getStorageFactory().createArray();

        Iterator<PostGameQuestions.Question.Choice> choiceIterator = choices.iterator();
        while (choiceIterator.hasNext()) {
            final PostGameQuestions.Question.Choice choice = choiceIterator.next();
            // Elements are added in iteration order. A null element makes toJson return null, and
            // that null result is what gets passed to addObject.
            results.addObject(toJson(choice));
        }
        return results;
    }

    @Nullable
    public static JsonObject toJson(@Nullable final PostGameQuestions.Question.Choice choice) {
        return writeJson(choice, ScratchConfiguration.getStorageFactory().createObject());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final PostGameQuestions.Question.Choice choice,
                                @NonNull final MapWriter json) {
        // This runs before the null test on choice, so a null writer throws even for a null
        // choice.
        Preconditions.checkNotNull(json);
        if (choice == null) {
            return null;
        }
        json.put("id", choice.id());
        json.put("title", choice.getTitle());
        return json;
    }

    @Nullable
    public static List<PostGameQuestions.Question.Choice> fromJsonArray(@Nullable final DataList jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        // Results keep the array's order and are returned wrapped as unmodifiable, so callers
        // cannot add or remove choices. A null element object becomes a null entry through
        // fromJson.
        final List<PostGameQuestions.Question.Choice> results = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            final JsonObject jsonObject = jsonArray.getObject(i);
            results.add(fromJson(jsonObject));
        }
        return Collections.unmodifiableList(results);
    }

    @Nullable
    public static PostGameQuestions.Question.Choice fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final ChoiceModel builder = new ChoiceModel();
        // The id goes through getInt into a primitive int. The title goes through getStringOrNull
        // into a setter that accepts null.
        builder.setId(json.getInt("id"));
        builder.setTitle(json.getStringOrNull("title"));
        return builder.complete();
    }
}
