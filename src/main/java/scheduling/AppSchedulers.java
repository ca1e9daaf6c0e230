package scheduling;

import app.operation.DispatchQueue;
import app.operation.MainThreadOperationQueue;

/**
 * The queues that observable results are delivered on; main() runs each task on the main thread.
 */
public final class AppSchedulers {
    private static final DispatchQueue MAIN = MainThreadOperationQueue.create();

    public static DispatchQueue main() {
        return MAIN;
    }
}
