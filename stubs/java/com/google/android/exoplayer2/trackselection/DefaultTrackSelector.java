// Stand-in for ExoPlayer 2.11's DefaultTrackSelector (not served): a(types, groups) maps the groups to the renderers
// by track type and selects, per renderer, the tracks the user chose (setSelection), none if the user disabled it, or
// else the first track. A change of choice makes the player select again.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;

public class DefaultTrackSelector extends MappingTrackSelector {
    private final SparseBooleanArray disabled = new SparseBooleanArray();
    private final SparseArray<SelectionOverride> overrides = new SparseArray<>();
    private Runnable invalidationListener;

    /**
     * Ignores the context; ExoPlayer's uses it for default viewport and caption preferences.
     */
    public DefaultTrackSelector(Context context) {
    }

    public void init(Runnable invalidationListener) {
        this.invalidationListener = invalidationListener;
    }

    public boolean getRendererDisabled(int rendererIndex) {
        return disabled.get(rendererIndex);
    }

    // The user's choice for the renderer, or null for the default.
    public SelectionOverride getSelectionOverride(int rendererIndex) {
        return overrides.get(rendererIndex);
    }

    public void setSelection(int rendererIndex, boolean isDisabled, SelectionOverride override) {
        disabled.put(rendererIndex, isDisabled);
        // Choices are kept per renderer only; ExoPlayer keys an override by renderer and track
        // groups, so a stale one is dropped when the groups change.
        overrides.put(rendererIndex, override);
        if (invalidationListener != null) {
            invalidationListener.run();
        }
    }

    public TrackSelectionArray a(int[] rendererTrackTypes, TrackGroup[] groups) {
        TrackGroupArray[] mapped = new TrackGroupArray[rendererTrackTypes.length];
        Format[][] selected = new Format[rendererTrackTypes.length][];
        for (int i = 0; i < rendererTrackTypes.length; i++) {
            ArrayList<TrackGroup> rendererGroups = new ArrayList<>();
            for (TrackGroup group : groups) {
                if (group.type == rendererTrackTypes[i]) {
                    rendererGroups.add(group);
                }
            }
            mapped[i] = new TrackGroupArray(rendererGroups.toArray(new TrackGroup[0]));
            selected[i] = select(i, mapped[i]);
        }
        c = new MappedTrackInfo(rendererTrackTypes, mapped);
        return new TrackSelectionArray(selected);
    }

    private Format[] select(int rendererIndex, TrackGroupArray groups) {
        SelectionOverride override = overrides.get(rendererIndex);
        if (disabled.get(rendererIndex) || groups.length == 0) {
            return new Format[0];
        }
        if (override == null || override.groupIndex >= groups.length) {
            // An unset or out-of-range choice falls back to the first track here; ExoPlayer picks
            // by bitrate, language and renderer capabilities.
            override = new SelectionOverride(0, 0);
        }
        TrackGroup group = groups.get(override.groupIndex);
        Format[] formats = new Format[override.tracks.length];
        for (int i = 0; i < formats.length; i++) {
            formats[i] = group.getFormat(override.tracks[i]);
        }
        return formats;
    }

    // Tracks chosen within one group (more than one: adaptive between them).
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
        }
    }
}
