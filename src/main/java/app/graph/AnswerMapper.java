package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class AnswerMapper extends BodyOperation {

    /**
     * Takes a raw List and casts each element to PollAnswer. A different element type throws
     * ClassCastException, and a null element is added as null.
     */
    public static DataList toArray(List source) {
        if (source == null) {
            return null;
        }

        DataListBuilder output = ScratchConfiguration.getStorageFactory().createArray();

        for (final PollAnswer m : (List<PollAnswer>)source) {
            output.add(toMap(m));
        }
        return output;
    }

    /**
     * Generates JsonObject from PollAnswer
     *
     * @param source the PollAnswer object
     * @return the generated JsonObject, or null if source is null
     */
    public static JsonObject toMap(PollAnswer source) {
        // Takes its writer from the storage factory on every call.
        return toMap (source, ScratchConfiguration.getStorageFactory().createObject());
    }
    /**
     * Writes PollAnswer into the given writer
     *
     * @param source the PollAnswer object
     * @param output the writer to fill
     * @return output, or null if source is null
     */
    public static JsonObject toMap(PollAnswer source,
            MapWriter output) {
        // Checked first, so a null writer throws even when source is null.
        Preconditions.requireNonNull(output);

        if (source == null) {
            return null;
        }
        // answeredTotal is written as an integer; the key must match the one fromMap reads.
        output.putInteger("answeredTotal", source.getAnsweredTotal());
        output.putString("id", source.getId());
        output.putString("label", source.getLabel());
        return output;
    }
    /**
     * Order is kept, and a null object in the array becomes a null entry.
     */
    public static List fromArray(DataList source) {
        if (source == null) {
            return null;
        }
        List output = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            output.add(fromMap(source.getObject(i)));
        }
        // Callers get a read-only list, so adding or removing elements throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(output);
    }

    /**
     * Transform the given JsonObject into a PollAnswer
     *
     * @param source the JsonObject object to read from
     * @return the generated PollAnswer, or null if source is null
     */
    public static PollAnswer fromMap(JsonObject source) {
        if (source == null) {
            return null;
        }
        PunctualChallengeQuestionAnswer output = new PunctualChallengeQuestionAnswer();
        output.setAnsweredTotal(source.getInteger("answeredTotal"));
        output.setId(source.getString("id"));
        output.setLabel(source.getString("label"));
        // Runs last, after answeredTotal, id and label are set.
        output.applyDefaults();
        return output;
    }

}
