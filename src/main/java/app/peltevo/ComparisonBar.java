/*
 * Read contract for one comparison bar: a label, per-side value text and colour, and the home
 * side's share, observable through androidx data-binding callbacks.
 */
package app.peltevo;

import androidx.databinding.Observable;

import color.Color2;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface ComparisonBar extends ViewModel2, Observable {
    Color2 getAwayColor(); /* Nullable */

    double getHomeSideRatio();

    TextModel getHomeValueLabel(); /* Nullable */

    TextModel getAwayValueLabel(); /* Nullable */

    TextModel getName(); /* Nullable */

    Color2 getHomeColor(); /* Nullable */

}
