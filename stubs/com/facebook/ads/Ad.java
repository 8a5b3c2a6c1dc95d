// Stand-in for Meta's Audience Network SDK (not served here): an ad.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy.
 */
public interface Ad {
}
