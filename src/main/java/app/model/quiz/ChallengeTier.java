/*
 * Membership tiers shown on cards, in declaration order from FREE to PLATINUM.
 */
package app.model.quiz;

public enum ChallengeTier {
    FREE, CLASSIC, BRONZE, SILVER, GOLD, PLATINUM
}
