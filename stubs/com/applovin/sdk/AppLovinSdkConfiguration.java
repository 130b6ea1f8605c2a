// Stand-in for the AppLovin SDK (ad services are not rebuilt here): the configuration handed over on start.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
