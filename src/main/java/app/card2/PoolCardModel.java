/*
 * Holds a pool card's display values in one CallbackViewModel keyed by the PoolCardProperties
 * field keys, and serves them through the PunctualQuizView getters, each of which casts the value
 * stored under one key. Values are written through a Transaction2. PoolCardBuilder opens it when
 * it creates the model, each setter puts into it, and build fills the isHidden default and then
 * applies it. Android data-binding callbacks are routed through a ScratchObservableBridge built
 * over the view model's observable.
 */
package app.card2;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.Map;

import annotations.BooleanValueReader;
import app.button.ColoredItem;
import app.club.PointsViewState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import util.MapBuilder;
import app.viewmodel2.CallbackViewModel;
import app.viewmodel2.FieldKey;
import app.viewmodel2.NamedFieldKey;
import app.viewmodel2.Transaction2;
import scratch.binding.ScratchObservableBridge;

public class PoolCardModel implements PunctualQuizView {

   /**
    * The single store behind every getter, observer, equals and hashCode, so two models compare by
    * what viewModel.equals says rather than by identity.
    */
   private final CallbackViewModel viewModel = new CallbackViewModel();

   private ScratchObservableBridge callbackBridge;

   /**
    * Package-private, so code outside app.card2 obtains instances through builder().
    */
   PoolCardModel() {
      // The viewModel field initializer has already run when this body executes, so getObservable
      // hands the bridge a live observable rather than null.
      callbackBridge = new ScratchObservableBridge(this, getObservable());
   }

   public static PoolCardBuilder builder() {
      return new PoolCardBuilder();
   }

   @Override
   public TextModel getSubtitle() {
      // Getters here do not read the key with the matching name: getSubtitle reads
      // descriptionPart1. A caller filling the subtitle through the builder must therefore use
      // setDescriptionPart1.
      return (TextModel)getProperty(PoolCardProperties.descriptionPart1);
   }

   public Object getProperty(FieldKey fieldKey) {
      // Untyped lookup shared by all getters; the cast in each getter relies on the builder's
      // typed setter having stored a value of that class.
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
    * The builder calls this once and stages every setter's value in the returned transaction. It
    * is synchronized, as is cancel, so the two never run at the same time on one model.
    */
   public synchronized Transaction2 getProperties() {
      return viewModel.beginTransaction();
   }

   @Override
   public TextModel getTitleText() {
      // Filled by setExtraDescription on the builder.
      return (TextModel)getProperty(PoolCardProperties.extraDescription);
   }

   @Override
   public TextModel getDescriptionText() {
      // Filled by setTitleSecondPart on the builder.
      return (TextModel)getProperty(PoolCardProperties.titleSecondPart);
   }

   @Override
   public PointsViewState getHeaderIcon() {
      // Filled by setPoolPoints on the builder.
      return (PointsViewState)getProperty(PoolCardProperties.poolPoints);
   }

   @Override
   public TextModel getCloseText() {
      // Filled by setSubTitlePart1 on the builder.
      return (TextModel)getProperty(PoolCardProperties.subTitlePart1);
   }

   @Override
   public TextModel getStartButtonText() {
      // Filled by setTitleFirstPart on the builder.
      return (TextModel)getProperty(PoolCardProperties.titleFirstPart);
   }

   @Override
   public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
      // Callbacks are not kept in this class; the bridge holds them.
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
      // instanceof is false for null, so equals(null) returns false before the cast.
      if (!(other instanceof PoolCardModel)) {
         return false;
      }
      PoolCardModel poolCardModel = (PoolCardModel)other;
      // hashCode below delegates to the same view model, which keeps equals and hashCode
      // consistent.
      return viewModel.equals(poolCardModel.viewModel);
   }

   @Override
   public TextModel getWarningText() {
      // Filled by setSubTitlePart2 on the builder.
      return (TextModel)getProperty(PoolCardProperties.subTitlePart2);
   }

   @Override
   public int hashCode() {
      return viewModel.hashCode();
   }

   @Override
   public ButtonViewModel getBackButton() {
      // Filled by setInfo on the builder.
      return (ButtonViewModel)getProperty(PoolCardProperties.info);
   }

   /**
    * Only a null lookup triggers the default, so a value already put under isHidden in this
    * transaction is kept. The builder has no isHidden setter, so a built model always holds the
    * value written here.
    */
   public void applyDefaults(Transaction2 transaction) {
      NamedFieldKey namedFieldKey = PoolCardProperties.isHidden;
      if (transaction.get(namedFieldKey) == null) {
         // The stored value is whatever BooleanValueReader reads from this one-entry map holding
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
   public PointsViewState getHeaderBackgroundImage() {
      // Filled by setPointsCost on the builder.
      return (PointsViewState)getProperty(PoolCardProperties.pointsCost);
   }

   @Override
   public TextModel getPoweredByText() {
      // Filled by setDescriptionPart2 on the builder.
      return (TextModel)getProperty(PoolCardProperties.descriptionPart2);
   }

   @Override
   public ColoredItem getEventListener() {
      // Filled by setStartButton on the builder.
      return (ColoredItem)getProperty(PoolCardProperties.startButton);
   }

   @Override
   public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
      callbackBridge.removeOnPropertyChangedCallback(onPropertyChangedCallback);
   }

   @Override
   public Boolean isHidden() {
      return (Boolean)getProperty(PoolCardProperties.isHidden);
   }

   /**
    * Each builder holds one model and one transaction, so every call to build returns the same
    * model instance.
    */
   public static class PoolCardBuilder {
      private final PoolCardModel model;
      private final Transaction2 properties;

      PoolCardBuilder() {
         model = new PoolCardModel();
         properties = model.getProperties();
      }

      public PoolCardModel build() {
         // Defaults go in first so that apply carries them in along with the setters' values.
         model.applyDefaults(properties);
         properties.apply();
         return model;
      }

      public PoolCardBuilder setDescriptionPart1(TextModel textModel) {
         properties.put(PoolCardProperties.descriptionPart1, textModel);
         return this;
      }

      public PoolCardBuilder setDescriptionPart2(TextModel textModel) {
         properties.put(PoolCardProperties.descriptionPart2, textModel);
         return this;
      }

      public PoolCardBuilder setExtraDescription(TextModel textModel) {
         properties.put(PoolCardProperties.extraDescription, textModel);
         return this;
      }

      public PoolCardBuilder setInfo(ButtonViewModel buttonViewModel) {
         properties.put(PoolCardProperties.info, buttonViewModel);
         return this;
      }

      public PoolCardBuilder setPointsCost(PointsViewState pointsViewState) {
         properties.put(PoolCardProperties.pointsCost, pointsViewState);
         return this;
      }

      public PoolCardBuilder setPoolPoints(PointsViewState pointsViewState) {
         properties.put(PoolCardProperties.poolPoints, pointsViewState);
         return this;
      }

      public PoolCardBuilder setStartButton(ColoredItem coloredItem) {
         properties.put(PoolCardProperties.startButton, coloredItem);
         return this;
      }

      public PoolCardBuilder setSubTitlePart1(TextModel textModel) {
         properties.put(PoolCardProperties.subTitlePart1, textModel);
         return this;
      }

      public PoolCardBuilder setSubTitlePart2(TextModel textModel) {
         properties.put(PoolCardProperties.subTitlePart2, textModel);
         return this;
      }

      public PoolCardBuilder setTitleFirstPart(TextModel textModel) {
         properties.put(PoolCardProperties.titleFirstPart, textModel);
         return this;
      }

      public PoolCardBuilder setTitleSecondPart(TextModel textModel) {
         properties.put(PoolCardProperties.titleSecondPart, textModel);
         return this;
      }
   }
}
