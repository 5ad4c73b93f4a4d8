// Stand-in for ExoPlayer 2.11's BasePlayer (not served): ListenerHolder wraps a listener in the player's list.
package com.google.android.exoplayer2;

public abstract class BasePlayer implements Player {

    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }

        // Holders of one listener are equal, so addIfAbsent adds a listener once.
        @Override
        public boolean equals(Object other) {
            // Compares listeners by identity; ExoPlayer's ListenerHolder compares them with the
            // listener's own equals and hashCode.
            return other instanceof ListenerHolder && ((ListenerHolder) other).listener == listener;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener);
        }
    }
}
