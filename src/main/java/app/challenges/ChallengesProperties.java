/*
 * Declares the three bindable properties of a CardListModel (header, card list and initial card
 * index), each keyed by property name, getter name, setter name and value type, and hands them to
 * DirtyTrackedModel with the constructor's two flags.
 */
package app.challenges;

import app.viewmodel2.NamedFieldKey;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class ChallengesProperties extends DirtyTrackedModel {
  public final static NamedFieldKey headerViewModel = new NamedFieldKey("headerViewModel", "getHeaderViewModel", "setHeaderViewModel", Header2.class);
  public final static NamedFieldKey cards = new NamedFieldKey("cards", "getCards", "setCards", List.class);
  public final static NamedFieldKey initialCardIndex = new NamedFieldKey("initialCardIndex", "getInitialCardIndex", "setInitialCardIndex", Integer.class);

  /**
   * Built once at class load and read-only; this order is the order passed to the superclass.
   */
  public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(headerViewModel, cards, initialCardIndex));

  public ChallengesProperties(CardListModel target, boolean ignoreConstraintViolationField, boolean requireExplicitDirtyTracking) {
    super(target, ignoreConstraintViolationField, requireExplicitDirtyTracking, propertyFields);
  }
}
