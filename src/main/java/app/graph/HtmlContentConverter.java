/*
 * Converts HTML content to and from JSON-like objects built by the configured storage factory,
 * carrying only the html string.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class HtmlContentConverter extends BodyOperation {
	public static JsonObject toGraph(HtmlContent thrift) {
		return populateGraph(thrift, ScratchConfiguration.getStorageFactory().createObject());
	}
	public static JsonObject populateGraph(HtmlContent thrift, MapWriter json) {
		Preconditions.checkNotNull(json);
		// A null source returns null, not the json that was passed in.
		if (thrift==null)
			return null;
		json.put("html", thrift.getHtml());
		return json;
	}	
	/**
	 * A null json gives null. Otherwise it returns a TwitterBlock.
	 */
	public static HtmlContent fromGraph(JsonObject json) {
		if (json==null)
			return null;
		TwitterBlock thrift = new TwitterBlock();
		// The html value is read with optString, and applyDefaults runs once it is set.
		thrift.setHtml(json.optString("html"));
		thrift.applyDefaults();
		return thrift;	
	}
	
}
