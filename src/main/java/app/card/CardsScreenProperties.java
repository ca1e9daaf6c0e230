/*
 * Declares the six keys of the cards screen, each tying a property name to getter and setter names
 * and a value type. It collects them in propertyFields, which the constructor passes to
 * DirtyTrackedModel with the model and two flags. CardsScreenModelImpl reads and writes its store
 * by these keys.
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

public class CardsScreenProperties extends DirtyTrackedModel
{


  public static final NamedFieldKey nextButton;


  public static final NamedFieldKey firstCard;


  public static final NamedFieldKey secondCard;


  public static final NamedFieldKey title;


  public static final NamedFieldKey subTitle;

  public static final NamedFieldKey isHidden;
  public static final List<? extends NamedFieldKey> propertyFields;


  public CardsScreenProperties(
          CardsScreenModelImpl model, boolean trackChanges, boolean notifyChanges
  )
  {
    super( model, trackChanges, notifyChanges, propertyFields );
  }

  /**
   * Keys are assigned before the list because Arrays.asList captures the current references, so an
   * unassigned key would become a null entry. The list is unmodifiable, so add or set calls on it
   * throw UnsupportedOperationException.
   */
  static
  {
    nextButton = new NamedFieldKey( "nextButton", "getNextButton",
            "setNextButton", (Class)ButtonViewModel.class);
    firstCard = new NamedFieldKey( "firstCard", "getFirstCard",
            "setFirstCard", (Class)ImageSource.class );
    secondCard = new NamedFieldKey( "secondCard", "getSecondCard",
            "setSecondCard", (Class)ImageSource.class );
    title = new NamedFieldKey( "title", "getTitle",
            "setTitle", (Class)TextModel.class );
    subTitle = new NamedFieldKey( "subTitle", "getSubTitle",
            "setSubTitle", (Class)TextModel.class );

    isHidden = new NamedFieldKey( "isHidden",
            "isHidden", "setIsHidden", (Class)Boolean.class );
    propertyFields = Collections
            .unmodifiableList( Arrays.asList( nextButton, firstCard, secondCard, title, subTitle, isHidden ) );
  }
}
