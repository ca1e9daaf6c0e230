package app.events2;

import com.dralanor.scratch.core.event.UserDataSource;

public interface EventTransformer {

    /**
     * Maps one promise into another, so transformers can be chained.
     */
    UserDataSource transform(UserDataSource source);
}
