/*
 * Defines the keys the accept-skip model uses for its store. Each NamedFieldKey pairs a property
 * name with getter and setter names and a value type, and propertyFields lists all six. The
 * constructor hands that list, the model and the two flags to DirtyTrackedModel.
 */
package app.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class AcceptSkipScreenProperties extends DirtyTrackedModel
{


  public static final NamedFieldKey acceptButton;


  public static final NamedFieldKey skipButton;


  public static final NamedFieldKey playerImage;


  public static final NamedFieldKey title;


  public static final NamedFieldKey subTitle;

  public static final NamedFieldKey isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;


  public AcceptSkipScreenProperties(
          AcceptSkipScreenModel model, boolean trackChanges, boolean notifyChanges
  )
  {
    super( model, trackChanges, notifyChanges, propertyFields );
  }

  /**
   * Runs once when the class is first used, for example when the model reads a key. propertyFields
   * comes last because Arrays.asList takes the key references as they stand at that moment, and an
   * unassigned key would enter the list as null.
   */
  static
  {
    acceptButton = new NamedFieldKey( "acceptButton", "getAcceptButton",
            "setAcceptButton", (Class)ButtonViewModel.class );
    skipButton = new NamedFieldKey( "skipButton", "getSkipButton",
            "setSkipButton", (Class)ButtonViewModel.class);
    playerImage = new NamedFieldKey( "playerImage", "getPlayerImage",
            "setPlayerImage", (Class)ImageSource.class );
    title = new NamedFieldKey( "title", "getTitle",
            "setTitle", (Class)TextModel.class );
    subTitle = new NamedFieldKey( "subTitle", "getSubTitle",
            "setSubTitle", (Class)TextModel.class );

    isHidden = new NamedFieldKey( "isHidden",
            "isHidden", "setIsHidden", (Class)Boolean.class );
    propertyFields = Collections
            .unmodifiableList( Arrays.asList( acceptButton, skipButton, playerImage, title, subTitle, isHidden ) );
  }
}
