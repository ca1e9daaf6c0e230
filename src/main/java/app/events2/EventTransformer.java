package app.events2;

import com.dralanor.scratch.core.event.p;

public interface EventTransformer {

    /**
     * Maps one p into another p, so transformers can be chained.
     */
    p transform(p source);
}
