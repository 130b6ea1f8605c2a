/*
 * RecyclerView adapter for the free server list. Each row shows the country name and a flag image
 * fetched through Glide, plus a fixed signal icon; the premium badge is hidden. Tapping a row
 * writes that server's country, flag URL, ovpn config and login to shared preferences and starts
 * MainActivity straight away. ServerAdapterPremium uses the same preference file and keys, so
 * whichever list was tapped last sets the stored server.
 */
package com.selvabex.freevpn.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    public Context context;
    public String flag;
    public String flagUrl;
    public List<Server> serverList;
    /**
     * The preference file name and key strings must match those in ServerAdapterPremium, since
     * both lists write the same selection.
     */
    private static final String APP_PREFS_NAME = "AfaVPNPreference";
    private static final String SERVER_COUNTRY = "server_country";
    private static final String SERVER_FLAG = "server_flag";
    private static final String SERVER_SUB = "server_sub";
    private static final String SERVER_OVPN = "server_ovpn";
    private static final String SERVER_OVPN_USER = "server_ovpn_user";
    private static final String SERVER_OVPN_PASSWORD = "server_ovpn_password";

    public ServerAdapter(Context context, List<Server> serverList) {
        this.context = context;
        this.serverList = serverList;
    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServerAdapter.ViewHolder holder, int position) {
        // Positions come from RecyclerView, so they lie between zero and serverList.size() minus
        // one.
        final Server model = serverList.get(position);
        String flagg = model.getFlagUrl();

        holder.serverCountry.setText(model.getCountry());
        // The flag value is inserted into the path unchanged; for example "japan" gives
        // thumbs/japan/flag-400.png. A null flag becomes the text "null", the download fails, and
        // the earth icon shows.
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
        // Both adapters inflate server_list_view, so the premium badge must be hidden explicitly
        // for free rows.
        holder.imgPremium.setVisibility(View.GONE);
        // The listener captures this row's model and url. A recycled holder gets a new listener on
        // every bind, so a tap always acts on the server currently shown.
        holder.serverItemLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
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
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // readers in this process see the new server immediately.
        editor.apply();
        Toast.makeText(context, "Server Selected", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(context, MainActivity.class);
        // The context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        context.startActivity(intent); }});
    }

    @NonNull
    @Override
    public ServerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.server_list_view, viewGroup, false);
        return new ServerAdapter.ViewHolder(view);
    }

    /**
     * Looks each child view up once per holder, so binding a recycled row needs no further
     * findViewById calls.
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
