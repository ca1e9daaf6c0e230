/*
 * Describes each rendezvous view-model property as a NamedFieldKey holding its name, getter and
 * setter names, and value type. The fixed list of these keys is handed to DirtyTrackedModel
 * together with the view model and the two tracking flags.
 */
package app.feed2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import action.Action;
import scratch.binding.DirtyTrackedModel;

public class RendezvousProperties extends DirtyTrackedModel {
  /**
   * The raw double cast lets each concrete class be passed as Class<Object>.
   */
  public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", (Class<Object>)(Class)ImageSource.class);

  public static final NamedFieldKey message = new NamedFieldKey("message", "getMessage", "setMessage", (Class<Object>)(Class)TextModel.class);

  public static final NamedFieldKey actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", (Class<Object>)(Class)ButtonState.class);

  public static final NamedFieldKey retryButton = new NamedFieldKey("retryButton", "getRetryButton", "setRetryButton", (Class<Object>)(Class)ButtonViewModel.class);

  public static final NamedFieldKey infoButton = new NamedFieldKey("infoButton", "getInfoButton", "setInfoButton", (Class<Object>)(Class)ButtonViewModel.class);

  public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", (Class<Object>)(Class)Action.class);
  /**
   * The keys go to DirtyTrackedModel in the order listed here, and the list cannot be modified.
   */
  public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(logo, message, actionButton, retryButton, infoButton, tapAction));

  public RendezvousProperties(RendezvousViewModelImpl viewModel,boolean trackDirty,boolean trackExpose) {
    super(viewModel, trackDirty, trackExpose, propertyFields);
  }
}
