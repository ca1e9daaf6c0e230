/*
 * Declares the named keys for the feed's properties, each with a property name, a getter name, a
 * setter name and a value type, and hands their list to DirtyTrackedModel. BaseFeed reads values
 * by these keys and its builder writes by them.
 */
package app.feed2;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class FeedProperties extends DirtyTrackedModel {
   public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
   /**
    * Assigned in the static block below, which runs after all field initializers above it, so no
    * key in the list is null.
    */
   public static final List<? extends NamedFieldKey> propertyFields;
   public static final NamedFieldKey rendezVous = new NamedFieldKey("rendezVous", "getRendezVous", "setRendezVous", Jumbotron.class);
   public static final NamedFieldKey surprise = new NamedFieldKey("surprise", "getSurprise", "setSurprise", RendezvousViewModel.class);
   public static final NamedFieldKey survey = new NamedFieldKey("survey", "getSurvey", "setSurvey", QuizState.class);
   public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", FeedKind.class);

   static {
      // The list order is type, rendezVous, surprise, survey, isHidden; a new key must be added
      // here as well as declared.
      propertyFields = Collections.unmodifiableList(Arrays.asList(type, rendezVous, surprise, survey, isHidden));
   }

   public FeedProperties(BaseFeed model, boolean dirty, boolean shallowClone) {
      super(model, dirty, shallowClone, propertyFields);
   }
}
