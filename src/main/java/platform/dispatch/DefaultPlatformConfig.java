/*
 * Supplies the default platform services: a timer-based scheduler factory, the system clock, a
 * default service and a call stack. Every scheduler factory from one config shares its single
 * dispatch queue, while the other factory methods build a new object on each call.
 */
package platform.dispatch;

import service.DefaultService;
import service.Service;

import app.operation.DispatchQueue;
import app.operation.ThreadPoolOperationQueue;

import scheduling.JavaTimerScheduler;
import scheduling.Scheduler;

import time.Clock;
import time.SystemClock2;

import app.diagnostics.CallStack;
import app.diagnostics.CallStackImpl;

import platform.PlatformConfig;

public class DefaultPlatformConfig extends PlatformConfig {

    private final DispatchQueue dispatchQueue = new ThreadPoolOperationQueue(2, "Default timer dispatch queue");

    @Override
    public Scheduler.SchedulerFactory createSchedulerFactory() {
        return new JavaTimerScheduler.TimerSchedulerFactory(dispatchQueue);
    }

    @Override
    public Clock createClock() {
        return new SystemClock2();
    }

    @Override
    public Service createService() {
        return new DefaultService();
    }

    @Override
    public CallStack createCallStack() {
        return new CallStackImpl();
    }
}
