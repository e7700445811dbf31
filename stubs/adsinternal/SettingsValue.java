// Stand-in for the Mobile Ads SDK's setting: a key and its default.
package adsinternal;

public final class SettingsValue<T> {

    public final String key;
    public final T defaultValue;

    public SettingsValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
