/*
 * Declares the six TeamStatsItem property keys, each with its name, accessor names and value
 * class. The constructor registers them all with DirtyTrackedModel.
 */
package app.scoreboard;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class TeamStatsProperties extends DirtyTrackedModel {

    /** @noinspection unchecked*/
    public static final NamedFieldKey awayTeamGoals = new NamedFieldKey("awayTeamGoals", "getAwayTeamGoals", "setAwayTeamGoals", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey awayTeamShots = new NamedFieldKey("awayTeamShots", "getAwayTeamShots", "setAwayTeamShots", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey homeTeamGoals = new NamedFieldKey("homeTeamGoals", "getHomeTeamGoals", "setHomeTeamGoals", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey homeTeamShots = new NamedFieldKey("homeTeamShots", "getHomeTeamShots", "setHomeTeamShots", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class) TextModel.class);
    /**
     * Must follow the key declarations, since static fields initialise in order and an earlier
     * list would hold nulls. The wrapper makes the list read-only, and its order differs from the
     * declaration order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
    		title, 
    		homeTeamGoals, 
    		homeTeamShots, 
    		awayTeamGoals, 
    		awayTeamShots, 
    		isHidden
		));
    
	public TeamStatsProperties(TeamStatsItem item, boolean registerCallbacks, boolean enableCValue) {
        // Hands the item, both flags and this shared key list to DirtyTrackedModel.
        super(item, registerCallbacks, enableCValue, propertyFields);
    }
}
