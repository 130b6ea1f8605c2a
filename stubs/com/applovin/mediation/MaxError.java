// Stand-in for the AppLovin MAX SDK (ad services are not rebuilt here): an ad error (never raised here).
package com.applovin.mediation;

public interface MaxError {
}
