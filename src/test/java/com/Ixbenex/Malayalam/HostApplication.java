package com.Ixbenex.Malayalam;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Does Android's part that Robolectric leaves out: the manifest's content providers (Picasso's)
 * are installed before the application's onCreate.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                ((ContentProvider) Class.forName(provider.name).newInstance()).attachInfo(this, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
