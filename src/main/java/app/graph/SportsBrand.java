/*
 * Brand identifiers as a keyed enum. Each constant's key string equals its name, and getKey
 * returns it.
 */
package app.graph;

import enums.KeyedEnum;

public enum SportsBrand implements KeyedEnum {
	BELL_CENTRE ("BELL_CENTRE")
	, DORDETRO ("DORDETRO")
	;

	//
	// *** Fields ***
	//
	private final String key;
	//
	// *** Constructors ***
	//
	private SportsBrand(String key) {
		this.key = key;
	}
	//
	// *** Implementation ***
	//
	/* (non-Javadoc)
	 * @see app.keyed.KeyedValue#getKey()
	 */
	@Override
	public String getKey() {
		return key;
	}
}
