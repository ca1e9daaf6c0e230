/*
 * Password form field whose toggle button switches the text field between masked and visible
 * input. configure, reached through bind, builds the toggle button from the supplied images,
 * stores them for later toggles, and sets the button's first image; when either image is missing
 * the button is created disabled and hidden. bindFocusGainedAction installs an action on the text
 * field that fires focusGainedEvent with TRUE, which getFocusGainedObservable exposes. Both
 * toggling and focus binding cast getTextField() to TextFieldViewModel, so a text field of that
 * type must be set first.
 */
package form.field;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.EventSubject;

import te.ComponentFactory;
import app.indicator.ButtonViewModelImpl;
import app.input.InputType;
import app.viewmodel2.Tag;
import id.ImageResource;
import action.Action;
import action.CallbackAction;

public class PasswordFieldViewModel extends AbstractFormField {

    private ImageResource visibleImage;

    private ImageResource hiddenImage;

    /**
     * Assigned by createToggleButtonModel and read by applyEndImage, so configure must run before
     * any image is applied.
     */
    private ButtonViewModelImpl toggleButtonModel;

    private final EventSubject focusGainedEvent = new EventSubject(false);

    public PasswordFieldViewModel() {}

    private ButtonViewModelImpl createToggleButtonModel(final PasswordVisibilityImages images) {
        // Both images are needed for a working toggle. Example: visible image present and hidden
        // image null gives a disabled, hidden button with no toggle action.
        if (images.getHiddenImage() == null || images.getVisibleImage() == null) {
            this.toggleButtonModel = ButtonViewModelImpl.builder().enabled(Boolean.FALSE).hidden(Boolean.TRUE).build();
            return this.toggleButtonModel;
        }

        // The button starts with the hidden image; the cast assumes the factory returns a
        // ButtonViewModelImpl.
        this.toggleButtonModel = (ButtonViewModelImpl) ComponentFactory.createIconButtonStyle(images.getHiddenImage(), createPasswordToggleAction());
        return this.toggleButtonModel;
    }

    private void applyEndImage(final Tag imageTag) {
        // A null tag leaves the button's current image unchanged.
        if (imageTag == null)
            return;
        this.toggleButtonModel.setImageResource(imageTag);
    }

    private Action createFocusGainedAction() {
        // execute casts the data it receives to PasswordFieldViewModel before firing that model's
        // event.
        return new CallbackAction(this) {
            protected void notifyFocusGained(final PasswordFieldViewModel model) {
                focusGainedEventOf(model).notifyEvent(Boolean.TRUE);
            }

            @Override
            protected void execute(final Object data) {
                notifyFocusGained((PasswordFieldViewModel) data);
            }
        };
    }

    private Action createPasswordToggleAction() {
        return new PasswordToggleAction(this);
    }

    public void configure(final PasswordVisibilityImages images) {
        // The toggle button is committed before the images are stored, then the visible image
        // replaces the hidden one the factory set, so a masked field first shows the visible
        // image.
        builder().setToggleButton(createToggleButtonModel(images)).apply();
        this.visibleImage = images.getVisibleImage();
        this.hiddenImage = images.getHiddenImage();
        applyEndImage(this.visibleImage);
    }

    @Override
    public void bind(final Object configuration) {
        configure((PasswordVisibilityImages) configuration);
    }

    @Override
    public SCRATCHObservable getFocusGainedObservable() {
        return this.focusGainedEvent;
    }

    public void bindFocusGainedAction() {
        ((TextFieldViewModel) getTextField()).setFocusGained(createFocusGainedAction());
    }

    /**
     * These static accessors let the static nested PasswordToggleAction reach private state of the
     * model it was given.
     */
    static ImageResource hiddenImageOf(final PasswordFieldViewModel model) {
        return model.hiddenImage;
    }

    static ImageResource visibleImageOf(final PasswordFieldViewModel model) {
        return model.visibleImage;
    }

    static EventSubject focusGainedEventOf(final PasswordFieldViewModel model) {
        return model.focusGainedEvent;
    }

    static void applyEndImageTo(final PasswordFieldViewModel model, final Tag imageTag) {
        model.applyEndImage(imageTag);
    }


    /**
     * Static, so it holds no outer instance and works on the model passed to execute.
     */
    private static class PasswordToggleAction extends CallbackAction {
        PasswordToggleAction(final PasswordFieldViewModel model) {
            super(model);
        }

        @Override
        protected void execute(final Object data) {
            togglePassword((PasswordFieldViewModel) data);
        }

        // Switches between masked and visible input and shows the matching toggle image.
        protected void togglePassword(final PasswordFieldViewModel model) {
            final TextFieldViewModel textFieldStyle = (TextFieldViewModel) model.getTextField();
            // Any input type other than PASSWORD is treated as visible. Example: PASSWORD becomes
            // PASSWORD_VISIBLE with the hidden image; a second tap restores PASSWORD with the
            // visible image; DEFAULT also becomes PASSWORD.
            if (textFieldStyle.getInputType() == InputType.PASSWORD) {
                textFieldStyle.setInputType(InputType.PASSWORD_VISIBLE);
                applyEndImageTo(model, hiddenImageOf(model));
            } else {
                textFieldStyle.setInputType(InputType.PASSWORD);
                applyEndImageTo(model, visibleImageOf(model));
            }
        }
    }
}
