package app.ui.settings;

import java.util.List;

import bindable.BindableModel;

/**
 * Raw List; the element type of the containers is not checked here.
 */
public abstract interface LabeledSwitchContainerSection
  extends BindableModel
{
  public abstract List getLabeledSwitchContainers();
}
