// Stand-in for the Mobile Ads SDK's banner view: an empty frame that keeps the last request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import adrequest.AdRequest;

public class AdView extends FrameLayout {

    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(AdRequest adRequest) {
        request = adRequest;
    }
}
