/*
 * Promotion kinds as a keyed enum. Each constant carries a string key equal to its own name, which
 * getKey returns for lookup by key.
 */
package app.graph;

import enums.KeyedEnum;

public enum PromoType implements KeyedEnum {
	RENDEZ_VOUS_CLUB1909 ("RENDEZ_VOUS_CLUB1909")
	, SURPRISE ("SURPRISE")
	, SURVEY ("SURVEY")
	;

	//
	// *** Fields ***
	//
	private final String key;
	//
	// *** Constructors ***
	//
	private PromoType(String key) {
		// Each key is fixed once per constant, when the constant is constructed.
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
