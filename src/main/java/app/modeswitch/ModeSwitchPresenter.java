/*
 * Builds the mode-switch dialog content and reports the chosen mode to the dialog view. The
 * constructor fills the inherited store with an uppercased localized title and two mode items
 * whose tap actions call selectMode. sendResult then wraps the mode string in a Route and passes
 * it to the view registered through setListener or setDialogView.
 */
package app.modeswitch;

import action.CallbackAction;
import te.ComponentFactory;
import app.button.ResultListener;
import app.constants.LocalizedStringKey;
import id.ImageResource;
import localization.LocalizedStringSource;
import ref.WeakRef;
import app.route.Route;

public class ModeSwitchPresenter extends ModeSwitchViewModel {

    /**
     * Held weakly and starting empty; sendResult drops the result while no view is set or after
     * the view has been collected.
     */
    private WeakRef dialogView = new WeakRef();
    private final LocalizedStringSource strings;

    public ModeSwitchPresenter(LocalizedStringSource strings) {
        // strings must be assigned before the builder chain, because createHabsItem and
        // createBellCentreItem read it.
        this.strings = strings;
        // All three properties go into one transaction, which is applied once at the end of the
        // chain.
        this.builder().withTitle(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.APP_MODE_SWITCH_TITLE).toUpperCase())).withHabsModeItem(this.createHabsItem()).withBellCentreModeItem(this.createBellCentreItem()).apply();
    }

    /**
     * A static entry point, so the anonymous actions can hand a mode string to the private
     * sendResult.
     */
    static void selectMode(ModeSwitchPresenter presenter, String mode) {
        presenter.sendResult(mode);
    }

    private ModeItem createBellCentreItem() {
        // The action is bound to this presenter and gets it back, so the result goes out
        // through the presenter that made the item.
        CallbackAction action = new CallbackAction(this) {
            @Override
            protected void execute(Object presenter) {
                this.executeOn((ModeSwitchPresenter) presenter);
            }

            protected void executeOn(ModeSwitchPresenter presenter) {
                ModeSwitchPresenter.selectMode(presenter, "appModeBellCentre");
            }
        };
        return ModeItemViewModel.builder().withLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.BELL_CENTRE_LOGO)).withModeDescription(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.APP_MODE_SWITCH_BELL_CENTRE_DESCRIPTION))).withArrow(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW)).withTap(action).build();
    }

    private ModeItem createHabsItem() {
        CallbackAction action = new CallbackAction(this) {
            @Override
            protected void execute(Object presenter) {
                this.executeOn((ModeSwitchPresenter) presenter);
            }

            protected void executeOn(ModeSwitchPresenter presenter) {
                ModeSwitchPresenter.selectMode(presenter, "appModeDordetro");
            }
        };
        return ModeItemViewModel.builder().withLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.HABS_LOGO_COLOR)).withModeDescription(ComponentFactory.createTextStyle(this.strings.getString(LocalizedStringKey.APP_MODE_SWITCH_HABS_DESCRIPTION))).withArrow(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_RIGHT_ARROW)).withTap(action).build();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void setListener(ResultListener listener) {

        // The listener must be a ModeSwitchDialogView; any other ResultListener fails this cast
        // with ClassCastException.
        this.setDialogView((ModeSwitchDialogView) listener);
    }

    private void sendResult(String mode) {
        ResultListener view = (ModeSwitchDialogView) this.dialogView.get();
        if (view == null) {
            return;
        }
        Route route = new Route();
        // The result travels as a route parameter named "appModeSwitchDialogResult"; for example,
        // tapping the Bell Centre item sends the value "appModeBellCentre".
        route.addParam("appModeSwitchDialogResult", mode);
        view.onResult(route);

    }

    public void setDialogView(ModeSwitchDialogView view) {
        this.dialogView = new WeakRef(view);
    }


}
