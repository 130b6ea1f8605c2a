/*
 * Shows a list of US server entries once a remote JSON settings file has been fetched.
 * onCreateView shows the loading image and starts the request. The success callback reads a
 * password and two on/off flags into fields, loadServers turns the flags into list entries, and
 * showData hides the loading image and gives the list to a new ServerAdapter on the RecyclerView.
 * The fields must be set before loadServers reads them, and the call order inside onResponse
 * ensures this. Any failure ends with a short toast, and the loading image stays in place.
 */
package com.selvabex.freevpn.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvabex.freevpn.adapter.ServerAdapter;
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

public class ServerFreeFragment extends Fragment {

    /**
     * Null until the first successful fetch, then rebuilt from scratch on each one; showData
     * checks it for null before displaying.
     */
    public List<Server> serverList;
    public RecyclerView recyclerView;
    public ImageView loading;
    public ImageView pic_load;
    public ServerAdapter serverAdapter;
    /**
     * Set only by the settings response: the password passed to every entry, and the two flags
     * that decide which groups of entries appear.
     */
    private String ovpnUserPasswordJson, serverUs1Work, serverUs2Work;

    public ServerFreeFragment() {

    }

    public static ServerFreeFragment getInstance() {
        return new ServerFreeFragment();
    }


    /**
     * Fetches the settings file and builds the list on success. It calls getContext, so it must
     * run while the fragment is attached, as it does when onCreateView calls it. The URL comes
     * from the settings_url preference in the key file, with a built-in fallback when none is
     * stored. Each call makes a fresh queue and clears its cache, so an earlier cached answer is
     * not reused.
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
                    serverUs1Work = userPassJsonObject.getString("serverUs1Work");
                    serverUs2Work = userPassJsonObject.getString("serverUs2Work");

                    // Runs only after all three keys have been read; a missing key throws
                    // JSONException first, so the list is never built from stale or partial
                    // values, and the failure message shows instead.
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
                // Network or HTTP failure only shows this message, and not once the screen is
                // gone; the loading image stays visible and no retry is scheduled.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Loading Failed, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Each flag is compared to yes, ignoring case, and each match adds four entries: UDP 53, UDP
     * 25000, TCP 80 and TCP 443, all with the fetched password. For example, YES and no give 4
     * entries, and both yes give 8. Neither gives an empty list, which is still shown, so the
     * loading image is replaced by an empty list.
     */
    private void loadServers() {
        serverList = new ArrayList<>();
        serverAdapter = new ServerAdapter(getContext(), serverList);

        // Group 1 is added first, so it heads the list when both groups are on.
        if (serverUs1Work.equalsIgnoreCase("yes")) {
            serverList.add(new Server("United States 1, UDP 53",
                    "united-states-of-america",
                    "vpnbook-us1-udp53.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));
            serverList.add(new Server("United States 1, UDP 25000",
                    "united-states-of-america",
                    "vpnbook-us1-udp25000.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));
            serverList.add(new Server("United States 1, TCP 80",
                    "united-states-of-america",
                    "vpnbook-us1-tcp80.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));
            serverList.add(new Server("United States 1, TCP 443",
                    "united-states-of-america",
                    "vpnbook-us1-tcp443.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));

        }
        if (serverUs2Work.equalsIgnoreCase("yes")) {
            serverList.add(new Server("United States 2, UDP 53",
                    "united-states-of-america",
                    "vpnbook-us2-udp53.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));
            serverList.add(new Server("United States 2, UDP 25000",
                    "united-states-of-america",
                    "vpnbook-us2-udp25000.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));
            serverList.add(new Server("United States 2, TCP 80",
                    "united-states-of-america",
                    "vpnbook-us2-tcp80.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));
            serverList.add(new Server("United States 2, TCP 443",
                    "united-states-of-america",
                    "vpnbook-us2-tcp443.ovpn",
                    "vpnbook",
                    ovpnUserPasswordJson));

        }

        // Also reached with an empty list; only an exception in the response callback prevents the
        // display.
        showData();
    }

    /**
     * Posts the display step to the current thread's message queue rather than running it at once,
     * so it happens after the response callback returns. The adapter is made again here over the
     * same list and replaces the one loadServers created.
     */
    private void showData() {
        if (serverList != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    pic_load.setVisibility(View.GONE);
                    serverAdapter = new ServerAdapter(getContext(), serverList);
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
        // The view references and layout manager are set before the fetch starts, because showData
        // writes to recyclerView and pic_load when the answer arrives.
        View rootView = inflater.inflate(R.layout.fragment_server_free, container, false);
        recyclerView = rootView.findViewById(R.id.recycler);
        pic_load = rootView.findViewById(R.id.pic_load);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Stays visible until showData hides it, and remains visible if any step of the fetch
        // fails.
        pic_load.setVisibility(View.VISIBLE);
        getUserPasswordJson();
        return rootView;

    }
}
