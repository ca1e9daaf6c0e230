/*
 * Holds process-wide services from one Configurator in static fields and passes them on to other
 * global holders. configure reads each service once, rejects nulls, caches most of them and
 * installs them into FactoryHolder, Moment.MomentFactoryHolder, SCRATCHObservable.GlobalsHolder,
 * SubscriptionManagerDebugger and Logger. Each getter first goes through getConfigurator, which
 * loads the default configurator when configure has not run, so the first read can trigger the
 * whole default configuration.
 */
package app.configuration;

import app.diagnostics.CallStack;
import app.rx.share.ShareOperator;

import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionManagerDebugger;

import app.json.JsonFactory;
import app.json.JsonReaderFactory;

import logging.Logger;

import scheduling.Scheduler;

import time.Clock;
import time.FactoryHolder;
import time.FormatterFactory;
import time.Moment;

import app.util.Preconditions;

public abstract class ScratchConfiguration {
    /**
     * Null until configure runs; getConfigurator checks it to decide whether to load defaults.
     */
    private static Configurator configurator;
    private static JsonFactory jsonFactory;
    private static CallStack callstackService;
    private static FormatterFactory dateFormatterFactory;
    private static Scheduler.SchedulerFactory timerFactory;
    private static Clock dateProvider;
    private static JsonReaderFactory calendarFactory;

    /**
     * The new configurator is stored before any check, so a null from a later getter fails through
     * Preconditions.checkNotNull after the earlier fields are already replaced. The fields must be
     * set before GlobalsHolder.install, which receives them. A null argument makes getConfigurator
     * install the defaults, so the call ends with the default configurator in place.
     */
    public static void configure(Configurator newConfigurator) {
        configurator = newConfigurator;
        jsonFactory = (JsonFactory) requireNonNullValue(getConfigurator().getJsonFactory(), "createNewJsonFactory");
        timerFactory = (Scheduler.SchedulerFactory) requireNonNullValue(getConfigurator().getTimerFactory(), "createTimerFactory");
        dateProvider = (Clock) requireNonNullValue(getConfigurator().getDateProvider(), "createDateProvider");
        dateFormatterFactory = (FormatterFactory) requireNonNullValue(getConfigurator().getDateFormatterFactory(), "createDateFormatterFactory");
        callstackService = (CallStack) requireNonNullValue(getConfigurator().getCallstackService(), "createCallstackService");
        calendarFactory = (JsonReaderFactory) requireNonNullValue(getConfigurator().getCalendarFactory(), "createNewCalendarFactory");
        FactoryHolder.create(calendarFactory);
        Moment.MomentFactoryHolder.install((Moment.MomentFactory) requireNonNullValue(getConfigurator().getMomentFactory(), "createNewMomentFactory"));
        SCRATCHObservable.GlobalsHolder.install(new ShareOperator(), jsonFactory, timerFactory, dateProvider, callstackService);
        SubscriptionManagerDebugger.callStackProvider = callstackService;
        CancellableQueue.disable();
        Logger.setLoggerService((app.logging2.Logger) requireNonNullValue(getConfigurator().getLoggerService(), "createLoggerService"));
    }

    public static FormatterFactory getDateFormatterFactory() {
        // Called only for its side effect of loading defaults when unconfigured.
        getConfigurator();
        return dateFormatterFactory;
    }

    /**
     * Unlike the other getters, this asks the configurator on every call instead of returning a
     * cached field.
     */
    public static JsonFactory getStorageFactory() {
        return getConfigurator().getStorageFactory();
    }

    /**
     * If DefaultConfigurationLoader cannot build the default, its RuntimeException propagates from
     * here.
     */
    public static Configurator getConfigurator() {
        if (configurator == null) {
            DefaultConfigurationLoader.configureWithDefaults();
        }
        Preconditions.checkNotNull(configurator, "SCRATCH has not been configured. The method SCRATCHConfiguration.configure() must be called before using it.");
        return configurator;
    }

    public static JsonFactory getJsonFactory() {
        getConfigurator();
        return jsonFactory;
    }

    /**
     * The JSON reader factory, which the configurator calls its calendar factory.
     */
    public static JsonReaderFactory getCalendarFactory() {
        getConfigurator();
        return calendarFactory;
    }

    public static Scheduler.SchedulerFactory getTimerFactory() {
        getConfigurator();
        return timerFactory;
    }

    /**
     * Fails with a message naming the given label; otherwise returns the value unchanged for the
     * caller to cast.
     */
    private static Object requireNonNullValue(Object value, String name) {
        Preconditions.checkNotNull(value, "The configurator returned a null object for: " + name);
        return value;
    }

    /**
     * Supplies the services configure reads; a null from any getter that configure calls makes it
     * fail, while getStorageFactory is read only when ScratchConfiguration.getStorageFactory asks
     * for it.
     */
    public interface Configurator {
        JsonReaderFactory getCalendarFactory();

        FormatterFactory getDateFormatterFactory();

        Clock getDateProvider();

        JsonFactory getStorageFactory();

        JsonFactory getJsonFactory();

        app.logging2.Logger getLoggerService();

        CallStack getCallstackService();

        Scheduler.SchedulerFactory getTimerFactory();

        Moment.MomentFactory getMomentFactory();
    }
}
