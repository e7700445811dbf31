// Stand-in for the Mobile Ads SDK's settings manager: it has no remote side to pass calls to.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adsinternal.AdapterProvider;
import adsinternal.InitializationListener;
import v2.ResultCallback;

public final class MobileAdsSettingManager {

    public void y0(InitializationListener listener) throws RemoteException {
    }

    public void d0(AdapterProvider provider) throws RemoteException {
    }

    public void l() throws RemoteException {
    }

    public void s0(String appId, ResultCallback<?> callback) throws RemoteException {
    }
}
