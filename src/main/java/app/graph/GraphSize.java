/*
 * Three graph sizes, each keyed by a string equal to its constant name and returned by getKey.
 */
package app.graph;

import enums.KeyedEnum;

public enum GraphSize implements KeyedEnum {

	LARGE("LARGE"),

	MEDIUM("MEDIUM"),

	SMALL("SMALL"),
	;


	private final String key;

	GraphSize(
			String key
			) {
		this.key = key;
	}

	@Override
	public String getKey() {
		return this.key;
	}

}
