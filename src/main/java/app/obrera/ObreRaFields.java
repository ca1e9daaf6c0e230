/*
 * Declares the property keys behind ObreRaViewModel and hands them, as one list, to a
 * DirtyTrackedModel bound to a given view model, together with the checkSetters and ignoreChanges
 * flags.
 */
package app.obrera;

import scratch.binding.DirtyTrackedModel;

import app.ui.cell.ToggleItem;

import app.club.ClubViewState;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

/**
 * Property keys for ObreRaViewModel; each names the field, its getter, its setter and its
 * value type.
 */
public class ObreRaFields extends DirtyTrackedModel {

  public static final NamedFieldKey titleLabel = new NamedFieldKey("titleLabel", "getTitleLabel", "setTitleLabel", TextModel.class);

  /**
   * Its getter is isHidden, without the get prefix the other keys use; ObreRaViewModel's Builder
   * has no setter for it, so its value comes from applyDefaults.
   */
  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  public static final NamedFieldKey modeSelectionSwitch = new NamedFieldKey("modeSelectionSwitch", "getModeSelectionSwitch", "setModeSelectionSwitch", ToggleItem.class);

  public static final NamedFieldKey club1909Balance = new NamedFieldKey("club1909Balance", "getClub1909Balance", "setClub1909Balance", ClubViewState.class);

  public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);

  /**
   * Lists all five keys, backgroundColor first; the unmodifiable wrapper makes add or remove
   * throw.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(backgroundColor, club1909Balance, modeSelectionSwitch, titleLabel, isHidden));

  public ObreRaFields(ObreRaViewModel instance, boolean checkSetters, boolean ignoreChanges) {
    super(instance, checkSetters, ignoreChanges, propertyFields);
  }
}
