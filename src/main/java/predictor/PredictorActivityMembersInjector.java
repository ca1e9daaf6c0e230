package predictor;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.challenges.predictor.PredictorActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of PredictorActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class PredictorActivityMembersInjector extends Injector<Object> {

    public PredictorActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((PredictorActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(PredictorActivity member) {
        // Then the fields that BaseActivity declares.
        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
