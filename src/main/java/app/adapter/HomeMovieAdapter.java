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

import f.d.a.c_2;
import app.model.DetailsBean;

import java.util.ArrayList;

/**
 * Home grid of tiles with a poster or title initials and no title text. Taps are handled by
 * MovieClickListener.
 */
public class HomeMovieAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<DetailsBean> movies;

    public HomeMovieAdapter(Context context, ArrayList<DetailsBean> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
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
        String names = mo.title;
        String result = names;
        // Titles of two characters or fewer are used whole. "Avatar" gives "Av".
        if (names.length() > 2) {
            result = names.substring(0, 2);
        }
        f.a.a.b.a mColorGenerator = f.a.a.b.a.c;
        int color1 = mColorGenerator.a();
        f.a.a.a.b builder = (f.a.a.a.b) f.a.a.a.a();
        builder.k = true;
        f.a.a.a drawable = builder.a(result, color1);

        // A remote poster is shown only when secondaryConfig is "ada" and primaryConfig is
        // "aktif". Otherwise the initials drawable is shown.
        if (MainActivity.secondaryConfig.equals("ada") && MainActivity.primaryConfig.equals("aktif")){
            ((f.d.a.i_2) c_2.c(context).a("http://image.tmdb.org/t/p/w300/" + mo.imageTmdb).a(R.drawable.bg)).a(holder.poster);
        } else {
            holder.poster.setImageDrawable(drawable);
        }

        // Binding throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        Activity activity = (Activity) context;
        // A new listener on each bind ties a recycled tile to the movie it now shows.
        holder.rootLayout.setOnClickListener(new MovieClickListener(this, mo));

    }

    public class HomeMovieHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public LinearLayout rootLayout;

        public HomeMovieHolder(View v) {
            super(v);
            poster = (ImageView) v.findViewById(R.id.image);
            rootLayout = (LinearLayout) v.findViewById(R.id.rootLayout);
        }
    }
}
