// Stand-in for the ads SDK's AdListener (the SDK is not served): only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
