/*
 * Displays the shared static relatedList in a three-column grid with spacing between items; the
 * list must be assigned before this fragment creates its view, since onCreateView hands it to
 * HomeMovieAdapter once.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbemex.appfree2021.R;

import app.adapter.HomeMovieAdapter;
import app.model.DetailsBean;
import app.model.SpacingItemDecoration;

import java.util.ArrayList;

/**
 * shows Related Movies and channels
 */
public class RelatedFragment extends Fragment {
    /**
     * Static, so one list is shared by every instance; reassigning it later doesn't reach an
     * adapter already built from the old list.
     */
    public static ArrayList<DetailsBean> relatedList;

    public RecyclerView recyclerView;
    public HomeMovieAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.list_related, viewGroup, false);

        recyclerView = view.findViewById(R.id.recycleView);
        // Fixed size tells RecyclerView that content changes won't change its own dimensions,
        // letting it skip some layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        //set item space
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        //get related movies and channels
        adapter = new HomeMovieAdapter(getActivity(), relatedList);
        recyclerView.setAdapter(adapter);

        return view;
    }
}
