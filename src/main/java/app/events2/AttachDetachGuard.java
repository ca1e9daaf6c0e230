/*
 * Detects overlapping attach and detach calls with a single atomic counter. Each enter adds a
 * weight and each leave subtracts the same weight, so the counter is zero only while no call is in
 * progress. An enter that finds a nonzero counter throws a RuntimeException when
 * crashOnAccessError is true and is otherwise ignored. Every enter must be paired with its leave.
 */
package app.events2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class is used to detect attach/detach usage where the attach/detach calls are performed
 * concurrently. ATTACH and DETACH operations require serialized access.
 */
public class AttachDetachGuard implements Serializable {

    /**
     * Attaches are counted in thousands and detaches in units, so one int holds both counts while
     * fewer than 1000 detaches overlap; for example, 2003 means two attaches and three detaches.
     */
    public static final int ATTACH_METHOD_ACCESS_ID = 1000;
    public static final int DETACH_METHOD_ACCESS_ID = 1;

    private final AtomicInteger monitor = new AtomicInteger();
    private final Class ownerClass;
    private final Boolean crashOnAccessError;

    public AttachDetachGuard(Class ownerClass, Boolean crashOnAccessError) {
        this.ownerClass = ownerClass;
        this.crashOnAccessError = crashOnAccessError;
    }

    private void checkAccessConflict(final int previousMonitorState) {
        // The flag is a boxed Boolean, so a null value makes this check throw NullPointerException
        // on unboxing.
        if (crashOnAccessError) {
            final String stateAsString = describeState(previousMonitorState);
            final String messageAndTypeName = "The object is being attached/detached from many thread at once. Make " +
                "sure to serialize all access to ATTACH/DETACH. Class: " + ownerClass + ", " + stateAsString;
            throw new RuntimeException(messageAndTypeName);
        }
    }

    private String describeState(int state) {
        // Decodes the counter: for 2003, 2003 / 1000 gives 2 attaches and (2003 - 2000) / 1 gives
        // 3 detaches.
        final int attachCountInCurrentState = state / ATTACH_METHOD_ACCESS_ID;
        final int detachCountInCurrentState = (state - (attachCountInCurrentState * ATTACH_METHOD_ACCESS_ID)) / DETACH_METHOD_ACCESS_ID;
        return "Attach in progress: " + attachCountInCurrentState
            + ", Detach in progress: " + detachCountInCurrentState;
    }

    public void enterAttach() {
        // getAndAdd returns the value before this entry, so any nonzero result means another
        // attach or detach has not yet left.
        final int previousMonitorState = monitor.getAndAdd(ATTACH_METHOD_ACCESS_ID);
        if (previousMonitorState != 0) {
            checkAccessConflict(previousMonitorState);
        }
    }

    public void enterDetach() {
        final int previousMonitorState = monitor.getAndAdd(DETACH_METHOD_ACCESS_ID);
        if (previousMonitorState != 0) {
            checkAccessConflict(previousMonitorState);
        }
    }

    /**
     * The weight is added before the conflict check, so this must still be called after
     * enterAttach throws; otherwise the counter stays nonzero and every later enter reports a
     * conflict.
     */
    public void leaveAttach() {
        monitor.addAndGet(-ATTACH_METHOD_ACCESS_ID);
    }

    public void leaveDetach() {
        monitor.addAndGet(-DETACH_METHOD_ACCESS_ID);
    }
}
