/*
 * Declares the eight field keys of a sponsor card, each with a property name, getter and setter
 * names and a value class, and hands them as one unmodifiable list to DirtyTrackedModel.
 */
package app.card2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ColoredItem;
import app.button.ImageSource;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SponsorCardProperties extends DirtyTrackedModel {
   /**
    * The raw Class step allows the unchecked cast to Class<Object>, which a direct cast from a
    * concrete class literal will not compile.
    */
   public static final NamedFieldKey club1909Points = new NamedFieldKey("club1909Points", "getClub1909Points", "setClub1909Points", (Class<Object>) (Class) PointsViewState.class);
   public static final NamedFieldKey info = new NamedFieldKey("info", "getInfo", "setInfo", (Class<Object>) (Class) ButtonViewModel.class);
   public static final NamedFieldKey titleLogo = new NamedFieldKey("titleLogo", "getTitleLogo", "setTitleLogo", (Class<Object>) (Class) ImageSource.class);
   public static final NamedFieldKey sponsorLabel = new NamedFieldKey("sponsorLabel", "getSponsorLabel", "setSponsorLabel", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey sponsorImage = new NamedFieldKey("sponsorImage", "getSponsorImage", "setSponsorImage", (Class<Object>) (Class) ImageSource.class);
   public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", (Class<Object>) (Class) TextModel.class);
   public static final NamedFieldKey startButton = new NamedFieldKey("startButton", "getStartButton", "setStartButton", (Class<Object>) (Class) ColoredItem.class);
   public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
   /**
    * This list must stay after the keys, since static initializers run in textual order and an
    * earlier list would hold nulls. A new key belongs here too, because only this list reaches the
    * base class.
    */
   public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
           club1909Points,
           info,
           titleLogo,
           sponsorLabel,
           sponsorImage,
           description,
           startButton,
           isHidden
   ));

   /**
    * dirty and tracked pass straight to DirtyTrackedModel together with the key list.
    */
   public SponsorCardProperties(SponsorCardModel model, boolean dirty, boolean tracked) {
      super(model, dirty, tracked, propertyFields);
   }
}
