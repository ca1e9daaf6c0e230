/*
 * Enumerates graph content kinds; each constant stores a string key equal to its own name and
 * returns it from getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum GraphContentType implements KeyedEnum {

	ODD("ODD"),

	PHOTO("PHOTO"),

	PREDICTION("PREDICTION"),

	ROSTER("ROSTER"),

	TRIVIA("TRIVIA"),
	;


	private final String key;

	GraphContentType(
			String key
			) {
		this.key = key;
	}

	@Override
	public String getKey() {
		return this.key;
	}

}
