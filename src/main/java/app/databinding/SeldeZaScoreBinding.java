/*
 * Binds a GoalEvent to a goal card of labels, images and divider views. The event and eleven of
 * its nested text and image models are observed, and each owns a dirty bit. executeBindings reads
 * only the nested values whose own bit, the event's bit or the full-rebind bit is set, and
 * re-registers observers on what it read. It then updates the matching views. A highlight flag
 * from the event shows or hides two views, and the event's colors paint the two constraint
 * layouts.
 */
package app.databinding;

import app.ui.binding.ViewBindings2;

import app.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.button.ImageSource;
import color.Color2;
import app.model.state.TextModel;
import app.resources.Dimens;
import app.resources.Ids;
import app.scoreboard2.GoalEvent;
import app.ui.binding.CropType;
import app.ui.binding.ViewBindings;
import app.ui.binding.ViewExtensions;
import com.dordetro.app.gamedetails.seldeza.SeldeZaBindings;

public class SeldeZaScoreBinding
  extends PlayerProfileBinding
{
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Bits: 0x1 promo logo, 0x2 home score, 0x4 team logo, 0x8 powered-by text, 0x10 away team name,
   * 0x20 home team name, 0x40 scorer, 0x80 title, 0x100 away score, 0x200 assists, 0x400 the
   * event, 0x800 headshot, 0x1000 full rebind. Each model bit is 1 shifted by its local field id.
   */
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout3;
  private static final SparseIntArray viewIdMap;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(Ids.firstSpacer, 16);
    // Two spacers are looked up by id into slots 16 and 17 of the 18 that mapBindings fills. Slot
    // 16 is passed on as a plain View and slot 17 as a TextView.
    viewIdMap.put(Ids.secondSpacer, 17);
  }
  
  public SeldeZaScoreBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
  }
  
  private SeldeZaScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 12 is the count of observable local field ids, 0 to 11. Slot 0, the outer constraint layout,
    // is kept here as rootLayout3.
    super(bindingComponent, root, 12, (TextView)bindings[12], (TextView)bindings[4], (TextView)bindings[5], (ImageView)bindings[2], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[1], (TextView)bindings[15], (TextView)bindings[17], (TextView)bindings[11], (View)bindings[16], (ImageView)bindings[14], (View)bindings[8], (ConstraintLayout)bindings[9], (View)bindings[13], (ImageView)bindings[10], (TextView)bindings[3]);
    this.nameView.setTag(null);
    this.numberView.setTag(null);
    this.positionView.setTag(null);
    this.photoView.setTag(null);
    this.ageView.setTag(null);
    this.heightView.setTag(null);
    this.rootLayout3 = ((ConstraintLayout)bindings[0]);
    this.rootLayout3.setTag(null);
    this.weightView.setTag(null);
    this.teamView.setTag(null);
    this.ratingView.setTag(null);
    this.badgeView.setTag(null);
    this.bottomDividerView.setTag(null);
    this.rootLayout.setTag(null);
    this.spacerView.setTag(null);
    this.arrowView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit, so the first pass binds every view, including the fixed
    // elevations and clip.
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    // Reading and clearing under the lock keeps changes that arrive mid-pass for the next pass.
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    GoalEvent profileModel = this.profileModel;
    // 0x1FFF covers all thirteen bits that the observers and invalidateAll can set.
    final long pendingFlags = dirtyFlags & 0x1FFF;
    ImageSource promoLogo = null;
    TextModel poweredBy = null;
    TextModel awayTeamName = null;
    TextModel homeTeamName = null;
    TextModel scorer = null;
    TextModel homeTeamScore = null;
    TextModel awayTeamScore = null;
    TextModel assists = null;
    ImageSource teamLogo = null;
    ImageSource headshot = null;
    TextModel title = null;
    Color2 panelColor = null;
    Color2 backgroundColor = null;
    int visibility = 0;
    if (pendingFlags != 0L)
    {
      // Each nested value uses its own bit plus 0x1400, the event and full-rebind bits. Example:
      // the scorer model reports a change and sets 0x40. Only the 0x1440 block passes, so only the
      // scorer is re-read and only ratingView is relabeled.
      if ((dirtyFlags & 0x1401) != 0L)
      {
        promoLogo = profileModel != null ? profileModel.getPromoLogo() : null;
        // Re-registering moves the observer to the current object; a null event passes null.
        updateRegistration(0, promoLogo);
      }
      if ((dirtyFlags & 0x1402) != 0L)
      {
        homeTeamScore = profileModel != null ? profileModel.getHomeTeamScore() : null;
        updateRegistration(1, homeTeamScore);
      }
      if ((dirtyFlags & 0x1404) != 0L)
      {
        teamLogo = profileModel != null ? profileModel.getTeamLogo() : null;
        updateRegistration(2, teamLogo);
      }
      // Colors and the highlight flag are read straight from the event and have no registration of
      // their own. They refresh only when the event bit or the full-rebind bit is set.
      if ((dirtyFlags & 0x1400) != 0L)
      {
        boolean highlighted = false;
        if (profileModel != null)
        {
          panelColor = profileModel.getSecondaryColor();
          highlighted = profileModel.isHabsGoal();
          backgroundColor = profileModel.getBackgroundColor();
        }
        // mark which visibility branch was taken
        if ((dirtyFlags & 0x1400) != 0L) {
          if (highlighted) {
            dirtyFlags |= 16384L;
          } else {
            dirtyFlags |= 8192L;
          }
        }
        // 0 is View.VISIBLE and 8 is View.GONE. A highlighted goal shows bottomDividerView and
        // spacerView; a non-highlighted goal or a null event hides them.
        visibility = highlighted ? 0 : 8;
      }
      if ((dirtyFlags & 0x1408) != 0L)
      {
        poweredBy = profileModel != null ? profileModel.getPoweredBy() : null;
        updateRegistration(3, poweredBy);
      }
      if ((dirtyFlags & 0x1410) != 0L)
      {
        awayTeamName = profileModel != null ? profileModel.getAwayTeamName() : null;
        updateRegistration(4, awayTeamName);
      }
      if ((dirtyFlags & 0x1420) != 0L)
      {
        homeTeamName = profileModel != null ? profileModel.getHomeTeamName() : null;
        updateRegistration(5, homeTeamName);
      }
      if ((dirtyFlags & 0x1440) != 0L)
      {
        scorer = profileModel != null ? profileModel.getScorer() : null;
        updateRegistration(6, scorer);
      }
      if ((dirtyFlags & 0x1480) != 0L)
      {
        title = profileModel != null ? profileModel.getTitle() : null;
        updateRegistration(7, title);
      }
      if ((dirtyFlags & 0x1500) != 0L)
      {
        awayTeamScore = profileModel != null ? profileModel.getAwayTeamScore() : null;
        updateRegistration(8, awayTeamScore);
      }
      if ((dirtyFlags & 0x1600) != 0L)
      {
        assists = profileModel != null ? profileModel.getAssists() : null;
        updateRegistration(9, assists);
      }
      // 0x1C00 is the headshot bit 0x800 plus the event and full-rebind bits.
      if ((dirtyFlags & 0x1C00) != 0L)
      {
        headshot = profileModel != null ? profileModel.getHeadshot() : null;
        updateRegistration(11, headshot);
      }
    }
    // Each read value goes to one view: assists to nameView, away team name to numberView, away
    // score to positionView, home team name to ageView, home score to heightView, powered-by to
    // teamView, scorer to ratingView and title to footerView.
    if ((dirtyFlags & 0x1600) != 0L) {
      BindingAdapters.bindLabel(this.nameView, assists);
    }
    if ((dirtyFlags & 0x1410) != 0L) {
      BindingAdapters.bindLabel(this.numberView, awayTeamName);
    }
    // Fixed styling applied only on a full rebind: elevation 6 on positionView and heightView, a
    // circle clip on the photo, and a resource elevation on the outer layout.
    if ((dirtyFlags & 0x1000) != 0L)
    {
      ViewBindings2.bindElevation(this.positionView, 6.0F);
      ViewExtensions.clipCircle(this.photoView, CropType.CIRCLE);
      ViewBindings2.bindElevation(this.heightView, 6.0F);
      View rootView = this.rootLayout3;ViewBindings2.bindElevation(rootView, rootView.getResources().getDimension(Dimens.elevationLarge));
    }
    if ((dirtyFlags & 0x1500) != 0L) {
      BindingAdapters.bindLabel(this.positionView, awayTeamScore);
    }
    if ((dirtyFlags & 0x1C00) != 0L) {
      // The image bindings pass null as the third argument. The photo, badge and arrow views show
      // the headshot, promo logo and team logo.
      BindingAdapters.bindImageInside(this.photoView, headshot, null);
    }
    if ((dirtyFlags & 0x1420) != 0L) {
      BindingAdapters.bindLabel(this.ageView, homeTeamName);
    }
    if ((dirtyFlags & 0x1402) != 0L) {
      BindingAdapters.bindLabel(this.heightView, homeTeamScore);
    }
    // Values taken from the event itself: the outer layout gets the background color, the inner
    // layout the secondary color, and weightView the whole event through bindEvent.
    // bottomDividerView and spacerView get the computed visibility.
    if ((dirtyFlags & 0x1400) != 0L)
    {
      ViewBindings2.bindBackgroundColor(this.rootLayout3, backgroundColor);
      SeldeZaBindings.bindEvent(this.weightView, profileModel);
      this.bottomDividerView.setVisibility(visibility);
      ViewBindings2.bindBackgroundColor(this.rootLayout, panelColor);
      this.spacerView.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x1408) != 0L) {
      BindingAdapters.bindLabel(this.teamView, poweredBy);
    }
    if ((dirtyFlags & 0x1440) != 0L) {
      BindingAdapters.bindLabel(this.ratingView, scorer);
    }
    if ((dirtyFlags & 0x1401) != 0L) {
      BindingAdapters.bindImageInside(this.badgeView, promoLogo, null);
    }
    if ((dirtyFlags & 0x1404) != 0L) {
      BindingAdapters.bindImageInside(this.arrowView, teamLogo, null);
    }
    if ((dirtyFlags & 0x1480) != 0L) {
      BindingAdapters.bindLabel(this.footerView, title);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L)
      {
        bool = true;
        return bool;
      }
      bool = false;
      return bool;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 4096L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Case numbers are the local field ids given to updateRegistration in executeBindings and
    // setViewModel. true means the bit was set and a rebind is due.
    switch (localFieldId)
    {
    case 0: 
      return onChangePlayerLabel((ImageSource)object, fieldId);
    case 1: 
      return onChangeHomeTeamScore((TextModel)object, fieldId);
    case 2: 
      return onChangeBadge((ImageSource)object, fieldId);
    case 3: 
      return onChangeSummaryText((TextModel)object, fieldId);
    case 4: 
      return onChangeHomeStatsText((TextModel)object, fieldId);
    case 5: 
      return onChangeDetail((TextModel)object, fieldId);
    case 6: 
      return onChangeScorer((TextModel)object, fieldId);
    case 7: 
      return onChangeTitle((TextModel)object, fieldId);
    case 8: 
      return onChangeAwayTeamScore((TextModel)object, fieldId);
    case 9: 
      return onChangeAssists((TextModel)object, fieldId);
    case 10: 
      return onChangeViewModel((GoalEvent)object, fieldId);
    case 11: 
      return onChangeIcon((ImageSource)object, fieldId);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool = true;
    // Only variable id 5 is handled; any other id returns false.
    if (5 == variableId) {
      setViewModel((GoalEvent)variable);
    } else {
      bool = false;
    }
    return bool;
  }
  
  /**
   * Registers the event as local field 10 and sets its bit 0x400. That bit is in every
   * model-driven mask, so all nested values are re-read on the next pass.
   */
  public void setViewModel(GoalEvent profileModel)
  {
    updateRegistration(10, profileModel);
    this.profileModel = profileModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1024L;
    }
    // Notifies id 5, then schedules the rebind that consumes the flag.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  /**
   * Every handler below shares one rule: only field id 0 sets the handler's bit and returns true,
   * and any other id leaves the flags alone and returns false. Here the bit is 0x1, for the promo
   * logo registered as field 0.
   */
  private boolean onChangePlayerLabel(ImageSource object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeHomeTeamScore(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeBadge(ImageSource object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Field 3 is the powered-by text, and bit 0x8 relabels only teamView.
   */
  private boolean onChangeSummaryText(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeHomeStatsText(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeDetail(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeScorer(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeTitle(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeAwayTeamScore(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100;
        bool = true;
      }
    }
    return bool;
  }
  
  private boolean onChangeAssists(TextModel object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Bit 0x400 is in every model-driven mask, so an event-wide change refreshes all views except
   * the fixed styling.
   */
  private boolean onChangeViewModel(GoalEvent object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x400;
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Field 11, the headshot, takes bit 0x800, which reaches only the photo through mask 0x1C00.
   */
  private boolean onChangeIcon(ImageSource object, int fieldId)
  {
    boolean bool = false;
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x800;
        bool = true;
      }
    }
    return bool;
  }
}
