/*
 * Maps ButtonBlock values to and from JSON, both one at a time and as lists. fromGraphNode reads
 * "button" through ActionTextMapper, plus the "id" and "text" strings, into a
 * GraphSettingsMessage, and fromGraphList applies it to each element of a DataList. The other
 * direction mirrors this: toGraphList converts each element with toGraphNode, which takes a new
 * object from the storage factory and lets fillGraph write the three keys.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.json.DataList;
import app.json.JsonObject;
import app.json.MapWriter;
import app.json.DataListBuilder;
import app.util.Preconditions;

public abstract class ButtonBlockConverter extends BodyOperation {

    /**
     * A null list gives null rather than an empty list. Each element keeps its position, so a null
     * element becomes a null entry, because fromGraphNode returns null for null.
     */
    public static List fromGraphList(DataList list) {
        if (list == null) {
            return null;
        }

        List returnList = new ArrayList<>(0);
        for (int $$depth$$ = 0; $$depth$$ < list.size(); $$depth$$++) {
            ButtonBlock object = fromGraphNode(list.get($$depth$$));
            returnList.add(object);
        }

        // Wraps the result so callers cannot add, remove or replace entries.
        return Collections.unmodifiableList(returnList);
    }

    public static ButtonBlock fromGraphNode(JsonObject content) {
        if (content == null) {
            return null;
        }

        GraphSettingsMessage object = new GraphSettingsMessage();
        object.setButton(ActionTextMapper.fromMap(content.optJsonObject("button")));
        object.setId(content.optString("id"));
        object.setText(content.optString("text"));
        object.applyDefaults();
        return object;
    }

    public static DataList toGraphList(List contentList) {
        if (contentList == null) {
            return null;
        }

        DataListBuilder mapList = ScratchConfiguration.getStorageFactory().createArray();
        for (int $$depth$$ = 0; $$depth$$ < contentList.size(); $$depth$$++) {
            // Each element is cast to ButtonBlock, so a list holding any other type fails with
            // ClassCastException.
            JsonObject mapObject = toGraphNode((ButtonBlock) contentList.get($$depth$$));
            mapList.add(mapObject);
        }

        return mapList;
    }

    public static JsonObject toGraphNode(ButtonBlock content) {
        return fillGraph(
            content,
            ScratchConfiguration.getStorageFactory().createObject()
        );
    }

    public static JsonObject fillGraph(ButtonBlock content, MapWriter builder) {
        Preconditions.checkNotNull(builder);
        if (content == null) {
            return null;
        }

        builder.putObject(
            "button",
            ActionTextMapper.toMap(content.getButton())
        );
        builder.putString("id", content.getId());
        builder.putString("text", content.getText());
        return builder;
    }

}
