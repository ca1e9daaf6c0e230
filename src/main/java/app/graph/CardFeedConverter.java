package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Unlike its sibling converters this class is concrete. It acts as the BodyOperation for CardList
 * bodies.
 */
public class CardFeedConverter extends BodyOperation {

    /**
     * One parser instance, shared by every call.
     */
    private static IsoDateParser isoDateParser = new IsoDateParser();

    /**
     * Returns the object representation of the given {@code CardList}, or {@code null} if it is {@code null}.
     *
     * @param source the instance to convert
     */
    public static JsonObject toGraph(CardList source) {
        MapWriter builder = ScratchConfiguration.getStorageFactory().createObject();
        return populateGraph(source, builder);
    }

    public static JsonObject populateGraph(CardList source, MapWriter writer) {
        Preconditions.requireNonNull(writer);
        if (source == null) {
            return null;
        }
        writer.putArray("cards", FeedMapper.toGraphList(source.getCards()));
        writer.putInteger("lastIndex", source.getLastIndex());
        // Written with putDate but read back through isoDateParser, so both formats must agree.
        writer.putDate("lastPublishedAt", source.getLastPublishedAt());
        return writer;
    }

    /**
     * Returns the {@code CardList} read from the given object, or {@code null} if it is {@code null}.
     *
     * @param source the instance to convert
     */
    public static CardList fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        FeedCards result = new FeedCards();
        result.setCards(FeedMapper.fromGraphList(source.getArray("cards")));
        result.setLastIndex(source.getInteger("lastIndex"));
        result.setLastPublishedAt(isoDateParser.readIsoDate(source, "lastPublishedAt"));
        result.applyDefaults();
        return result;
    }

    @Override
    public String serializeBody(Object body) {
        // body must be a CardList, otherwise the cast throws ClassCastException.
        return toGraphString((CardList) body);
    }

    @Override
    public CardList parse(JsonReader value) {
        // A null object from the reader gives a null CardList.
        return fromGraph(value.readObject());
    }

    public String toGraphString(CardList value) {
        // toGraph returns null for a null value, so a null CardList throws NullPointerException
        // here.
        return toGraph(value).toString();
    }
}
