/*
 * Declares the keys for the jumbotron's twelve properties, each with a property name, getter name,
 * setter name and value type, and hands their list to DirtyTrackedModel. JumbotronModel reads and
 * writes its state by these keys.
 */
package app.feed2;

import action.Action;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class JumbotronProperties extends DirtyTrackedModel {
   /**
    * All keys are declared without initializers and assigned in the static block, so none is
    * usable before class initialization finishes.
    */
   public static final NamedFieldKey actionButton;
   public static final NamedFieldKey errorMessage;
   public static final NamedFieldKey infoButton;
   public static final NamedFieldKey jumbotronMessage;
   public static final NamedFieldKey jumbotronTitle;
   public static final NamedFieldKey messageLine1;
   public static final NamedFieldKey messageLine2;
   public static final NamedFieldKey messageLine3;
   /**
    * Its order follows the static block, not the declaration order above.
    */
   public static final List<? extends NamedFieldKey> propertyFields;
   public static final NamedFieldKey retryButton;
   public static final NamedFieldKey tapAction;
   public static final NamedFieldKey titlePart1;
   public static final NamedFieldKey titlePart2;

   static {
      jumbotronTitle = new NamedFieldKey("jumbotronTitle", "getJumbotronTitle", "setJumbotronTitle", TextModel.class);
      jumbotronMessage = new NamedFieldKey("jumbotronMessage", "getJumbotronMessage", "setJumbotronMessage", TextModel.class);
      titlePart1 = new NamedFieldKey("titlePart1", "getTitlePart1", "setTitlePart1", TextModel.class);
      titlePart2 = new NamedFieldKey("titlePart2", "getTitlePart2", "setTitlePart2", TextModel.class);
      messageLine1 = new NamedFieldKey("messageLine1", "getMessageLine1", "setMessageLine1", TextModel.class);
      messageLine2 = new NamedFieldKey("messageLine2", "getMessageLine2", "setMessageLine2", TextModel.class);
      messageLine3 = new NamedFieldKey("messageLine3", "getMessageLine3", "setMessageLine3", TextModel.class);
      // Unlike the info and retry buttons, which are ButtonViewModel, the action button is typed
      // as ButtonState.
      actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", ButtonState.class);
      errorMessage = new NamedFieldKey("errorMessage", "getErrorMessage", "setErrorMessage", TextModel.class);
      infoButton = new NamedFieldKey("infoButton", "getInfoButton", "setInfoButton", ButtonViewModel.class);
      retryButton = new NamedFieldKey("retryButton", "getRetryButton", "setRetryButton", ButtonViewModel.class);
      // The only key typed as Action; JumbotronModel sets it directly instead of through the
      // builder.
      tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
      propertyFields = Collections.unmodifiableList(Arrays.asList(jumbotronTitle, jumbotronMessage, titlePart1, titlePart2, messageLine1, messageLine2, messageLine3, actionButton, errorMessage, infoButton, retryButton, tapAction));
   }

   /**
    * Passes the model and both flags through unchanged, together with this class's fixed list.
    */
   public JumbotronProperties(JumbotronModel model, boolean dirty, boolean shallowClone) {
      super(model, dirty, shallowClone, propertyFields);
   }
}
