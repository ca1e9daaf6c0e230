package property;

import kotlin.reflect.KProperty;

/**
 * Owner of observable properties: told when one of them changes, and when a change is requested
 * from outside.
 */
public interface PropertyHolder {

    void onPropertyChange(KProperty property, Object oldValue, Object newValue);

    void onPropertyChangeRequest(KProperty property, Object oldValue, Object newValue);
}
