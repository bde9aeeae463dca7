/*
 * Implements three callback interfaces around one PlaybackParameters value, and the caller's
 * chosen interface decides which path runs. The selector a affects only the ListenerSet path.
 * accept and run ignore it and always use their single delegate.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/** Passes the held playback parameters to a listener, a remote controller or a player wrapper. */
public final class z_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int a;
    public final PlaybackParameters b;

    public z_2(int i, PlaybackParameters playbackParameters) {
        this.a = i;
        this.b = playbackParameters;
    }

    /**
     * Used when the object is passed as a Consumer. It hands the parameters and a PlayerWrapper to
     * MediaSessionStub.
     */
    @Override
    public void accept(Object obj) {
        MediaSessionStub.E0(this.b, (PlayerWrapper) obj);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.O(this.b, (Player.Listener) obj);
                return;
            // Any selector other than 0 uses e0.
            default:
                MediaControllerImplBase.e0(this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.h(this.b, controllerCb, i);
    }
}
