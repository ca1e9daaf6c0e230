/*
 * Declares the five named properties of the settings screen model and hands them to
 * DirtyTrackedModel. Each key pairs a property name with its getter name, setter name and value
 * type.
 */
package app.settings3;

import app.ui.cell.NavigationBarItem;
import app.ui.settings.PushNotificationsSettings;
import app.viewmodel2.NamedFieldKey;
import intro.IntroItem;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import scratch.binding.DirtyTrackedModel;

public class SettingsProperties extends DirtyTrackedModel {

    /**
     * The raw cast widens Class<NavigationBarItem> to Class<Object> to fit the key's constructor
     * parameter; the other four keys do the same.
     */
    public static final NamedFieldKey toolbar = new NamedFieldKey("toolbar", "getToolbar", "setToolbar", (Class<Object>) (Class) NavigationBarItem.class);
    public static final NamedFieldKey languageSection = new NamedFieldKey("languageSection", "getLanguageSection", "setLanguageSection", (Class<Object>) (Class) IntroItem.class);
    public static final NamedFieldKey pushNotificationsSection = new NamedFieldKey("pushNotificationsSection", "getPushNotificationsSection", "setPushNotificationsSection", (Class<Object>) (Class) PushNotificationsSettings.class);
    public static final NamedFieldKey videoQualitySection = new NamedFieldKey("videoQualitySection", "getVideoQualitySection", "setVideoQualitySection", (Class<Object>) (Class) PickerItem.class);
    public static final NamedFieldKey analyticsSection = new NamedFieldKey("analyticsSection", "getAnalyticsSection", "setAnalyticsSection", (Class<Object>) (Class) LabeledSwitchItem.class);

    /**
     * Fixed order and read-only, so the set of tracked properties cannot change at run time.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(toolbar, languageSection, pushNotificationsSection, videoQualitySection, analyticsSection));

    public SettingsProperties(SettingsConfigBase document_, boolean isImmutable_, boolean skipFreezeCheck_) {
        // The full field list goes with every instance, so all five properties are tracked
        // together.
        super(document_, isImmutable_, skipFreezeCheck_, propertyFields);
    }

}
