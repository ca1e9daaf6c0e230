/*
 * Declares one named key per event row property, each pairing the property name with its getter
 * name, setter name and value type. It passes the full key list to the DirtyTrackedModel base,
 * together with the row model and two flags.
 */
package app.eventcard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

/**
 * Property model class for {@link EventItemBase} instances.
 */
public class EventItemProperties extends DirtyTrackedModel {

   public static final NamedFieldKey date = new NamedFieldKey("date", "getDate", "setDate", TextModel.class);
   public static final NamedFieldKey time = new NamedFieldKey("time", "getTime", "setTime", TextModel.class);
   public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
   public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
   public static final NamedFieldKey subtitle = new NamedFieldKey("subtitle", "getSubtitle", "setSubtitle", TextModel.class);
   public static final NamedFieldKey ticketsButton = new NamedFieldKey("ticketsButton", "getTicketsButton", "setTicketsButton", ButtonViewModel.class);
   public static final NamedFieldKey promotions = new NamedFieldKey("promotions", "getPromotions", "setPromotions", List.class);
   public static final NamedFieldKey ticketingId = new NamedFieldKey("ticketingId", "getTicketingId", "setTicketingId", String.class);
   /**
    * The getter name is isHidden, not getIsHidden, matching a boolean-style accessor.
    */
   public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

   /**
    * All nine keys in a fixed order. The list is unmodifiable, so a new property needs its own key
    * declared above and added here.
    */
   public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(EventItemProperties.date, EventItemProperties.time, EventItemProperties.image, EventItemProperties.title, 
                                                                               EventItemProperties.subtitle, EventItemProperties.ticketsButton, EventItemProperties.promotions, EventItemProperties.ticketingId, 
                                                                               EventItemProperties.isHidden));
   /**
    * sync and strict are passed through unchanged; DirtyTrackedModel decides what they do.
    */
   public EventItemProperties(final EventItemBase model, boolean sync, boolean strict) {
      super(model, sync, strict, propertyFields);
   }
}
