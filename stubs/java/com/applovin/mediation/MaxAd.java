// Stand-in for the AppLovin MAX SDK's MaxAd: the type only.
package com.applovin.mediation;

public interface MaxAd {
}
