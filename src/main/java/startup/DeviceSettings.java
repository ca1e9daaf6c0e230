package startup;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config2.AppConfig;

import consent.ConsentSettings;

import java.util.Locale;

/**
 * ConsentSettings from the installed package and the device: version name, the device's country
 * and locale; analytics is on by default where the environment enables it.
 */
class DeviceSettings implements ConsentSettings {
    private final Context context;
    private final AppConfig config;

    DeviceSettings(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getCountryCode() {
        return locale().getCountry();
    }

    @Override
    public boolean isEnabled() {
        return config.isAnalyticsEnabled();
    }

    @Override
    public Locale locale() {
        return Locale.getDefault();
    }
}
