package tracking;

import java.util.List;
import java.util.Map;

/** A model that records whether it is new or changed since it was last saved. */
public interface Trackable {

    boolean isDirty();

    boolean isNew();

    void markDirty();

    void markNew();

    void clearDirty();

    void clearNew();

    List<? extends TrackableProperty> properties();

    Map<CharSequence, Object> userData();
}
