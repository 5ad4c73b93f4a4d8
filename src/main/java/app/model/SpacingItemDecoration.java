/*
 * Gives every RecyclerView item the same pixel margin on all four sides. The margin is read once
 * from a dimension resource.
 */
package app.model;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(@NonNull Context context, @DimenRes int spacingDimenResId) {
        super();
        this.spacing = context.getResources().getDimensionPixelSize(spacingDimenResId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The equal insets add up between neighbours. With spacing 8 px, two adjacent items are 16
        // px apart while the outer edges get 8 px.
        outRect.set(spacing, spacing, spacing, spacing);
    }

}
