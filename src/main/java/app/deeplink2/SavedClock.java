/*
 * A Clock whose now comes from a stored epoch value when one is saved, and from the system time
 * otherwise.
 */
package app.deeplink2;

import app.preferences.PreferenceStore;
import time.Clock;

import java.util.Date;

public class SavedClock implements Clock {
    private final PreferenceStore storage;

    public SavedClock(PreferenceStore storage) {
        this.storage = storage;
    }

    public void saveNow(Date date) {
        // A null date stores 0, which now() treats as nothing saved, so it answers with the
        // current time.
        storage.putLong("SAVED_NOW_KEY", date != null ? date.getTime() : 0);
    }

    @Override
    public Date now() {
        long savedEpoch = storage.getLong("SAVED_NOW_KEY", 0);
        return savedEpoch != 0 ? new Date(savedEpoch) : new Date();
    }
}
