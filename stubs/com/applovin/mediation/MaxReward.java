// Stand-in for the AppLovin MAX SDK (ad services are not rebuilt here): the reward a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
}
