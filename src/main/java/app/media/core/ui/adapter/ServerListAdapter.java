/*
 * Backs a RecyclerView with ServerItem rows, inflating item_server once per holder and setting the
 * name and quality text on each bind. A tap starts PlayerMovies from the owning ServerMovies
 * activity with the row's film id, URL and title, plus a Cookie extra only when extraInfo is set.
 * The adapter reads the public items list live, so whoever changes that list must notify the
 * adapter.
 */
package app.media.core.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.PlayerMovies;
import com.velbemex.appfree2021.actdata.ServerMovies;

import app.media.core.ui.model.ServerItem;

import java.util.ArrayList;

/**
 * Server list rows: server name and quality. A tap plays the row's URL in PlayerMovies.
 */
public class ServerListAdapter extends RecyclerView.Adapter {

    public ServerMovies activity;
    public ArrayList<ServerItem> items;

    public ServerListAdapter(ServerMovies activity, ArrayList<ServerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than failing.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);

        return new ServerListAdapter.ServerHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final ServerListAdapter.ServerHolder holder = (ServerListAdapter.ServerHolder) viewHolder;
        // The listener below captures this item, so a tap plays the row as last bound; each rebind
        // replaces the listener.
        final ServerItem item = items.get(i);

        holder.name.setText(item.serverName);
        holder.quality.setText(item.quality);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PlayerMovies.class);
            intent.putExtra("idmov", item.movieId);
            intent.putExtra("furl", item.url);
            intent.putExtra("Title", item.title);
            // Without extraInfo the Cookie extra is left out entirely, not sent as null.
            if (item.extraInfo != null) {
                intent.putExtra("Cookie", item.extraInfo);
            }
            activity.startActivity(intent);
        });
    }

    /**
     * Inner class, so each holder also keeps a reference to its adapter.
     */
    public class ServerHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView quality;

        /**
         * The two TextViews are looked up once here and reused on every bind.
         */
        public ServerHolder(View v) {
            super(v);
            name = v.findViewById(R.id.server_name);
            quality = v.findViewById(R.id.server_quality);
        }
    }
}
