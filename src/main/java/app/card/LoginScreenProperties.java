/*
 * Declares the eight keys of the login screen, each linking a property name, getter and setter
 * names and a value type. It gathers them in propertyFields for DirtyTrackedModel, which the
 * constructor calls with the model and two flags. LoginScreenModelImpl reads and writes its store
 * through these keys.
 */
package app.card;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class LoginScreenProperties extends DirtyTrackedModel
{


  /**
   * Typed ButtonState, unlike the ButtonViewModel type of the sign-up and skip keys. This is the
   * same type getLoginButton casts to.
   */
  public static final NamedFieldKey loginButton;


  public static final NamedFieldKey signUpButton;


  public static final NamedFieldKey skipButton;


  public static final NamedFieldKey clubLogo;


  public static final NamedFieldKey playerImage;


  public static final NamedFieldKey title;


  public static final NamedFieldKey subTitle;

public static final NamedFieldKey isHidden;

    public static final List<? extends NamedFieldKey> propertyFields;


  public LoginScreenProperties(
          LoginScreenModelImpl model, boolean trackChanges, boolean notifyChanges
  )
  {
    super( model, trackChanges, notifyChanges, propertyFields );
  }

  /**
   * Runs on the class's first use. Keys are assigned before the list because Arrays.asList
   * captures references as they stand, so an unassigned key would become a null entry. The
   * unmodifiable list rejects later changes with UnsupportedOperationException.
   */
  static
  {
    loginButton = new NamedFieldKey( "loginButton", "getLoginButton",
            "setLoginButton", (Class)ButtonState.class );
    signUpButton = new NamedFieldKey( "signUpButton", "getSignUpButton",
            "setSignUpButton", (Class)ButtonViewModel.class );
    skipButton = new NamedFieldKey( "skipButton", "getSkipButton",
            "setSkipButton", (Class)ButtonViewModel.class );
    clubLogo = new NamedFieldKey( "clubLogo", "getClubLogo",
            "setClubLogo", (Class)ImageSource.class );
    playerImage = new NamedFieldKey( "playerImage", "getPlayerImage",
            "setPlayerImage", (Class)ImageSource.class );
    title = new NamedFieldKey( "title", "getTitle",
            "setTitle", (Class)TextModel.class );
    subTitle = new NamedFieldKey( "subTitle", "getSubTitle",
            "setSubTitle", (Class)TextModel.class );

    isHidden = new NamedFieldKey( "isHidden",
            "isHidden", "setIsHidden", (Class)Boolean.class );
    propertyFields = Collections
            .unmodifiableList( Arrays.asList( loginButton, signUpButton, skipButton, clubLogo, playerImage, title, subTitle, isHidden ) );
  }
}
