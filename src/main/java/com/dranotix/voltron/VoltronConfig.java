/*
 * An immutable settings object made only through Builder, whose build() copies the three flags.
 * Later builder changes don't alter configs already built. Voltron starts out with a config from
 * an untouched Builder.
 */
package com.dranotix.voltron;

/**
 * Settings of the Voltron network layer.
 */
public class VoltronConfig {
    private final boolean loggingEnabled;
    private final boolean threadPoolEnabled;
    private final boolean strictModeEnabled;

    private VoltronConfig(Builder builder) {
        this.loggingEnabled = builder.loggingEnabled;
        this.threadPoolEnabled = builder.threadPoolEnabled;
        this.strictModeEnabled = builder.strictModeEnabled;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public boolean isThreadPoolEnabled() {
        return threadPoolEnabled;
    }

    public boolean isStrictModeEnabled() {
        return strictModeEnabled;
    }

    public static class Builder {
        private boolean loggingEnabled;
        /**
         * This is the only flag that defaults to true; logging and strict mode start false.
         */
        private boolean threadPoolEnabled = true;
        private boolean strictModeEnabled;

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public Builder setThreadPoolEnabled(boolean threadPoolEnabled) {
            this.threadPoolEnabled = threadPoolEnabled;
            return this;
        }

        public Builder setStrictModeEnabled(boolean strictModeEnabled) {
            this.strictModeEnabled = strictModeEnabled;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several configs with
         * different flags.
         */
        public VoltronConfig build() {
            return new VoltronConfig(this);
        }
    }
}
