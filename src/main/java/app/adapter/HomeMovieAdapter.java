/*
 * Fills item_movies_home rows with a poster for each DetailsBean and hands taps on a row to a
 * MovieClickListener. The poster is either loaded from a remote image path built from imageTmdb or
 * replaced by a round letter drawable. The choice depends on two static flags that are read from
 * MainActivity at bind time.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.MainActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import app.model.DetailsBean;

import java.util.ArrayList;

public class HomeMovieAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<DetailsBean> movies;

    public HomeMovieAdapter(Context context, ArrayList<DetailsBean> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        if (movies != null)
            return movies.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_home, parent, false);

        return new HomeMovieAdapter.HomeMovieHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final HomeMovieAdapter.HomeMovieHolder holder = (HomeMovieAdapter.HomeMovieHolder) viewHolder;
        final DetailsBean mo = movies.get(i);

        // Letter avatar from the first two characters of the title
        String title = mo.title;
        // Titles of up to two characters are used whole and longer ones are cut, so "Avatar" gives
        // "Av", which the builder uppercases to "AV". The title must not be null, or length()
        // throws.
        String initials = title;
        if (title.length() > 2) {
            initials = title.substring(0, 2);
        }
        ColorGenerator colorGenerator = ColorGenerator.DEFAULT;
        // A new random color is drawn on every bind, so the same movie can show another color
        // after its row is recycled.
        int color = colorGenerator.getRandomColor();
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .toUpperCase()
                .endConfig()
                .buildRound(initials, color);

        // A remote poster is shown only when status_gdpr is "ada" and status_access is
        // "aktif". Otherwise the initials drawable is shown.
        if (MainActivity.status_gdpr.equals("ada") && MainActivity.status_access.equals("aktif")){
            // Both static flags must be non-null before the first bind, since equals is called on
            // them; they are read on each bind, so rows bound after a change follow the new
            // values. The bg drawable shows while Glide loads.
            Glide.with(context).load("http://image.tmdb.org/t/p/w300/" + mo.imageTmdb).placeholder(R.drawable.bg).into(holder.poster);
        } else {
            holder.poster.setImageDrawable(drawable);
        }

        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here during binding.
        Activity activity = (Activity) context;
        // A fresh listener per bind holds this adapter, whose context starts the next screen, and
        // the bean for this position.
        holder.rootLayout.setOnClickListener(new MovieClickListener(this, mo));

    }

    public class HomeMovieHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public LinearLayout rootLayout;

        public HomeMovieHolder(View v) {
            super(v);
            poster = v.findViewById(R.id.image);
            rootLayout = v.findViewById(R.id.rootLayout);
        }
    }
}
