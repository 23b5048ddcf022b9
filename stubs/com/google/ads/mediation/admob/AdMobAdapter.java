// Stand-in for Google Mobile Ads, which is not served here: the mediation adapter class is only
// named as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
