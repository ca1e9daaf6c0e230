/*
 * Defines one NamedFieldKey per match summary property, each carrying the property name, its
 * getter and setter names and its value class. The full list goes to DirtyTrackedModel together
 * with an item and two flags.
 */
package app.scoreboard;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

/**
 * Instances are tied to a MatchSummaryItem only through the constructor below; the keys are static
 * and shared by every instance.
 */
public class MatchSummaryProperties extends DirtyTrackedModel {

    /** @noinspection unchecked*/
    public static final NamedFieldKey periodTitle = new NamedFieldKey("periodTitle", "getPeriodTitle", "setPeriodTitle", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey goalsTitle = new NamedFieldKey("goalsTitle", "getGoalsTitle", "setGoalsTitle", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey shotsTitle = new NamedFieldKey("shotsTitle", "getShotsTitle", "setShotsTitle", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey homeTeamName = new NamedFieldKey("homeTeamName", "getHomeTeamName", "setHomeTeamName", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey homeTeamLogo = new NamedFieldKey("homeTeamLogo", "getHomeTeamLogo", "setHomeTeamLogo", (Class) ImageSource.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey awayTeamName = new NamedFieldKey("awayTeamName", "getAwayTeamName", "setAwayTeamName", (Class) TextModel.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey awayTeamLogo = new NamedFieldKey("awayTeamLogo", "getAwayTeamLogo", "setAwayTeamLogo", (Class) ImageSource.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey periods = new NamedFieldKey("periods", "getPeriods", "setPeriods", (Class) List.class);
    /** @noinspection unchecked*/
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);
    /**
     * Declared after every key because static fields initialise in text order; placed earlier, the
     * list would capture nulls. The unmodifiable wrapper makes set, add and remove throw
     * UnsupportedOperationException.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
    		periodTitle, 
    		goalsTitle, 
    		shotsTitle, 
    		homeTeamName, 
    		homeTeamLogo, 
    		awayTeamName, 
    		awayTeamLogo, 
    		periods, 
    		isHidden 
		));
    		
   
    
	/**
	 * Passes the item, both flags and all nine keys up to DirtyTrackedModel, which decides what
	 * the flags switch on.
	 */
	public MatchSummaryProperties(MatchSummaryItem item, boolean registerCallbacks, boolean enableCValue) {
        super(item, registerCallbacks, enableCValue, propertyFields);
    }
}
