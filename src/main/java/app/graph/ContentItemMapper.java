/*
 * Converts feed content items to and from JSON, with one key per item field. Each nested part
 * (article, custom card, dossier article, dossier custom card, dossier video, game, predictor
 * statistics, video) is handled by its own mapper. The tracking id is a plain string and the type
 * is stored as its enum key. toList and fromList apply the per-item methods to each element in
 * order, and fromMap always builds a GraphFeedCardItem.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ContentItemMapper extends BodyOperation {

	public static DataList toList(final List dto) {
		if (dto == null) {
			return null;
		}
		final DataListBuilder list = ScratchConfiguration.getStorageFactory().createArray();
		// The raw list is cast to ContentItem3 elements. A null element goes through toMap and
		// comes back null, so three items with one null give three entries in the same order.
		for (final ContentItem3 binding : (List<ContentItem3>) dto) {
			list.add(toMap(binding));
		}
		return list;
	}

	public static JsonObject toMap(final ContentItem3 binding) {
		return fill(binding, ScratchConfiguration.getStorageFactory().createObject());
	}

	public static JsonObject fill(final ContentItem3 binding, final MapWriter writer) {
		Preconditions.checkNotNull(writer);
		if (binding == null) {
			return null;
		}
		writer.putObject("article", ArticleMapper.toMap(binding.getArticle()));
		writer.putObject("custom", CardGraphMapper.toGraph(binding.getCustom()));
		writer.putObject("dossierArticle", GraphStoryConverter.toGraphObject(binding.getDossierArticle()));
		writer.putObject("dossierCustomCard", CustomCardMapper.toMap(binding.getDossierCustomCard()));
		writer.putObject("dossierVideo", VideoMapper.toGraph(binding.getDossierVideo()));
		writer.putObject("game", GameConverter.toMap(binding.getGame()));
		writer.putObject("predictorStatistics", GameCardMapper.toMap(binding.getPredictorStatistics()));
		writer.putString("trackingId", binding.getTrackingId());
		// A null type is written as a null string rather than skipped. Otherwise its key is
		// written, which is the form fromMap looks up in ContentType.values().
		writer.putString("type", binding.getType() != null ? binding.getType().getKey() : null);
		writer.putObject("video", VideoConverter.toGraph(binding.getVideo()));
		return writer;
	}

	public static List fromList(final DataList list) {
		if (list == null) {
			return null;
		}
		final List dto = new ArrayList<>();
		for (int i = 0; i < list.size(); ++i) {
			dto.add(fromMap(list.get(i)));
		}
		// The result is read-only, so callers cannot add or remove items. A null entry in the
		// input stays null at the same index.
		return Collections.unmodifiableList(dto);
	}

	public static ContentItem3 fromMap(final JsonObject json) {
		if (json == null) {
			return null;
		}
		final GraphFeedCardItem binding = new GraphFeedCardItem();
		binding.setArticle(ArticleMapper.fromMap(json.getObject("article")));
		binding.setCustom(CardGraphMapper.fromGraph(json.getObject("custom")));
		binding.setDossierArticle(GraphStoryConverter.fromGraphObject(json.getObject("dossierArticle")));
		binding.setDossierCustomCard(CustomCardMapper.fromMap(json.getObject("dossierCustomCard")));
		binding.setDossierVideo(VideoMapper.fromGraph(json.getObject("dossierVideo")));
		binding.setGame(GameConverter.fromMap(json.getObject("game")));
		binding.setPredictorStatistics(GameCardMapper.fromMap(json.getObject("predictorStatistics")));
		binding.setTrackingId(json.getText("trackingId"));
		binding.setType(EnumLookup.fromKey(json.getString("type"), ContentType.values(), null));
		binding.setVideo(VideoConverter.fromGraph(json.getObject("video")));
		binding.applyDefaults();
		return binding;
	}
}
