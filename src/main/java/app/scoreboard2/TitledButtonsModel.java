package app.scoreboard2;

import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * Bindable title with primary, secondary and tertiary button elements.
 */
public abstract interface TitledButtonsModel
  extends BindableModel
{
  public abstract TextModel getTitle();
  
  public abstract ScorerViewModel getPrimaryButton();
  
  public abstract ScorerViewModel getSecondaryButton();
  
  public abstract ScorerViewModel getTertiaryButton();
}
