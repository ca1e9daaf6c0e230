/*
 * Declares the five field keys of TeamScorePageModel and registers them with DirtyTrackedModel for
 * one model. Each key names the property, its getter and setter as strings, and the value class,
 * which must match the cast in the model's matching getter.
 */
package app.ui.scoring;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;
import tabs.TabsView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TeamScoreProperties extends DirtyTrackedModel {

    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey homeTeamLogo = new NamedFieldKey("homeTeamLogo", "getHomeTeamLogo", "setHomeTeamLogo", ImageSource.class);
    public static final NamedFieldKey homeTeamScorePicker = new NamedFieldKey("homeTeamScorePicker", "getHomeTeamScorePicker", "setHomeTeamScorePicker", TabsView.class);
    public static final NamedFieldKey awayTeamLogo = new NamedFieldKey("awayTeamLogo", "getAwayTeamLogo", "setAwayTeamLogo", ImageSource.class);
    public static final NamedFieldKey awayTeamScorePicker = new NamedFieldKey("awayTeamScorePicker", "getAwayTeamScorePicker", "setAwayTeamScorePicker", TabsView.class);

    /**
     * Fixed at five keys and unmodifiable, so this is always the order the superclass receives.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            homeTeamLogo,
            homeTeamScorePicker,
            awayTeamLogo,
            awayTeamScorePicker
    ));

    /**
     * Both batching flags are forwarded to the superclass unchanged.
     */
    public TeamScoreProperties(TeamScorePageModel model, boolean batchChildPropertyChanges,
                               boolean batchPropertyChanges) {
        super(model, batchChildPropertyChanges, batchPropertyChanges, propertyFields);
    }

}
