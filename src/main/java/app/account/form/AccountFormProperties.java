/*
 * Declares the two property keys of the account form model: one holds a PasswordScreen and one
 * holds a Boolean hidden flag. It passes them to DirtyTrackedModel as a fixed, unmodifiable list.
 * Each key carries its property name, getter name, setter name and value class.
 */
package app.account.form;

import scratch.binding.DirtyTrackedModel;
import app.connections.PasswordScreen;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AccountFormProperties extends DirtyTrackedModel {
	public static final NamedFieldKey accountFormViewModel = new NamedFieldKey("accountFormViewModel", "getAccountFormViewModel",
			"setAccountFormViewModel",
			(Class<Object>) (Class) PasswordScreen.class);

	public static final NamedFieldKey isHidden	= new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

	/**
	 * The list order is accountFormViewModel, then isHidden, and the list cannot be modified
	 * afterwards.
	 */
	public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.<NamedFieldKey> asList(AccountFormProperties.accountFormViewModel, AccountFormProperties.isHidden));

	public AccountFormProperties(final BaseAccountViewModel owner, final boolean trackInitialSnapshot, final boolean hasDirtyFlagSetFrozen) {
		super(owner, trackInitialSnapshot, hasDirtyFlagSetFrozen, propertyFields);
	}
}
