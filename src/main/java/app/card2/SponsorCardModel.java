/*
 * Backs a SponsorCard with one CallbackViewModel keyed by SponsorCardProperties. Unlike the pool
 * card, each getter reads the key of the same name. SponsorCardBuilder stages its setters in one
 * Transaction2 taken from the new model, then in build has applyDefaults fill isHidden and applies
 * the transaction. Data-binding callbacks go through a ScratchObservableBridge over the view
 * model's observable.
 */
package app.card2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ColoredItem;
import app.button.ImageSource;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class SponsorCardModel implements SponsorCard {

   /**
    * Every getter, observer, equals and hashCode goes through this one store.
    */
   private final CallbackViewModel viewModel = new CallbackViewModel();

   private ScratchObservableBridge callbackBridge;

   /**
    * Package-private, so instances outside app.card2 come from builder().
    */
   SponsorCardModel() {
      // viewModel is already initialized by its field initializer, so the bridge receives a
      // non-null observable.
      callbackBridge = new ScratchObservableBridge(this, getObservable());
   }

   public static SponsorCardBuilder builder() {
      return new SponsorCardBuilder();
   }

   public Object getProperty(FieldKey fieldKey) {
      // Untyped lookup; each getter's cast relies on the builder's typed setter having stored that
      // class.
      return viewModel.get(fieldKey);
   }

   public SCRATCHObservable getObservable() {
      return viewModel.observable();
   }

   @Override
   public final void dispose() {
      viewModel.retain();
   }

   /**
    * Synchronized together with cancel, so the two never overlap on one model. The builder calls
    * it exactly once.
    */
   public synchronized Transaction2 getProperties() {
      return viewModel.beginTransaction();
   }

   @Override
   public PointsViewState getClub1909Points() {
      return (PointsViewState)getProperty(SponsorCardProperties.club1909Points);
   }

   @Override
   public TextModel getSponsorLabel() {
      return (TextModel)getProperty(SponsorCardProperties.sponsorLabel);
   }

   @Override
   public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
      // The bridge, not this class, holds the registered callbacks.
      callbackBridge.addOnPropertyChangedCallback(onPropertyChangedCallback);
   }

   @Override
   public SCRATCHObservable observe(FieldKey fieldKey) {
      return viewModel.observe(fieldKey);
   }

   @Override
   public synchronized void cancel() {
      viewModel.cancel();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // instanceof rejects null, so equals(null) is false before any cast.
      if (!(other instanceof SponsorCardModel)) {
         return false;
      }
      SponsorCardModel sponsorCardModel = (SponsorCardModel)other;
      // Equality is delegated to the view models, and hashCode uses the same object, so the pair
      // stays consistent.
      return viewModel.equals(sponsorCardModel.viewModel);
   }

   @Override
   public TextModel getDescription() {
      return (TextModel)getProperty(SponsorCardProperties.description);
   }

   @Override
   public int hashCode() {
      return viewModel.hashCode();
   }

   @Override
   public ButtonViewModel getInfo() {
      return (ButtonViewModel)getProperty(SponsorCardProperties.info);
   }

   /**
    * A value already put under isHidden is left alone, because only a null lookup triggers the
    * default. With no isHidden setter on the builder, built cards always get this value.
    */
   public void applyDefaults(Transaction2 transaction) {
      NamedFieldKey namedFieldKey = SponsorCardProperties.isHidden;
      if (transaction.get(namedFieldKey) == null) {
         // The stored value is the result BooleanValueReader reads from a one-entry map holding
         // Boolean.FALSE under "value".
         Map valueMap = MapBuilder.create().put("value", Boolean.FALSE).build();
         transaction.put(namedFieldKey, new BooleanValueReader().readBoolean(Boolean.class, valueMap));
      }
   }

   @Override
   public final void destroy() {
      viewModel.release();
   }

   @Override
   public ColoredItem getStartButton() {
      return (ColoredItem)getProperty(SponsorCardProperties.startButton);
   }

   @Override
   public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
      callbackBridge.removeOnPropertyChangedCallback(onPropertyChangedCallback);
   }

   @Override
   public Boolean isHidden() {
      // Holds whatever applyDefaults stored, since nothing else in this file writes isHidden.
      return (Boolean)getProperty(SponsorCardProperties.isHidden);
   }

   @Override
   public ImageSource getSponsorImage() {
      return (ImageSource)getProperty(SponsorCardProperties.sponsorImage);
   }

   @Override
   public ImageSource getTitleLogo() {
      return (ImageSource)getProperty(SponsorCardProperties.titleLogo);
   }

   /**
    * Holds one model and one transaction, so repeated build calls return the same instance.
    */
   public static class SponsorCardBuilder {
      private final SponsorCardModel model;
      private final Transaction2 properties;

      SponsorCardBuilder() {
         model = new SponsorCardModel();
         properties = model.getProperties();
      }

      public SponsorCardModel build() {
         // Defaults are put before apply so they enter the model in the same transaction as the
         // setters' values.
         model.applyDefaults(properties);
         properties.apply();
         return model;
      }

      public SponsorCardBuilder setClub1909Points(PointsViewState pointsViewState) {
         properties.put(SponsorCardProperties.club1909Points, pointsViewState);
         return this;
      }

      public SponsorCardBuilder setDescription(TextModel textModel) {
         properties.put(SponsorCardProperties.description, textModel);
         return this;
      }

      public SponsorCardBuilder setInfo(ButtonViewModel buttonViewModel) {
         properties.put(SponsorCardProperties.info, buttonViewModel);
         return this;
      }

      public SponsorCardBuilder setSponsorImage(ImageSource imageSource) {
         properties.put(SponsorCardProperties.sponsorImage, imageSource);
         return this;
      }

      public SponsorCardBuilder setSponsorLabel(TextModel textModel) {
         properties.put(SponsorCardProperties.sponsorLabel, textModel);
         return this;
      }

      public SponsorCardBuilder setStartButton(ColoredItem coloredItem) {
         properties.put(SponsorCardProperties.startButton, coloredItem);
         return this;
      }

      public SponsorCardBuilder setTitleLogo(ImageSource imageSource) {
         properties.put(SponsorCardProperties.titleLogo, imageSource);
         return this;
      }
   }
}
