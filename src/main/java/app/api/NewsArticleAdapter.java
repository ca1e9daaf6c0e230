/*
 * Converts a news-article response to and from a JSON object that holds one nested articles
 * object. Writing maps the PagedFeed through PagedEntriesConverter.toMap into a writer from the
 * configured storage factory. Reading maps it back with PagedEntriesConverter.fromMap and then
 * validates the result. parse and serializeBody connect the BodyOperation entry points to these
 * static methods.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PagedEntriesConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class NewsArticleAdapter extends BodyOperation {
    public static JsonObject serialize(HasArticles fetchNewsArticleResponse) {
        return serializeInto(fetchNewsArticleResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasArticles fetchNewsArticleResponse, MapWriter writer) {
        // This check runs before the null-response return, so the writer check is never skipped.
        Preconditions.checkNotNull(writer);
        if (fetchNewsArticleResponse == null)
            return null;

        writer.putObject("articles", PagedEntriesConverter.toMap(fetchNewsArticleResponse.getArticles()));

        return writer;
    }

    public static HasArticles deserialize(JsonObject json) {
        if (json == null)
            return null;

        FetchNewsArticleResponse response = new FetchNewsArticleResponse();
        response.setArticles(PagedEntriesConverter.fromMap(json.getObject("articles")));

        // validate throws if the converted articles feed is null, so a parsed response always
        // carries articles.
        return response.build().validate();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((HasArticles)object);
    }

    @Override
    public HasArticles parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasArticles fetchNewsArticleResponse) {
        return serialize(fetchNewsArticleResponse).toString();
    }
}
