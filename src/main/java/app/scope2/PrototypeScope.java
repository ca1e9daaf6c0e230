/*
 * Bean scope whose b passes each request straight to the inherited a and keeps no instance between
 * calls.
 */
package app.scope2;

import app.di.definition.BeanDefinition;
import yz.x;

public final class PrototypeScope extends BeanFactory {
    public PrototypeScope(BeanDefinition beanDefinition) {
        super(beanDefinition);
        x.i(beanDefinition, "beanDefinition");
    }

    @Override
    public Object b(ScopeContext context) {
        x.i(context, "context");
        return a(context);
    }
}
