/*
 * Shows a list of ConfigBean entries as tiles in a RecyclerView, each with its label as text and
 * an image that Glide loads from its text field. The adapter keeps the context and list it was
 * built with. onCreateViewHolder inflates item_category into a CategoryHolder, and
 * onBindViewHolder fills that holder and sets a tap handler that starts GenreMovies with the
 * entry's number and label.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velbemex.appfree2021.R;
import com.velbemex.appfree2021.actdata.GenreMovies;

import app.model.ConfigBean;

import java.util.ArrayList;

/**
 * Category tiles with a name and an image. A tap opens GenreMovies for that category.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is kept as passed, not copied, and a null list is allowed.
     */
    public ArrayList<ConfigBean> categories;

    public CategoryAdapter(Context context, ArrayList<ConfigBean> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no items instead of failing.
        if (categories != null)
            return categories.size();
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);

        return new CategoryHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates CategoryHolder.
        final CategoryHolder holder = (CategoryHolder) viewHolder;
        final ConfigBean category = categories.get(i);

        holder.nameText.setText(category.label);
        // The bg drawable shows while the image loads.
        Glide.with(context).load(category.text).placeholder(R.drawable.bg).into(holder.image);
        holder.itemView.setOnClickListener(view -> {
            // GenreMovies reads the id as a string and lists "&cat_id=" + id.
            Intent intent = new Intent(context, GenreMovies.class);
            // The number goes as its decimal text, so 12 is sent as "12".
            intent.putExtra("Id", String.valueOf(category.number));
            intent.putExtra("name", category.label);
            context.startActivity(intent);
        });
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView image;

        public CategoryHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.category_name);
            image = v.findViewById(R.id.category_image);
        }
    }
}
