/*
 * Membership tiers whose key equals the constant's name, exposed through KeyedEnum.getKey so a
 * tier can be looked up by that string.
 */
package app.graph;

import enums.KeyedEnum;

public enum MembershipTier implements KeyedEnum {
    BRONZE("BRONZE"),
    FREEMIUM("FREEMIUM"),
    GOLD("GOLD"),
    PLATINUM("PLATINUM"),
    REGULAR("REGULAR"),
    SILVER("SILVER"),
    ;

    private MembershipTier(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    private final String key;
}
