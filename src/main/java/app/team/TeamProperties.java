/*
 * Declares the four observable property keys of the team tab model and hands them to
 * DirtyTrackedModel for a TeamViewModelBase. The first three keys hold the roster, stats and
 * standings child view-models, and the fourth holds a status-bar darkness flag. TeamViewModelBase
 * reads and writes its children through these same key objects, so each object is the shared
 * identity of its value.
 */
package app.team;

import app.header.HeaderViewModel;
import app.roster.ContainerSection;
import app.standings3.StandingsHeaderViewModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TeamProperties extends DirtyTrackedModel {

    /**
     * Each key pairs a property name with getter and setter names and a value type. The raw double
     * cast lets a concrete class fill the Class<Object> parameter.
     */
    public static final NamedFieldKey rosterViewModel = new NamedFieldKey(
            "rosterViewModel",
            "getRosterViewModel",
            "setRosterViewModel",
        (Class<Object>) (Class) ContainerSection.class
    );
    public static final NamedFieldKey statsViewModel = new NamedFieldKey(
            "statsViewModel",
            "getStatsViewModel",
            "setStatsViewModel",
        (Class<Object>) (Class) HeaderViewModel.class
    );
    public static final NamedFieldKey standingsViewModel = new NamedFieldKey(
            "standingsViewModel",
            "getStandingsViewModel",
            "setStandingsViewModel",
        (Class<Object>) (Class) StandingsHeaderViewModel.class
    );
    public static final NamedFieldKey isStatusBarDark = new NamedFieldKey(
            "isStatusBarDark",
            "isStatusBarDark",
            "setIsStatusBarDark",
        (Class<Object>) (Class) Boolean.class
    );

    /**
     * The unmodifiable wrapper keeps the key set handed to the superclass from being changed
     * through this list.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
        Arrays.asList(
            rosterViewModel,
            statsViewModel,
            standingsViewModel,
            isStatusBarDark
        )
    );

    public TeamProperties(TeamViewModelBase model, boolean hasCallbacks, boolean remoteNotificationEnabled) {
        super(model, hasCallbacks, remoteNotificationEnabled, propertyFields);
    }
}
