/*
 * Declares the eleven keys of the demo screen; each NamedFieldKey joins a property name, getter
 * and setter names and a value type. propertyFields lists them in declaration order, and the
 * constructor passes it, with the model and two flags, to DirtyTrackedModel. DemoScreenModelImpl
 * reads and writes its store by these keys.
 */
package app.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.obrera.ObreRa;
import app.indicator.ButtonViewModel;
import app.model.game.GameFeedCard;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class DemoScreenProperties extends DirtyTrackedModel
{


  public static final NamedFieldKey nextButton;


  public static final NamedFieldKey backgroundImage;


  public static final NamedFieldKey centreBellLogo;


  public static final NamedFieldKey title;


  public static final NamedFieldKey subTitle;


  public static final NamedFieldKey demoCardTitle;


  /**
   * Typed only as List.class, so the key records no element type.
   */
  public static final NamedFieldKey demoImages;

  public static final NamedFieldKey instructions;

  public static final NamedFieldKey header;

  public static final NamedFieldKey dordetroFeedGameViewModel;

    /**
     * Uses "isHidden" as its getter name rather than a get- form, matching the model's Boolean
     * isHidden method.
     */
    public static final NamedFieldKey isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;


  public DemoScreenProperties(
          DemoScreenModelImpl model, boolean trackChanges, boolean notifyChanges
  )
  {
    super( model, trackChanges, notifyChanges, propertyFields );
  }

  /**
   * Runs once on the class's first use, such as the model reading a key. The list is built last
   * because Arrays.asList captures the references as they stand, and an unassigned key would enter
   * as null. The list is unmodifiable, so changes to it throw UnsupportedOperationException.
   */
  static
  {
    nextButton = new NamedFieldKey( "nextButton", "getNextButton",
            "setNextButton", (Class)ButtonViewModel.class );
    backgroundImage = new NamedFieldKey( "backgroundImage", "getBackgroundImage",
            "setBackgroundImage", (Class)ImageSource.class );
    centreBellLogo = new NamedFieldKey( "centreBellLogo", "getCentreBellLogo",
            "setCentreBellLogo", (Class)ImageSource.class );
    title = new NamedFieldKey( "title", "getTitle",
            "setTitle", (Class)TextModel.class );
    subTitle = new NamedFieldKey( "subTitle", "getSubTitle",
            "setSubTitle", (Class)TextModel.class );
    demoCardTitle = new NamedFieldKey( "demoCardTitle", "getDemoCardTitle",
            "setDemoCardTitle", (Class)TextModel.class );
    demoImages = new NamedFieldKey( "demoImages", "getDemoImages",
            "setDemoImages", (Class)List.class );

    instructions = new NamedFieldKey( "instructions", "getInstructions",
            "setInstructions", (Class)TextModel.class );
    header = new NamedFieldKey( "header", "getHeader",
            "setHeader", (Class)ObreRa.class );
    // The get- string spells the same as the model's getDordetroFeedGameViewModel method.
    dordetroFeedGameViewModel = new NamedFieldKey( "dordetroFeedGameViewModel", "getDordetroFeedGameViewModel",
            "setDordetroFeedGameViewModel", (Class)GameFeedCard.class );

    isHidden = new NamedFieldKey( "isHidden",
            "isHidden", "setIsHidden", (Class)Boolean.class );
    propertyFields = Collections.unmodifiableList( Arrays.asList( nextButton, backgroundImage, centreBellLogo, title, subTitle, demoCardTitle,
            demoImages, instructions, header, dordetroFeedGameViewModel, isHidden ) );
  }
}
