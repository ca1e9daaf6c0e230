/*
 * Converts news articles in both directions between their object form and the JSON-style maps and
 * lists made by the configured storage factory. Writing runs toArray to toMap to fillMap, which
 * puts eleven keyed fields and hands the nested content blocks, image and tags to their own
 * mappers. Reading runs fromArray to fromMap, which fills a fresh GraphNewsArticle2 under the same
 * keys and then applies its defaults. A null input, whether a list or an element, comes back as
 * null.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.deeplink2.IsoDateParser;
import app.util.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ArticleConverter extends BodyOperation {
    /**
     * One parser instance is shared by every fromMap call and is used only to read publishedAt.
     */
    private static IsoDateParser timestampAdapter = new IsoDateParser();

    public static DataList toArray(List<GraphNewsArticle> news) {
        if (news == null) {
            return null;
        }

        DataListBuilder arrayB = ScratchConfiguration.getStorageFactory().createArray();
        // A null element in the list reaches fillMap, which returns null for it, so that null is
        // what gets added.
        for (GraphNewsArticle item : news) {
            arrayB.add(ArticleConverter.toMap(item));
        }
        return arrayB;
    }

    public static JsonObject toMap(GraphNewsArticle newsArticle) {
        return fillMap(newsArticle, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(GraphNewsArticle newsArticle, MapWriter mapToUse) {
        // The map is checked before the article, so a null map fails even when the article is
        // null.
        Preconditions.checkNotNull(mapToUse);
        if (newsArticle == null) {
            return null;
        }

        mapToUse.put("author", newsArticle.getAuthor());
        mapToUse.put("channel", newsArticle.getChannel());
        mapToUse.put("contentBlocks", ContentBlockMapper.toGraphList(newsArticle.getContentBlocks()));
        mapToUse.put("id", newsArticle.getId());
        mapToUse.put("image", ContentImageConverter.toGraphObject(newsArticle.getImage()));
        mapToUse.put("publishedAt", newsArticle.getPublishedAt());
        mapToUse.put("subtitle", newsArticle.getSubtitle());
        mapToUse.put("tags", PairMapper.toList(newsArticle.getTags()));
        mapToUse.put("title", newsArticle.getTitle());
        mapToUse.put("trackingId", newsArticle.getTrackingId());
        mapToUse.put("url", newsArticle.getUrl());

        return mapToUse;
    }

    public static List<GraphNewsArticle> fromArray(DataList body) {

        if (body == null) {
            return null;
        }

        List<GraphNewsArticle> GraphNewsResultList = new ArrayList<GraphNewsArticle>();

        for (int i = 0; i < body.size(); i++) {
            GraphNewsResultList.add(fromMap(body.get(i)));
        }

        // Callers get a read-only view, and a null entry in body becomes a null element here.
        return Collections.unmodifiableList(GraphNewsResultList);
    }

    public static GraphNewsArticle fromMap(JsonObject body) {

        if (body == null) {
            return null;
        }

        GraphNewsArticle2 graphNewsArticle2 = new GraphNewsArticle2();

        graphNewsArticle2.setAuthor(body.optString("author"));
        graphNewsArticle2.setChannel(body.optString("channel"));
        graphNewsArticle2.setContentBlocks(ContentBlockMapper.fromGraphList(body.getDataList("contentBlocks")));
        graphNewsArticle2.setId(body.optString("id"));
        graphNewsArticle2.setImage(ContentImageConverter.fromGraphObject(body.getJsonObject("image")));
        // Unlike the plain string fields, the date goes through the parser, which reads the key
        // from body itself.
        graphNewsArticle2.setPublishedAt(ArticleConverter.timestampAdapter.readIsoDate(body, "publishedAt"));
        graphNewsArticle2.setSubtitle(body.optString("subtitle"));
        graphNewsArticle2.setTags(PairMapper.fromList(body.getDataList("tags")));
        graphNewsArticle2.setTitle(body.optString("title"));
        graphNewsArticle2.setTrackingId(body.optString("trackingId"));
        graphNewsArticle2.setUrl(body.optString("url"));

        // Called last, after all eleven fields are set.
        graphNewsArticle2.applyDefaults();

        return graphNewsArticle2;
    }
}
