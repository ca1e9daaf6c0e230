/*
 * Declares the field keys UpcomingGameModel reads and its builder writes, each naming a property,
 * its getter and setter names, and its value type. They are collected in one list for
 * DirtyTrackedModel.
 */
package app.game.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class UpcomingGameProperties extends DirtyTrackedModel{
  public static final NamedFieldKey date = new NamedFieldKey("date","getDate","setDate",TextModel.class);

  public static final NamedFieldKey time = new NamedFieldKey("time","getTime","setTime",TextModel.class);

  public static final NamedFieldKey ticketsButton = new NamedFieldKey("ticketsButton","getTicketsButton","setTicketsButton",ButtonViewModel.class);

  public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden","isHidden","setIsHidden",Boolean.class);

  /**
   * Keeps declaration order and is read-only, so mutating it throws UnsupportedOperationException;
   * a new key reaches the superclass only if added here.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList( date, time, ticketsButton, isHidden ));

  /**
   * Forwards the target, both flags and the full key list to the superclass unchanged.
   */
  public UpcomingGameProperties(UpcomingGameModel _target, boolean copyDefaultsFromTarget,
      boolean clearOnChange) {
    super(_target, copyDefaultsFromTarget, clearOnChange, propertyFields);
  }
}
