/*
 * Shows a fixed list of 22 non-US server entries, all sharing one password fetched from the remote
 * settings file. onCreateView shows the loading image and starts the request. The success callback
 * stores the password and calls loadServers, and showData hides the loading image and puts the
 * list into a ServerAdapterPremium on the RecyclerView. Unlike the free list, no flag filters the
 * entries: once the password parses, every entry appears. A failed fetch or a missing key only
 * shows a toast and leaves the loading image up.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.adapter.ServerAdapterPremium;
import com.selvabex.freevpn.model.Server;
import com.selvabex.freevpn.usa.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerPaidFragment extends Fragment {

    public static final String PREF_FILE = "MyPref";
    public static final String SUBSCRIBE_KEY = "subscribe";
    /**
     * Null until the first successful fetch, then replaced whole on each one; showData reads it to
     * decide whether to display anything.
     */
    public List<Server> serverPemiumList;
    public RecyclerView recyclerView;
    public ServerAdapterPremium serverAdapter;
    public TextView premium;
    public ImageView part;
    public ImageView pic_load;
    public boolean prem = false;
    public SharedPreferences prefs;
    /**
     * Set by the settings response before loadServers runs and copied into every entry; stays null
     * when the fetch fails.
     */
    private String ovpnUserPasswordJson;

    public ServerPaidFragment() {
    }

    public static ServerPaidFragment getInstance() {
        return new ServerPaidFragment();
    }


    /**
     * Same fetch as the free list. The URL comes from the settings_url preference in the key file
     * or a built-in fallback, each call uses a fresh queue with its cache cleared, and getContext
     * needs the fragment to be attached. Only the password key is read here, so a settings file
     * that lacks the free list's two flags still works for this list.
     */
    private void getUserPasswordJson() {
        String urlString = getContext().getSharedPreferences("key", Context.MODE_PRIVATE).getString("settings_url", "https://config.example/items/vpn-settings/jsonFile.json");
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        requestQueue.getCache().clear();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlString, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // One request a queue: its threads end once the answer is in.
                requestQueue.stop();
                try {
                    JSONObject userPassJsonObject = response.getJSONObject("UserPassOVPN");
                    ovpnUserPasswordJson = userPassJsonObject.getString("ovpnPassword");

                    // Reached only after the password key parses; a missing key skips the list
                    // entirely, the loading image stays up and the failure message shows.
                    loadServers();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Loading Failed, Try Again", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                // As on the free list: the failure message, while the screen is still there.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Loading Failed, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Builds the list in display order: Germany, two Canada groups, two France groups, then
     * Poland. Each entry takes a label, a country key, an .ovpn file name, the same fixed second
     * value and the fetched password. Most groups have four entries, one each for UDP 53, UDP
     * 25000, TCP 80 and TCP 443. The second Canada and second France groups have no TCP 443 entry,
     * which gives 4+4+3+4+3+4 = 22 in all.
     */
    private void loadServers() {
        serverPemiumList = new ArrayList<>();
        serverAdapter = new ServerAdapterPremium(getContext(), serverPemiumList);

        // All four Germany entries share the germany country key and the de4 file prefix; only the
        // label and the port part of the file name change.
        serverPemiumList.add(new Server("Germany, UDP 53",
                "germany",
                "vpnbook-de4-udp53.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("Germany, UDP 25000",
                "germany",
                "vpnbook-de4-udp25000.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("Germany, TCP 80",
                "germany",
                "vpnbook-de4-tcp80.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("Germany, TCP 443",
                "germany",
                "vpnbook-de4-tcp443.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        // The two Canada groups share the country key canada and differ only in label and file
        // name prefix, ca198 here and ca222 below.
        serverPemiumList.add(new Server("CANADA 1, UDP 53",
                "canada",
                "vpnbook-ca198-udp53.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("CANADA 1, UDP 25000",
                "canada",
                "vpnbook-ca198-udp25000.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("CANADA 1, TCP 80",
                "canada",
                "vpnbook-ca198-tcp80.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("CANADA 1, TCP 443",
                "canada",
                "vpnbook-ca198-tcp443.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        // Three entries only: after TCP 80 the list moves straight on to France.
        serverPemiumList.add(new Server("CANADA 2, UDP 53",
                "canada",
                "vpnbook-ca222-udp53.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("CANADA 2, UDP 25000",
                "canada",
                "vpnbook-ca222-udp25000.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("CANADA 2, TCP 80",
                "canada",
                "vpnbook-ca222-tcp80.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("France 1, UDP 53",
                "france",
                "vpnbook-fr8-udp53.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("France 1, UDP 25000",
                "france",
                "vpnbook-fr8-udp25000.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("France 1, TCP 80",
                "france",
                "vpnbook-fr8-tcp80.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("France 1, TCP 443",
                "france",
                "vpnbook-fr8-tcp443.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        // The number in the label and the number in the file name are separate strings. France 2
        // uses the fr1 files and France 1 the fr8 files, so renaming one does not change the
        // other.
        serverPemiumList.add(new Server("France 2, UDP 53",
                "france",
                "vpnbook-fr1-udp53.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("France 2, UDP 25000",
                "france",
                "vpnbook-fr1-udp25000.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("France 2, TCP 80",
                "france",
                "vpnbook-fr1-tcp80.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        // Poland is added last, so it ends the list with its full set of four ports.
        serverPemiumList.add(new Server("Poland, UDP 53",
                "poland",
                "vpnbook-pl226-udp53.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("Poland, UDP 25000",
                "poland",
                "vpnbook-pl226-udp25000.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("Poland, TCP 80",
                "poland",
                "vpnbook-pl226-tcp80.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));
        serverPemiumList.add(new Server("Poland, TCP 443",
                "poland",
                "vpnbook-pl226-tcp443.ovpn",
                "vpnbook",
                ovpnUserPasswordJson));

        // The list always holds 22 entries here, so a successful fetch always replaces the loading
        // image with entries.
        showData();
    }

    /**
     * Same deferred display as the free list. The step is posted to the current thread's queue and
     * runs after the response callback returns, and a new adapter over the same list replaces the
     * one loadServers made.
     */
    private void showData() {
        if (serverPemiumList != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    pic_load.setVisibility(View.GONE);
                    serverAdapter = new ServerAdapterPremium(getContext(), serverPemiumList);
                    recyclerView.setAdapter(serverAdapter);
                }
            });
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the free list's layout, so both screens depend on the same recycler and pic_load
        // ids.
        View rootView = inflater.inflate(R.layout.fragment_server_free, container, false);
        recyclerView = rootView.findViewById(R.id.recycler);
        pic_load = rootView.findViewById(R.id.pic_load);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        pic_load.setVisibility(View.VISIBLE);
        // The fetch starts only after the views are found, because showData later writes to
        // recyclerView and pic_load.
        getUserPasswordJson();
        return rootView;

    }

}
