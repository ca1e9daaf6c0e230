/*
 * Four game status values, each keyed by a string identical to its constant name.
 */
package app.graph;

import enums.KeyedEnum;

public enum StatusCode implements KeyedEnum {

	OK("OK"),

	POSTPONED("POSTPONED"),

	TO_BE_DETERMINED("TO_BE_DETERMINED"),

	UNKNOWN("UNKNOWN");

	private final String key;

	StatusCode(final String key) {
		this.key = key;
	}

	@Override
	public String getKey() {
		return key;
	}
}
