/*
 * Builds a vertical list of checkable rows for one renderer and keeps the pending pick in two
 * fields, isDisabled and override, seeded from the selector. Each row's click calls choose, which
 * replaces both fields and runs refresh to rebuild every row from them. Nothing reaches the
 * selector until apply, which the dialog's OK button calls; Cancel just closes, leaving the
 * selector as it was. Whether a track tap toggles within a group or replaces the pick depends on
 * allowAdaptiveSelections and the group's size.
 */
package com.velbemex.appfree2021.setall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

/**
 * Lists one renderer's tracks from the selector's mapped track info as checkable rows ("Disable", "Auto", then each
 * track); the dialog's OK applies the checked rows to the selector.
 */
public class MyTrackSelectionView extends LinearLayout {

    public final DefaultTrackSelector trackSelector;
    public final int rendererIndex;
    /**
     * True by default, so a Disable row shows until setShowDisableOption(false).
     */
    public boolean showDisableOption = true;
    /**
     * False by default, so every track row is single choice.
     */
    public boolean allowAdaptiveSelections;
    public boolean isDisabled;
    public DefaultTrackSelector.SelectionOverride override;

    /**
     * Builds the dialog for the renderer; the title shows the bitrate of the playing video when it is known.
     */
    public static Pair<AlertDialog, MyTrackSelectionView> getDialog(Activity activity, DefaultTrackSelector trackSelector,
                                                                    int rendererIndex, int bitrate) {
        final MyTrackSelectionView view = new MyTrackSelectionView(activity, trackSelector, rendererIndex);
        // Integer division: 2500000 gives "Quality (2500 kbps)"; 0 or a negative value gives plain
        // "Quality".
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(bitrate > 0 ? "Quality (" + bitrate / 1000 + " kbps)" : "Quality")
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> view.apply())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        return Pair.create(dialog, view);
    }

    public MyTrackSelectionView(Context context, DefaultTrackSelector trackSelector, int rendererIndex) {
        super(context);
        setOrientation(VERTICAL);
        this.trackSelector = trackSelector;
        this.rendererIndex = rendererIndex;
        // Both fields start from the selector so the rows open showing its current state.
        isDisabled = trackSelector.getRendererDisabled(rendererIndex);
        override = trackSelector.getSelectionOverride(rendererIndex);
        // Rows are built here, so the view is complete before any setter is called.
        refresh();
    }

    public void setShowDisableOption(boolean showDisableOption) {
        this.showDisableOption = showDisableOption;
        refresh();
    }

    // Without adaptive selections a choice keeps one track only.
    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
        // Keeps only the first track: group 1 with tracks [3, 5] becomes group 1 with [3].
        if (!allowAdaptiveSelections && override != null && override.tracks.length > 1) {
            override = new DefaultTrackSelector.SelectionOverride(override.groupIndex, override.tracks[0]);
        }
        refresh();
    }

    public void apply() {
        // The only place the pending pick is written back; taps alone change just this view.
        trackSelector.setSelection(rendererIndex, isDisabled, override);
    }

    public void refresh() {
        // Each refresh rebuilds every row, so they always read Disable (if shown), Auto, then the
        // tracks group by group.
        removeAllViews();
        if (showDisableOption) {
            addRow("Disable", isDisabled, false, v -> choose(true, null));
        }
        // Auto is checked only when nothing is disabled and no override is set.
        addRow("Auto", !isDisabled && override == null, false, v -> choose(false, null));
        TrackGroupArray groups = trackSelector.c.getTrackGroups(rendererIndex);
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            // A one-track group stays single choice even when adaptive selections are on.
            boolean multiple = allowAdaptiveSelections && group.length > 1;
            for (int t = 0; t < group.length; t++) {
                // Final copies let the click lambda capture this row's group and track.
                final int groupIndex = g;
                final int track = t;
                // chosen runs at tap time, so it sees the override as it stands then, not as it
                // was when the row was built.
                addRow(label(group.getFormat(t), t), isChecked(g, t), multiple, v -> choose(false, chosen(groupIndex, track, multiple)));
            }
        }
    }

    public void choose(boolean disabled, DefaultTrackSelector.SelectionOverride chosen) {
        isDisabled = disabled;
        override = chosen;
        refresh();
    }

    // A tap on a track of the chosen group adds or removes it when several may play adaptively; otherwise the track
    // alone is chosen. Removing the last one goes back to "Auto".
    public DefaultTrackSelector.SelectionOverride chosen(int groupIndex, int track, boolean multiple) {
        // With override group 0 and tracks [1, 2]: tapping track 2 of group 0 gives [1], tapping
        // track 3 gives [1, 2, 3], and any tap in group 1 starts group 1 with that track alone.
        // While disabled, a tap also starts a fresh one-track pick.
        if (!multiple || isDisabled || override == null || override.groupIndex != groupIndex) {
            return new DefaultTrackSelector.SelectionOverride(groupIndex, track);
        }
        ArrayList<Integer> tracks = new ArrayList<>();
        for (int t : override.tracks) {
            if (t != track) {
                tracks.add(t);
            }
        }
        // Equal sizes mean nothing was removed, so the tapped track was not picked yet and is
        // added at the end.
        if (tracks.size() == override.tracks.length) {
            tracks.add(track);
        }
        if (tracks.isEmpty()) {
            return null;
        }
        // SelectionOverride takes an int array, so the boxed list is copied into one.
        int[] chosenTracks = new int[tracks.size()];
        for (int i = 0; i < chosenTracks.length; i++) {
            chosenTracks[i] = tracks.get(i);
        }
        return new DefaultTrackSelector.SelectionOverride(groupIndex, chosenTracks);
    }

    public boolean isChecked(int groupIndex, int track) {
        // The selector can hand over both a disabled flag and an override at once; the disabled
        // flag wins, so no track row shows checked.
        if (isDisabled || override == null || override.groupIndex != groupIndex) {
            return false;
        }
        for (int t : override.tracks) {
            if (t == track) {
                return true;
            }
        }
        return false;
    }

    public static String label(Format format, int track) {
        // Rows count from 1, so index 0 reads "Track 1".
        String label = "Track " + (track + 1);
        if (format.language != null) {
            label += " (" + format.language + ")";
        }
        // Only a positive format.e is shown, divided by 1000: 1200000 adds ", 1200 kbps"; a null
        // language adds no parentheses.
        if (format.e > 0) {
            label += ", " + format.e / 1000 + " kbps";
        }
        return label;
    }

    public void addRow(String text, boolean checked, boolean multiple, View.OnClickListener listener) {
        // Multiple-choice rows use the checkbox list layout and the rest the single-choice layout;
        // inflating against this with attachToRoot false takes LinearLayout params, and addView
        // then attaches the row.
        CheckedTextView row = (CheckedTextView) LayoutInflater.from(getContext()).inflate(multiple
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, this, false);
        row.setText(text);
        row.setChecked(checked);
        row.setOnClickListener(listener);
        addView(row);
    }
}
