package app.vpn.common;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdManager;

/**
 * Only a load failure changes state. It nulls admobMrec, so the disconnect dialog falls back to
 * the TradPlus, then the MAX MREC.
 */
public class MrecAdListener extends AdListener {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // The field is static, so every later dialog takes the fallback until a new MREC is
        // assigned.
        AdManager.admobMrec = null;
    }
}
