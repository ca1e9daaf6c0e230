/*
 * Base for models that carry new and dirty flags, a fixed property list and a free-form user-data
 * map. It implements Trackable through plain field reads and writes. copyFrom takes another
 * Trackable's flags and merges its user data into this model's map.
 */
package scratch.binding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tracking.Trackable;
import tracking.TrackableProperty;

public abstract class DirtyTrackedModel implements Trackable {

    private Map<CharSequence, Object> _userData;

    /**
     * Set once by the constructor and visible only to subclasses.
     */
    protected final Object _instance;

    protected boolean _dirty;

    protected boolean _new;

    private List<? extends TrackableProperty> _properties;

    public DirtyTrackedModel(Object instance, boolean isNew, boolean isDirty, List<? extends TrackableProperty> properties) {
        this._userData = new HashMap<CharSequence, Object>();
        this._instance = instance;
        this._new = isNew;
        this._dirty = isDirty;
        // Stored as given rather than copied, so later changes to the caller's list show through
        // properties().
        this._properties = properties;
    }

    @Override
    public void clearDirty() {
        _dirty = false;
    }

    @Override
    public void clearNew() {
        _new = false;
    }

    public void copyFrom(Trackable trackable) {
        this._new = trackable.isNew();
        this._dirty = trackable.isDirty();
        // Both flags are overwritten, but user data is merged: keys absent from the source stay,
        // and matching keys take the source's value.
        _userData.putAll(trackable.userData());
    }

    @Override
    public boolean isDirty() {
        return _dirty;
    }

    @Override
    public boolean isNew() {
        return _new;
    }

    @Override
    public void markDirty() {
        this._dirty = true;
    }

    @Override
    public void markNew() {
        this._new = true;
    }

    @Override
    public List<? extends TrackableProperty> properties() {
        return _properties;
    }

    @Override
    public Map<CharSequence, Object> userData() {
        // Returns the live map, so a caller's put changes this model's user data.
        return _userData;
    }
}
