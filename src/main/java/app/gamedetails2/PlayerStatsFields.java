/*
 * Field keys for PlayerStatsModel, each naming a property with its getter, setter and value type,
 * plus the list of all four keys that DirtyTrackedModel receives.
 */
package app.gamedetails2;

import scratch.binding.DirtyTrackedModel;
import app.stats.PlayerStatsSummary;
import tabs.TabsView;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayerStatsFields extends DirtyTrackedModel {
   public static final NamedFieldKey<TextModel> title
      = new NamedFieldKey<TextModel>("title", "getTitle", "setTitle", TextModel.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   public static final NamedFieldKey<TabsView> teamPicker
      = new NamedFieldKey<TabsView>("teamPicker", "getTeamPicker", "setTeamPicker", TabsView.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   public static final NamedFieldKey<PlayerStatsSummary> skaterTable
      = new NamedFieldKey<PlayerStatsSummary>("skaterTable", "getSkaterTable", "setSkaterTable", PlayerStatsSummary.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   /**
    * The getter name is isHidden rather than getIsHidden, matching the Boolean accessor on the
    * model.
    */
   public static final NamedFieldKey<Boolean> isHidden
      = new NamedFieldKey<Boolean>("isHidden", "isHidden", "setIsHidden", Boolean.class); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

   /**
    * The list order is the order given to DirtyTrackedModel, and the list cannot be modified, so a
    * new property needs its key added here as well.
    */
   public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {
         title,
         teamPicker,
         skaterTable,
         isHidden
      }));

   public PlayerStatsFields(PlayerStatsModel object, boolean enableTracking, boolean enableObservable) {
      super(object, enableTracking, enableObservable, propertyFields);
   }
}
