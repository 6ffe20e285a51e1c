// Stand-in for the AppLovin MAX SDK's MaxError: the type only.
package com.applovin.mediation;

public class MaxError {
}
