/*
 * Derives the identity-related values (id, goalie flag, short name, last name, number) from the
 * single GraphPlayer that each subclass supplies through getPlayer. The other stat getters of
 * PlayerStats are left to subclasses.
 */
package app.stats;

import app.graph.GraphPlayer;
import app.graph.PlayerPosition;

import sports.game.PlayerNameFormatter;

import util.StringUtils;

public abstract class PlayerStatsBase implements PlayerStats
{
    @Override
    public Boolean isGoalie() {
        return this.getPlayer().getPosition() == PlayerPosition.GOALIE;
    }
    
    @Override
    public String getShortName() {
        // Example: "Ann Marie Lee" splits into three parts and becomes "A. M. Lee". Empty parts
        // from repeated spaces fall to the else branch and append nothing, and the last part is
        // always kept whole.
        final String[] split = this.getPlayer().getName().split(" ");
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split.length; ++i) {
            final String s = split[i];
            // every name part but the last is shortened to its initial
            if (i < split.length - 1 && StringUtils.isNotEmpty(s)) {
                sb.append(s.charAt(0));
                sb.append(".");
                sb.append(" ");
            }
            else {
                sb.append(s);
            }
        }
        return sb.toString();
    }
    
    abstract GraphPlayer getPlayer();
    
    @Override
    public String getId() {
        return this.getPlayer().getId();
    }
    
    @Override
    public String getLastName() {
        return PlayerNameFormatter.getLastName(this.getPlayer());
    }
    
    @Override
    public String getNumber() {
        return PlayerNameFormatter.getNumberText(this.getPlayer());
    }
}
