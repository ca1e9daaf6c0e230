/*
 * Converts a ContentCard to and from a JSON object keyed by field name. fillGraph writes each card
 * field into a map the caller supplies, and toGraph does the same into a new object from the
 * configured storage factory. fromGraph reads the same keys back into a NewsFeedItem, so the key
 * strings in both directions must stay identical for a round trip to keep every field.
 */
package app.graph;

import app.util.Preconditions;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.lists.ListCodec;

public abstract class CardGraphMapper extends BodyOperation {

	/**
	 * A new empty object is created before the card is checked, and fillGraph then returns null
	 * for a null card, so a null card yields null rather than an empty object.
	 */
	public static JsonObject toGraph(final ContentCard card) {
		return fillGraph(card, ScratchConfiguration.getStorageFactory().createObject());
	}

	public static JsonObject fillGraph(final ContentCard card, final MapWriter map) {
		// The map is checked before the card, so a null map throws even when the card is null.
		Preconditions.requireNonNull(map);
		if (card == null) return null;

		map.putObject("button", ButtonMapper.toMap(card.getButton()));
		// getCardSize and getContentType are dereferenced with no null check, so a card must have
		// both set before it is mapped.
		map.putString("cardSize", card.getCardSize().getKey());
		map.putString("contentType", card.getContentType().getKey());
		map.putString("detailsBannerImageUrl", card.getDetailsBannerImageUrl());
		map.putObject("detailsButton", ButtonMapper.toMap(card.getDetailsButton()));
		map.putString("detailsContent", card.getDetailsContent());
		map.putString("id", card.getId());
		map.putString("imageUrl", card.getImageUrl());
		map.putArray("imageUrls", ListCodec.toArray(card.getImageUrls()));
		map.putString("logoUrl", card.getLogoUrl());
		map.putString("message", card.getMessage());
		map.putString("title", card.getTitle());
		map.putString("trackingId", card.getTrackingId());

		return map;
	}

	public static ContentCard fromGraph(final JsonObject json) {
		if (json == null) return null;

		final NewsFeedItem card = new NewsFeedItem();

		card.setButton(ButtonMapper.readFrom(json.optObject("button")));
		card.setCardSize(EnumLookup.fromKey(json.getString("cardSize"), GraphSize.values(), null));
		card.setContentType(EnumLookup.fromKey(json.getString("contentType"), NewsContentType.values(), null));
		card.setDetailsBannerImageUrl(json.optString("detailsBannerImageUrl"));
		card.setDetailsButton(ButtonMapper.readFrom(json.optObject("detailsButton")));
		card.setDetailsContent(json.optString("detailsContent"));
		card.setId(json.optString("id"));
		card.setImageUrl(json.optString("imageUrl"));
		card.setImageUrls(ListCodec.fromArray(json.optArray("imageUrls")));
		card.setLogoUrl(json.optString("logoUrl"));
		card.setMessage(json.optString("message"));
		card.setTitle(json.optString("title"));
		card.setTrackingId(json.optString("trackingId"));

		// This runs after every setter, so it works on the values just read from the JSON rather
		// than on the new item's initial state.
		card.applyDefaults();
		return card;
	}
}
