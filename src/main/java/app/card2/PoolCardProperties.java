/*
 * Declares the field keys of a pool card and gathers all twelve in propertyFields for the
 * DirtyTrackedModel base. Each key gives a property name, getter and setter method names, and a
 * value class. PoolCardModel stores and reads its values under these keys.
 */
package app.card2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ColoredItem;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class PoolCardProperties extends DirtyTrackedModel {
   /**
    * The cast through the raw Class turns a concrete class literal into Class<Object>, which a
    * direct cast will not compile. It is unchecked and has no runtime effect.
    */
   public static final NamedFieldKey poolPoints = new NamedFieldKey("poolPoints", "getPoolPoints", "setPoolPoints", (Class<Object>) (Class) PointsViewState.class);
   public static final NamedFieldKey subTitlePart1 = new NamedFieldKey("subTitlePart1", "getSubTitlePart1", "setSubTitlePart1", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey subTitlePart2 = new NamedFieldKey("subTitlePart2", "getSubTitlePart2", "setSubTitlePart2", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey info = new NamedFieldKey("info", "getInfo", "setInfo", (Class<Object>) (Class) ButtonViewModel.class);
   public static final NamedFieldKey titleFirstPart = new NamedFieldKey("titleFirstPart", "getTitleFirstPart", "setTitleFirstPart", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey titleSecondPart = new NamedFieldKey("titleSecondPart", "getTitleSecondPart", "setTitleSecondPart", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey pointsCost = new NamedFieldKey("pointsCost", "getPointsCost", "setPointsCost", (Class<Object>) (Class) PointsViewState.class);
   public static final NamedFieldKey descriptionPart1 = new NamedFieldKey("descriptionPart1", "getDescriptionPart1", "setDescriptionPart1", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey descriptionPart2 = new NamedFieldKey("descriptionPart2", "getDescriptionPart2", "setDescriptionPart2", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey extraDescription = new NamedFieldKey("extraDescription", "getExtraDescription", "setExtraDescription", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey startButton = new NamedFieldKey("startButton", "getStartButton", "setStartButton", (Class<Object>) (Class) ColoredItem.class);
   /**
    * The getter name uses the boolean is-prefix, matching PoolCardModel.isHidden.
    */
   public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
   /**
    * This list must stay below the key declarations, because static fields initialize in textual
    * order and an earlier list would capture nulls. A new key must also be added here, since only
    * this list reaches the base class.
    */
   public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
           poolPoints,
           subTitlePart1,
           subTitlePart2,
           info,
           titleFirstPart,
           titleSecondPart,
           pointsCost,
           descriptionPart1,
           descriptionPart2,
           extraDescription,
           startButton,
           isHidden
   ));

   /**
    * dirty and tracked go straight to DirtyTrackedModel along with the full key list.
    */
   public PoolCardProperties(PoolCardModel model, boolean dirty, boolean tracked) {
      super(model, dirty, tracked, propertyFields);
   }
}
