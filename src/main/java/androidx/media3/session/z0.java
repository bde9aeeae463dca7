/*
 * Pairs a MediaControllerImplLegacy.ControllerInfo with a selector so that a single
 * ListenerSet.Event class can stand for twelve notification kinds. When the event is dispatched,
 * invoke gets a listener and forwards it, together with the held controller info, to the static
 * MediaControllerImplLegacy method that the selector picks.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Forwards a listener event to the MediaControllerImplLegacy callback selected by {@code a}. */
public final class z0 implements ListenerSet.Event {
    /**
     * Chooses among twelve delegates. Values 0 to 10 map to explicit cases, and anything else uses
     * the default.
     */
    public final int a;
    public final MediaControllerImplLegacy.ControllerInfo b;

    public z0(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.a = i;
        this.b = controllerInfo;
    }

    /**
     * Every branch casts the argument to Player.Listener, so a listener of any other type throws
     * ClassCastException before a delegate runs.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                MediaControllerImplLegacy.z(this.b, (Player.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.f(this.b, (Player.Listener) obj);
                return;
            case 2:
                MediaControllerImplLegacy.j(this.b, (Player.Listener) obj);
                return;
            case 3:
                MediaControllerImplLegacy.g(this.b, (Player.Listener) obj);
                return;
            case 4:
                MediaControllerImplLegacy.A(this.b, (Player.Listener) obj);
                return;
            case 5:
                MediaControllerImplLegacy.i(this.b, (Player.Listener) obj);
                return;
            case 6:
                MediaControllerImplLegacy.v(this.b, (Player.Listener) obj);
                return;
            case 7:
                MediaControllerImplLegacy.a(this.b, (Player.Listener) obj);
                return;
            case 8:
                MediaControllerImplLegacy.o(this.b, (Player.Listener) obj);
                return;
            case 9:
                MediaControllerImplLegacy.n(this.b, (Player.Listener) obj);
                return;
            case 10:
                MediaControllerImplLegacy.y(this.b, (Player.Listener) obj);
                return;
            // Handles 11 and any value outside 0 to 10.
            default:
                MediaControllerImplLegacy.d(this.b, (Player.Listener) obj);
                return;
        }
    }
}
