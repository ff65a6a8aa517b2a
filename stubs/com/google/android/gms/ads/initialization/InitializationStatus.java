// Stand-in for the Google Mobile Ads SDK: what initialising reports; there are no adapters.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
