// Stand-in for the ads SDK's AdSize (the SDK is not served): only what the app calls.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Only a height is kept here; the SDK's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
