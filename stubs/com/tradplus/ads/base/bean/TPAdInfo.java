// Stand-in for the TradPlus SDK (ad services are not rebuilt here): details of a filled ad.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
