// Stand-in for Google Mobile Ads, which is not served here: the status handed to the listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
