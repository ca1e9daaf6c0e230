/*
 * Read side of a comparison section: title, two team names and a raw stats list.
 */
package app.peltevo;

import bindable.BindableModel;
import app.model.state.TextModel;

import java.util.List;

public interface ComparisonSection extends BindableModel {

    public TextModel getHomeTeamName();

    public TextModel getAwayTeamName();

    TextModel getTitle();

    List getStats();

}
