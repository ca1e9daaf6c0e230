/*
 * Binds a game detail layout to a GameViewModel and rewrites only the views whose data changed.
 * The view model, the game and each observable part of the game are each registered in one
 * observer slot, 0 to 13, through updateRegistration. A change event reaches onFieldChange and its
 * handler sets one bit in mDirtyFlags; setViewModel and invalidateAll also set bits and request a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads and re-registers each
 * part whose mask matches, and then writes the views under the same masks. Every data mask holds
 * bit 14 (full invalidation), bit 13 (view model) and bit 6 (game), so replacing a parent
 * refreshes all of its parts.
 */
package app.databinding;

import app.binding.BindingAdapters;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.button.ImageSource;
import app.game.GameFields;
import app.game.GameViewModel;
import app.viewmodel2.Tag;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.resources.Colors;
import app.resources.Drawables;
import app.resources.Ids;
import app.ui.binding.ViewBindings2;
import app.ui.binding.ViewExtensions;
import sports.game.TeamSide;

public class GameDetailBinding extends NoticeItemBinding {
  /**
   * Null because the layout includes no other binding layouts, and it is passed to mapBindings as
   * such.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views found by resource id rather than by binding tag: the divider takes no data and
   * lands in slot 13 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(Ids.divider, 13);
  }

  /**
   * Root layout, which receives the home or away background color and the hidden visibility.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Secondary action button text, held here because the base class exposes no field for it; it
   * gets the button text, an end drawable, elevation and a corner radius.
   */
  private final android.widget.TextView mboundView12;

  public GameDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree under root and fills a 14-slot array: tagged views by their
    // tag index, and the divider through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private GameDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 14 passed up sizes the observer slots 0 to 13 that updateRegistration and onFieldChange
    // use. Each cast pairs a bindings index with the base-class view parameter at that position.
    super(bindingComponent, root, 14
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that mapBindings read to locate each bound view; the divider was found by id
    // and is left alone.
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.thumbView.setTag(null);
    this.subtitleView.setTag(null);
    this.durationView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.progressView.setTag(null);
    this.badgeView.setTag(null);
    this.actionView.setTag(null);
    this.closeView.setTag(null);
    this.footerView.setTag(null);
    this.captionView.setTag(null);
    // setRootTag ties the root to this binding, and invalidateAll then schedules the first full
    // bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns rather than ORs bit 14. Every mask in executeBindings contains 0x4000, so this one bit
   * re-reads every value and rewrites every view, including the constant elevation and corner
   * styling.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  /**
   * Any set bit, whether from a setter, a change event or invalidateAll, means executeBindings
   * still has work to do; the read is made under the same lock that writes the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts only variable id 5, the id that setViewModel also announces. Any other id returns
   * false so the caller knows nothing was applied. A value of another type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((app.game.GameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.game.GameViewModel ViewModel) {
    // Moves the slot 13 observer from the old view model to the new one, so later change events
    // from it reach onViewModelChanged.
    updateRegistration(13, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 13 is in every data mask, so a new view model re-reads the game and all of its parts.
      mDirtyFlags |= 0x2000L;
    }
    // Announces variable 5 to property listeners of this binding, then schedules executeBindings.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the changed object was registered in; the cases match the
    // updateRegistration calls. An unknown slot returns false, so no rebind is requested for it.
    switch (localFieldId) {
      case 0 :
        return onChangeBackgroundImage((app.button.ImageSource) object, fieldId);
      case 1 :
        return onChangeVersus((app.model.state.TextModel) object, fieldId);
      case 2 :
        return onChangePrimaryActionButton((app.indicator.ButtonViewModel) object, fieldId);
      case 3 :
        return onChangeSponsorTitle((app.model.state.TextModel) object, fieldId);
      case 4 :
        return onChangeSponsorLogo((app.button.ImageSource) object, fieldId);
      case 5 :
        return onChangeTimeAndLocation((app.model.state.TextModel) object, fieldId);
      case 6 :
        return onChangeGame((app.game.GameFields) object, fieldId);
      case 7 :
        return onChangeLeftTeamImage((app.button.ImageSource) object, fieldId);
      case 8 :
        return onChangeSecondaryActionButton((app.indicator.ButtonViewModel) object, fieldId);
      case 9 :
        return onChangeRightTeamRecord((app.model.state.TextModel) object, fieldId);
      case 10 :
        return onChangeRightTeamImage((app.button.ImageSource) object, fieldId);
      case 11 :
        return onChangeDate((app.model.state.TextModel) object, fieldId);
      case 12 :
        return onChangeLeftTeamRecord((app.model.state.TextModel) object, fieldId);
      case 13 :
        return onViewModelChanged((app.game.GameViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to fieldId 0, a change of the whole object, by setting its slot's
   * bit. A change reported for any single property id returns false and marks nothing.
   */
  private boolean onChangeBackgroundImage(app.button.ImageSource ViewModelBackgroundImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVersus(app.model.state.TextModel ViewModelVersus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePrimaryActionButton(app.indicator.ButtonViewModel ViewModelPrimaryActionButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSponsorTitle(app.model.state.TextModel ViewModelSponsorTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSponsorLogo(app.button.ImageSource ViewModelSponsorLogo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTimeAndLocation(app.model.state.TextModel ViewModelTimeAndLocation, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 6 is in every data mask, so a game change refreshes all game-derived values and views.
   */
  private boolean onChangeGame(app.game.GameFields ViewModelGame, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeftTeamImage(app.button.ImageSource ViewModelLeftTeamImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondaryActionButton(app.indicator.ButtonViewModel ViewModelSecondaryActionButton, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRightTeamRecord(app.model.state.TextModel ViewModelRightTeamRecord, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRightTeamImage(app.button.ImageSource ViewModelRightTeamImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDate(app.model.state.TextModel ViewModelDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeftTeamRecord(app.model.state.TextModel ViewModelLeftTeamRecord, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets the same bit 13 that setViewModel sets, so a change of the view model itself re-reads the
   * whole game tree.
   */
  private boolean onViewModelChanged(app.game.GameViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a change that arrives while views are
    // being written sets fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works from one view model.
    GameViewModel viewModel = this.viewModel;
    // These locals keep their null, false or 0 defaults when the view model or game is null or
    // when their mask is clear. A view is only written under the same mask that computed its
    // value, so a default never overwrites a view that was not due.
    GameFields ViewModelGetGame = null;
    ImageSource ViewModelBackgroundImage = null;
    TextModel ViewModelVersus = null;
    ButtonViewModel ViewModelPrimaryActionButton = null;
    TextModel ViewModelSponsorTitle = null;
    ImageSource ViewModelSponsorLogo = null;
    TeamSide ViewModelGetGameGetVenue = null;
    Boolean ViewModelGetGameIsHidden = null;
    boolean ViewModelGetGameGetVenueIsHome = false;
    boolean viewModelGetGameIsHiddenSafeUnbox = false;
    int ViewModelTimeAndLocationTextColor = 0;
    Drawable ViewModelPrimaryActionBackground = null;
    int ViewModelSponsorTitleTextColor = 0;
    int ViewModelRootLayoutBackgroundColor = 0;
    TextModel ViewModelTimeAndLocation = null;
    ImageSource ViewModelLeftTeamImage = null;
    ButtonViewModel ViewModelSecondaryActionButton = null;
    Tag viewModelSecondaryActionButtonImageResource = null;
    TextModel ViewModelRightTeamRecord = null;
    ImageSource ViewModelRightTeamImage = null;
    TextModel ViewModelDate = null;
    TextModel ViewModelLeftTeamRecord = null;

    // 0x7fff covers bits 0 to 14, so any flag at all leads to re-reading the game.
    if ((dirtyFlags & 0x7fffL) != 0) {

        if (viewModel != null) {
            // read viewModel.getGame()
            ViewModelGetGame = viewModel.getGame();
        }
        // Re-registered on each pass, so slot 6 always observes the game that was just read.
        updateRegistration(6, ViewModelGetGame);

        // Example: 0x6041 is bits 14, 13, 6 and 0. The background image is re-read after
        // invalidateAll, after a new or changed view model, after a changed game, or after the
        // image itself changes. The other blocks follow this pattern with their own slot bit.
        if ((dirtyFlags & 0x6041L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().backgroundImage
                    ViewModelBackgroundImage = ViewModelGetGame.getBackgroundImage();
                }
                updateRegistration(0, ViewModelBackgroundImage);
        }
        if ((dirtyFlags & 0x6042L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().versus
                    ViewModelVersus = ViewModelGetGame.getVersus();
                }
                updateRegistration(1, ViewModelVersus);
        }
        if ((dirtyFlags & 0x6044L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().primaryActionButton
                    ViewModelPrimaryActionButton = ViewModelGetGame.getPrimaryActionButton();
                }
                updateRegistration(2, ViewModelPrimaryActionButton);
        }
        if ((dirtyFlags & 0x6048L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().sponsorTitle
                    ViewModelSponsorTitle = ViewModelGetGame.getSponsorTitle();
                }
                updateRegistration(3, ViewModelSponsorTitle);
        }
        if ((dirtyFlags & 0x6050L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().sponsorLogo
                    ViewModelSponsorLogo = ViewModelGetGame.getSponsorLogo();
                }
                updateRegistration(4, ViewModelSponsorLogo);
        }
        // Venue and hidden state have no slot of their own, so they refresh only through bits 14,
        // 13 or 6.
        if ((dirtyFlags & 0x6040L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().getGameVenue() and viewModel.getGame().isHidden()
                    ViewModelGetGameGetVenue = ViewModelGetGame.getGameVenue();
                    ViewModelGetGameIsHidden = ViewModelGetGame.isHidden();
                }

                // Identity test against HOME. A null game leaves the venue null, which counts as
                // away, and safeUnbox turns a null hidden value into false, so the root stays
                // shown.
                ViewModelGetGameGetVenueIsHome = ViewModelGetGameGetVenue == TeamSide.HOME;
                viewModelGetGameIsHiddenSafeUnbox = ViewDataBinding.safeUnbox(ViewModelGetGameIsHidden);
            if((dirtyFlags & 0x6040L) != 0) {
                if(ViewModelGetGameGetVenueIsHome) {
                        dirtyFlags |= 0x550000L;
                }
                else {
                        dirtyFlags |= 0x2a8000L;
                }
            }
                // home games use the home colors and button background, away games the away ones
                ViewModelTimeAndLocationTextColor = ViewDataBinding.getColorFromResource(this.durationView, ViewModelGetGameGetVenueIsHome ? Colors.homeText : Colors.awayText);
                // Home and away select different button drawables, loaded through the context of
                // the primary action view.
                ViewModelPrimaryActionBackground = AppCompatResources.getDrawable(this.progressView.getContext(), ViewModelGetGameGetVenueIsHome ? Drawables.homeButton : Drawables.awayButton);
                ViewModelSponsorTitleTextColor = ViewDataBinding.getColorFromResource(this.footerView, ViewModelGetGameGetVenueIsHome ? Colors.homeText : Colors.awayText);
                // The root background uses its own home and away color resources, resolved against
                // the root view.
                if(ViewModelGetGameGetVenueIsHome) {
                    ViewModelRootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0, Colors.homeBackground);
                }
                else {
                    ViewModelRootLayoutBackgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0, Colors.awayBackground);
                }
        }
        if ((dirtyFlags & 0x6060L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().timeAndLocation
                    ViewModelTimeAndLocation = ViewModelGetGame.getTimeAndLocation();
                }
                updateRegistration(5, ViewModelTimeAndLocation);
        }
        if ((dirtyFlags & 0x60c0L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().leftTeamImage
                    ViewModelLeftTeamImage = ViewModelGetGame.getLeftTeamImage();
                }
                updateRegistration(7, ViewModelLeftTeamImage);
        }
        if ((dirtyFlags & 0x6140L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().secondaryActionButton
                    ViewModelSecondaryActionButton = ViewModelGetGame.getSecondaryActionButton();
                }
                updateRegistration(8, ViewModelSecondaryActionButton);


                // The image resource is not registered, so it is re-read only when the button, the
                // game, the view model or everything is flagged.
                if (ViewModelSecondaryActionButton != null) {
                    // read viewModel.getGame().secondaryActionButton.imageResource
                    viewModelSecondaryActionButtonImageResource = ViewModelSecondaryActionButton.getImageResource();
                }
        }
        if ((dirtyFlags & 0x6240L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().rightTeamRecord
                    ViewModelRightTeamRecord = ViewModelGetGame.getRightTeamRecord();
                }
                updateRegistration(9, ViewModelRightTeamRecord);
        }
        if ((dirtyFlags & 0x6440L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().rightTeamImage
                    ViewModelRightTeamImage = ViewModelGetGame.getRightTeamImage();
                }
                updateRegistration(10, ViewModelRightTeamImage);
        }
        if ((dirtyFlags & 0x6840L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().date
                    ViewModelDate = ViewModelGetGame.getDate();
                }
                updateRegistration(11, ViewModelDate);
        }
        if ((dirtyFlags & 0x7040L) != 0) {

                if (ViewModelGetGame != null) {
                    // read viewModel.getGame().leftTeamRecord
                    ViewModelLeftTeamRecord = ViewModelGetGame.getLeftTeamRecord();
                }
                updateRegistration(12, ViewModelLeftTeamRecord);
        }
    }

    // From here the pass writes views. Each view is updated under exactly the mask that produced
    // its value, so unchanged parts cost no view work.
    if ((dirtyFlags & 0x6840L) != 0) {

        BindingAdapters.bindLabel(this.titleView, ViewModelDate);
    }
    if ((dirtyFlags & 0x6041L) != 0) {

        BindingAdapters.bindImageInside(this.iconView, ViewModelBackgroundImage, null);
    }
    if ((dirtyFlags & 0x60c0L) != 0) {

        BindingAdapters.bindImageInside(this.thumbView, ViewModelLeftTeamImage, null);
    }
    if ((dirtyFlags & 0x7040L) != 0) {

        BindingAdapters.bindLabel(this.subtitleView, ViewModelLeftTeamRecord);
    }
    if ((dirtyFlags & 0x6040L) != 0) {

        // The time-and-location view gets its color here under 0x6040 and its text under 0x6060
        // below, so a text change alone leaves the color as it is.
        this.durationView.setTextColor(ViewModelTimeAndLocationTextColor);
        // The resolved color int is wrapped in a drawable because setBackground takes a Drawable.
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ViewModelRootLayoutBackgroundColor));
        // Visibility is applied to the whole root, so a hidden game hides every view in this
        // layout.
        BindingAdapters.setHiddenVisibility(this.mboundView0, viewModelGetGameIsHiddenSafeUnbox);
        ViewBindingAdapter.setBackground(this.progressView, ViewModelPrimaryActionBackground);
        this.footerView.setTextColor(ViewModelSponsorTitleTextColor);
    }
    if ((dirtyFlags & 0x6060L) != 0) {

        BindingAdapters.bindLabel(this.durationView, ViewModelTimeAndLocation);
    }
    if ((dirtyFlags & 0x6140L) != 0) {

        // Both the end drawable and the text come from the secondary button; with a null button
        // both receive null.
        ViewBindings2.bindEndDrawable(this.mboundView12, viewModelSecondaryActionButtonImageResource);
        BindingAdapters.bindButtonText(this.mboundView12, ViewModelSecondaryActionButton);
    }
    // Only full invalidation sets bit 14, so these constant styles (2 dp elevation, radius 8 on
    // both buttons) are applied on the first bind and after invalidateAll, not on data changes.
    if ((dirtyFlags & 0x4000L) != 0) {

            ViewBindings2.bindElevationDp(this.mboundView12, 2f);
            ViewExtensions.setCornerRadius(this.mboundView12, 8);
            ViewBindings2.bindElevationDp(this.progressView, 2f);
            ViewExtensions.setCornerRadius(this.progressView, 8);
    }
    if ((dirtyFlags & 0x6044L) != 0) {

        // The primary button's text goes onto the same view whose home or away background was set
        // under 0x6040.
        BindingAdapters.bindButtonText(this.progressView, ViewModelPrimaryActionButton);
    }
    if ((dirtyFlags & 0x6440L) != 0) {

        BindingAdapters.bindImageInside(this.badgeView, ViewModelRightTeamImage, null);
    }
    if ((dirtyFlags & 0x6240L) != 0) {

        BindingAdapters.bindLabel(this.actionView, ViewModelRightTeamRecord);
    }
    if ((dirtyFlags & 0x6050L) != 0) {

        BindingAdapters.bindImageInside(this.closeView, ViewModelSponsorLogo, null);
    }
    if ((dirtyFlags & 0x6048L) != 0) {

        BindingAdapters.bindLabel(this.footerView, ViewModelSponsorTitle);
    }
    if ((dirtyFlags & 0x6042L) != 0) {

        BindingAdapters.bindLabel(this.captionView, ViewModelVersus);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getGame().backgroundImage
      flag 1 (0x2L): viewModel.getGame().versus
      flag 2 (0x4L): viewModel.getGame().primaryActionButton
      flag 3 (0x8L): viewModel.getGame().sponsorTitle
      flag 4 (0x10L): viewModel.getGame().sponsorLogo
      flag 5 (0x20L): viewModel.getGame().timeAndLocation
      flag 6 (0x40L): viewModel.getGame()
      flag 7 (0x80L): viewModel.getGame().leftTeamImage
      flag 8 (0x100L): viewModel.getGame().secondaryActionButton
      flag 9 (0x200L): viewModel.getGame().rightTeamRecord
      flag 10 (0x400L): viewModel.getGame().rightTeamImage
      flag 11 (0x800L): viewModel.getGame().date
      flag 12 (0x1000L): viewModel.getGame().leftTeamRecord
      flag 13 (0x2000L): viewModel
      flag 14 (0x4000L): null
    flag mapping end*/
}
