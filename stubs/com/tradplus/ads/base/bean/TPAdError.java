// Stand-in for the TradPlus SDK (ad services are not rebuilt here): an ad error (never raised here).
package com.tradplus.ads.base.bean;

public class TPAdError {
}
