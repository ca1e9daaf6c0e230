package app.stats2;

import app.stats.PlayerStats;

/**
 * Identity fields shared by all player stat rows, read straight from the wrapped Player2. The
 * player is not null-checked, so a null player fails on the first getter call.
 */
public abstract class PlayerSummaryBase implements PlayerStats {

    private final Player2 player;

    PlayerSummaryBase(final Player2 player) {
        this.player = player;
    }

    @Override
    public String getShortName() {
        return player.abbreviatedName();
    }

    @Override
    public Integer getAge() {
        return player.getAge();
    }

    @Override
    public String getHeightInFeet() {
        return player.getHeightInFeet();
    }

    @Override
    public String getId() {
        return player.getId();
    }

    @Override
    public String getLastName() {
        return player.getLastName();
    }

    /**
     * Yields "--" when the player has no number.
     */
    @Override
    public String getNumber() {
        return player.getNumberInString();
    }

    @Override
    public Integer getWeightInLbs() {
        return player.getWeightInLbs();
    }

}
