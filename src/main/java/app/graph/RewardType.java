/*
 * Reward kinds as a keyed enum. The single constant's key equals its name, and getKey returns it.
 */
package app.graph;

import enums.KeyedEnum;

public enum RewardType implements KeyedEnum {
	VIDEO_REWARD ("VIDEO_REWARD")
	;

	//
	// *** Fields ***
	//
	private final String key;
	//
	// *** Constructors ***
	//
	private RewardType(String key) {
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
