/*
 * RecyclerView adapter for the premium server list. Rows look like free rows, but with a pro
 * badge. A tap first stores the server in the same preferences as ServerAdapter. It then shows a
 * dialog offering a rewarded ad, and MainActivity is started only from the reward callback.
 * AdManager's shared TradPlus and MAX rewarded ad objects are used, and after every attempt a new
 * rewarded ad is requested so a later tap can find one ready.
 */
package com.selvabex.freevpn.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.usa.R;
import com.selvabex.freevpn.view.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import app.ads.MaxRewardListener;
import app.ads.RewardListener;

import java.util.List;

public class ServerAdapterPremium extends RecyclerView.Adapter<ServerAdapterPremium.ViewHolder> {
    public String sgn;
    public Context context;
    public String flag;
    public String flagUrl;
    public List<Server> serverPemiumList;
    private static final String APP_PREFS_NAME = "AfaVPNPreference";
    private static final String SERVER_COUNTRY = "server_country";
    private static final String SERVER_FLAG = "server_flag";
    private static final String SERVER_OVPN = "server_ovpn";
    private static final String SERVER_OVPN_USER = "server_ovpn_user";
    private static final String SERVER_OVPN_PASSWORD = "server_ovpn_password";

    public ServerAdapterPremium(Context context, List<Server> serverPemiumList) {
        this.context = context;
        this.serverPemiumList = serverPemiumList;
    }

    @Override
    public int getItemCount() {
        return serverPemiumList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServerAdapterPremium.ViewHolder holder, int position) {
        // Positions range from zero to serverPemiumList.size() minus one, as supplied by
        // RecyclerView.
        final Server model = serverPemiumList.get(position);
        String flagg = model.getFlagUrl();

        holder.serverCountry.setText(model.getCountry());
        // Built the same way as in ServerAdapter, so both lists store identical flag URLs for the
        // same country value.
        String url = "https://cdn.countryflags.com/thumbs/" + flagg + "/flag-400.png";
        // Load the country flag, showing the earth icon until it arrives or if it fails.
        RequestBuilder<Drawable> request = Glide
                .with(context)
                .asDrawable()
                .placeholder(R.drawable.ic_earth)
                .error(R.drawable.ic_earth);
        request.load(url);
        request.into(holder.serverIcon);

        // With no model to load, Glide shows the placeholder.
        Glide
                .with(context)
                .load((Object) null)
                .placeholder(R.drawable.ic_signal)
                .into(holder.signal);
        // With a null model the placeholder, the pro icon, is what stays in the badge view.
        Glide
                .with(context)
                .load((Object) null)
                .placeholder(R.drawable.icon_pro)
                .into(holder.imgPremium);

        // The selection is saved as soon as the row is tapped, before the dialog opens. The ad
        // gates only the move to MainActivity, not the stored choice.
        holder.serverItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String country = model.getCountry();
                String ovpn = model.getOvpn();
                String ovpnUsername = model.getOvpnUserName();
                String ovpnUpass = model.getOvpnUserPassword();

                SharedPreferences.Editor editor = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putString(SERVER_COUNTRY, country);
                editor.putString(SERVER_FLAG, url);
                editor.putString(SERVER_OVPN, ovpn);
                editor.putString(SERVER_OVPN_USER, ovpnUsername);
                editor.putString(SERVER_OVPN_PASSWORD, ovpnUpass);
                editor.apply();

                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back or an outside touch closes the dialog with no ad and no navigation; the
                // preferences written above are kept.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.watch_reward_dialog);
                Button button = dialog.findViewById(R.id.button_watch);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // A precondition of this path: context must be an Activity. The cast sits
                        // before the try block, so a ClassCastException here is not caught.
                        Activity activity = (Activity) context;
                        // Handed to whichever ad listener gets attached. The toast and the launch
                        // of MainActivity happen only through this callback, never directly from
                        // the button tap.
                        AdManager.RewardCallback rewardCallback = new AdManager.RewardCallback() {
                            @Override
                            public void onRewardFinished() {
                                Toast.makeText(context, "Server Selected", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                                context.startActivity(intent);
                            }
                        };
                        // Any exception from the ad calls, or from the reload, ends the tap
                        // silently and shows nothing to the user.
                        try {
                            // TradPlus's rewarded ad is preferred; MAX's is tried only if it is
                            // not ready, and with neither ready the user is told to try again.
                            if (AdManager.tradPlusReward.isReady()) {
                                // The listener is replaced on each show, so a callback for an
                                // earlier row cannot fire for this one.
                                AdManager.tradPlusReward.setAdListener(new RewardListener(rewardCallback));
                                AdManager.tradPlusReward.showAd(activity, "");
                            } else if (AdManager.maxRewardedAd.isReady()) {
                                AdManager.maxRewardedAd.setListener(new MaxRewardListener(rewardCallback));
                                AdManager.maxRewardedAd.showAd();
                            } else {
                                Toast.makeText(context, "Ad not ready, try again", Toast.LENGTH_SHORT).show();
                            }
                            // Runs whether an ad was shown or the not-ready toast appeared, so
                            // each tap starts loading the next rewarded ad.
                            AdManager.loadRewarded(activity);
                        } catch (Exception ignored) {
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @NonNull
    @Override
    public ServerAdapterPremium.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.server_list_view, viewGroup, false);
        return new ServerAdapterPremium.ViewHolder(view);
    }

    /**
     * Same view lookups as ServerAdapter's holder, done once per inflated row so rebinding is
     * cheap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout serverItemLayout;
        public ImageView serverIcon, signal, imgPremium;
        public TextView serverCountry, sub;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            serverItemLayout = itemView.findViewById(R.id.serverItemLayout);
            serverIcon = itemView.findViewById(R.id.iconImg);
            serverCountry = itemView.findViewById(R.id.countryTv);
            sub = itemView.findViewById(R.id.sub);
            signal = itemView.findViewById(R.id.signal);
            imgPremium = itemView.findViewById(R.id.img_premium);
        }
    }
}
