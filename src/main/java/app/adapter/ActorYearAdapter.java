/*
 * Shows a list of SingleValueBean items as tappable cards, each labelled with its value, and opens
 * the MovieActor screen for the tapped one. RecyclerView reads the row count from getItemCount,
 * inflates item_year rows in onCreateViewHolder and fills them in onBindViewHolder, which also
 * attaches the click handler.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.MovieActor;

import app.model.SingleValueBean;

import java.util.ArrayList;

public class ActorYearAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<SingleValueBean> actors;

    public ActorYearAdapter(Context context, ArrayList<SingleValueBean> actors) {
        this.actors = actors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (actors != null)
            return actors.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false);

        return new YearHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final YearHolder holder = (YearHolder) viewHolder;
        // Position i is always below actors.size(), since getItemCount reports that size to
        // RecyclerView.
        final SingleValueBean name = actors.get(i);

        holder.nameText.setText(name.value);
        // Each bind replaces the previous listener, so a recycled holder always opens the item it
        // currently shows.
        holder.rootLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, MovieActor.class);
            // MovieActor receives the same text the row displays, under the extra key "name".
            intent.putExtra("name", name.value);
            context.startActivity(intent);
        });
    }

    public class YearHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public LinearLayout rootLayout;
        public CardView cardView;

        public YearHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.text);
            rootLayout = v.findViewById(R.id.rootLayout);
            cardView = v.findViewById(R.id.card_view);
        }
    }
}
