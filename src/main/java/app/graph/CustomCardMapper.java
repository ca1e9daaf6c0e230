/*
 * Converts a custom news-dossier card to and from a JSON object. The button goes through
 * ButtonMapper, the content type is stored as its NewsContentType key, and id, image URL, message,
 * title and tracking id are plain strings. fill writes into a caller-supplied writer and toMap
 * supplies a new one from the storage factory. fromMap reads the same keys into a
 * GraphFeedNewsDossierCustomCard.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class CustomCardMapper extends BodyOperation {

	public static JsonObject toMap(final ContentCard2 binding) {
		return fill(binding, ScratchConfiguration.getStorageFactory().createObject());
	}

	public static JsonObject fill(final ContentCard2 binding, final MapWriter writer) {
		Preconditions.checkNotNull(writer);
		if (binding == null) {
			return null;
		}
		writer.putObject("button", ButtonMapper.toMap(binding.getButton()));
		writer.putString("contentType", binding.getContentType() == null ? null : binding.getContentType().getKey());
		writer.putString("id", binding.getId());
		writer.putString("imageUrl", binding.getImageUrl());
		writer.putString("message", binding.getMessage());
		writer.putString("title", binding.getTitle());
		writer.putString("trackingId", binding.getTrackingId());
		return writer;
	}

	public static ContentCard2 fromMap(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final GraphFeedNewsDossierCustomCard binding = new GraphFeedNewsDossierCustomCard();
		// Reading goes through ButtonMapper.readFrom while writing goes through
		// ButtonMapper.toMap; both act on the object stored under button.
		binding.setButton(ButtonMapper.readFrom(json.getObject("button")));
		binding.setContentType(
			EnumLookup.fromKey(json.getString("contentType"), NewsContentType.values(), null));
		binding.setId(json.getText("id"));
		binding.setImageUrl(json.getText("imageUrl"));
		binding.setMessage(json.getText("message"));
		binding.setTitle(json.getText("title"));
		binding.setTrackingId(json.getText("trackingId"));
		binding.applyDefaults();
		return binding;
	}
}
