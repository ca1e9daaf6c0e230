package startup;

import app.deeplink2.NotificationViewModel;
import app.operation.DispatchQueue;
import app.operation.MainThreadOperationQueue;
import app.operation.Task;

/**
 * The main-thread queue under the NotificationViewModel key that presenters take as their
 * scheduler.
 */
class MainThreadScheduler implements NotificationViewModel {
    private final DispatchQueue mainThread = MainThreadOperationQueue.create();

    @Override
    public void add(Task task) {
        mainThread.add(task);
    }

    @Override
    public boolean isSerial() {
        return mainThread.isSerial();
    }
}
