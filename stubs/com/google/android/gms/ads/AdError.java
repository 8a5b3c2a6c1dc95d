// Stand-in for the Google Mobile Ads SDK (not served here): why an ad failed.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain, unlike the SDK's AdError.
 */
public class AdError {
}
