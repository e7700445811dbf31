// Stand-in for the Mobile Ads SDK's settings manager: keeps what it is given.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adsinternal.AdapterProvider;
import adsinternal.InitializationListener;
import v2.ResultCallback;

public final class MobileAdsSettingManager {

    public InitializationListener initializationListener;
    public AdapterProvider adapterProvider;
    public boolean started;
    public String appId;
    public ResultCallback<?> callback;

    public void y0(InitializationListener listener) throws RemoteException {
        initializationListener = listener;
    }

    public void d0(AdapterProvider provider) throws RemoteException {
        adapterProvider = provider;
    }

    public void l() throws RemoteException {
        started = true;
    }

    public void s0(String appId, ResultCallback<?> callback) throws RemoteException {
        this.appId = appId;
        this.callback = callback;
    }
}
