/*
 * Declares the seven property keys of the club login state, each naming its field, getter, setter
 * and value type. The constructor passes all of them to DirtyTrackedModel for the given model.
 */
package login.club;

import app.account.form.EmailFormView;
import app.account.form.HeaderViewModel;
import app.account.form.LoginViewModel;
import app.account.form.MenuViewModel;
import app.indicator.ButtonViewModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class ClubLoginProperties extends DirtyTrackedModel {

	/**
	 * AbstractClubLoginState reads and writes through these keys, and each value type here matches
	 * the cast in the matching getter there.
	 */
	public static final NamedFieldKey backButton = new NamedFieldKey("backButton", "getBackButton", "setBackButton", ButtonViewModel.class);
	public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);
	public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader", "setHeader", HeaderViewModel.class);
	public static final NamedFieldKey loginPageViewModel = new NamedFieldKey("loginPageViewModel", "getLoginPageViewModel", "setLoginPageViewModel", LoginViewModel.class);
	public static final NamedFieldKey resetPasswordRequestPageViewModel = new NamedFieldKey("resetPasswordRequestPageViewModel", "getResetPasswordRequestPageViewModel", "setResetPasswordRequestPageViewModel", EmailFormView.class);
	public static final NamedFieldKey resetPasswordConfirmationPageViewModel = new NamedFieldKey("resetPasswordConfirmationPageViewModel", "getResetPasswordConfirmationPageViewModel", "setResetPasswordConfirmationPageViewModel", MenuViewModel.class);
	public static final NamedFieldKey currentPage = new NamedFieldKey("currentPage", "getCurrentPage", "setCurrentPage", ClubLoginPage.class);

	/**
	 * Wrapped as unmodifiable, so add or remove calls on this list throw
	 * UnsupportedOperationException. It holds the seven keys above, in declaration order.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
		backButton,
		closeButton,
		header,
		loginPageViewModel,
		resetPasswordRequestPageViewModel,
		resetPasswordConfirmationPageViewModel,
		currentPage));

	/**
	 * Both flags and the full key list go to DirtyTrackedModel unchanged.
	 */
	public ClubLoginProperties(final AbstractClubLoginState model, final boolean enableObservers, final boolean enableTracking) {
		super(model, enableObservers, enableTracking, propertyFields);
	}
}
