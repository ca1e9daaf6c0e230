/*
 * Field keys for StatsContainerModel, each pairing a property name with its getter, setter and
 * value type, plus the unmodifiable list of all five keys that DirtyTrackedModel receives.
 */
package app.gamedetails2;

import ads.AdsHolder;
import scratch.binding.DirtyTrackedModel;
import app.peltevo.ComparisonSection;
import app.roster2.Goalies;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StatsContainerFields extends DirtyTrackedModel {
   public static final NamedFieldKey<ComparisonSection> comparativeStanding
      = new NamedFieldKey<ComparisonSection>("comparativeStanding", "getComparativeStanding", "setComparativeStanding", ComparisonSection.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   public static final NamedFieldKey<AdsHolder> ad
      = new NamedFieldKey<AdsHolder>("ad", "getAd", "setAd", AdsHolder.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   public static final NamedFieldKey<PlayerStats> playerStats
      = new NamedFieldKey<PlayerStats>("playerStats", "getPlayerStats", "setPlayerStats", PlayerStats.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   public static final NamedFieldKey<Goalies> goaliesStats
      = new NamedFieldKey<Goalies>("goaliesStats", "getGoaliesStats", "setGoaliesStats", Goalies.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   /**
    * The getter name is isHidden, matching the model's Boolean accessor.
    */
   public static final NamedFieldKey<Boolean> isHidden
      = new NamedFieldKey<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

   /**
    * The order here is the order DirtyTrackedModel is given; a new property needs its key added to
    * this list.
    */
   public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {
         comparativeStanding,
         ad,
         playerStats,
         goaliesStats,
         isHidden
      }));

   /**
    * Binds the keys to one model instance; both flags are passed unchanged to DirtyTrackedModel.
    */
   public StatsContainerFields(StatsContainerModel object, boolean enableTracking, boolean enableObservable) {
      super(object, enableTracking, enableObservable, propertyFields);
   }
}
