/*
 * Wraps a base Context so it reports its own theme, resources and layout inflater. Each is built
 * lazily on first request and then cached: resources come from overrideConfiguration when it is
 * set, the theme is a copy of the base theme with themeResId applied over it, and the inflater is
 * a clone bound to this wrapper. A field that feeds a cached value must be set before its first
 * request.
 */
package app.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import info.dorrarel.a2048.R;

public class ThemeContextWrapper extends ContextWrapper {

    public Resources wrappedResources;
    public LayoutInflater layoutInflater;
    public Resources.Theme theme;
    public int themeResId;
    public Configuration overrideConfiguration;

    /**
     * The theme is created once; a later call applies the new style over the existing theme with
     * force on, so attributes the new style leaves out keep their earlier values.
     */
    public final void applyTheme() {
        if (theme == null) {
            theme = getResources().newTheme();
            Resources.Theme base = getBaseContext().getTheme();
            if (base != null) {
                theme.setTo(base);
            }
        }
        theme.applyStyle(themeResId, true);
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    public Resources getResources() {
        if (wrappedResources == null) {
            if (overrideConfiguration == null) {
                wrappedResources = super.getResources();
            } else {
                wrappedResources = createConfigurationContext(overrideConfiguration)
                        .getResources();
            }
        }
        return wrappedResources;
    }

    public ThemeContextWrapper() {
        super(null);
    }

    public ThemeContextWrapper(Context base, int themeRes) {
        super(base);
        themeResId = themeRes;
    }

    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (layoutInflater == null) {
                // Cloning into this context makes inflated views resolve attributes against this
                // wrapper's theme, not the base context's.
                layoutInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return layoutInflater;
        }
        return getBaseContext().getSystemService(name);
    }

    public Resources.Theme getTheme() {
        if (theme != null) {
            return theme;
        }
        if (themeResId == 0) {
            // Zero means no theme was set, so the AppCompat light theme is chosen and kept.
            themeResId = R.style.Theme_AppCompat_Light;
        }
        applyTheme();
        return theme;
    }

    public void setTheme(int resid) {
        if (themeResId != resid) {
            themeResId = resid;
            applyTheme();
        }
    }

}
