package onboarding;

import app.deeplink2.NotificationViewModel;
import com.dordetro.app.BaseActivity;
import com.dordetro.app.onboarding.OnboardingActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of OnboardingActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class OnboardingActivityMembersInjector extends Injector<Object> {

    public OnboardingActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((OnboardingActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(OnboardingActivity member) {
        member.uiQueue = context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope());
        // Then the fields that BaseActivity declares.
        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
