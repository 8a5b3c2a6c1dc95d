// Stand-in for the Google Mobile Ads SDK (not served here): why an ad load failed; here always
// no fill.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
