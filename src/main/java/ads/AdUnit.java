/*
 * Read-only, observable view of an ad unit exposing its size and id.
 */
package ads;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

public interface AdUnit extends ViewModel2, Observable {

    AdSize getAdSize();
    String getAdUnitId();
}
