/*
 * Lazily created singleton that owns an RtcEngine between start and stop and fans its id,
 * connection and status events out to listeners stored under long keys. start builds the engine
 * once, with a callback that forwards events only while the engine field is set, then pushes the
 * initial connection state. stop destroys the engine and clears the field. Each listener receives
 * the event plus the key it was registered under, called while the map's own lock is held.
 */
package com.alivc.rtc.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
    private static EventDispatcher mInstance;
    private RtcEngine mRtcEngine;

    /**
     * One listener per key: adding under an existing key replaces it, and null values are skipped
     * at dispatch.
     */
    private Map<Long, EventListener> mListeners = new HashMap<>();

    public interface EventListener {
        /**
         * uid receives the registration key; id receives the value the engine reported.
         */
        void onIdChanged(long id, long uid);

        void onConnectionChanged(RtcEngine.ConnectionState connectionState, long uid);

        void onStatusChanged(RtcEngine.Status status, long uid);
    }

    public static EventDispatcher getInstance() {
        if (mInstance == null) {
            mInstance = new EventDispatcher();
        }
        return mInstance;
    }

    public static RtcEngine getEngine(EventDispatcher eventDispatcher) {
        return eventDispatcher.mRtcEngine;
    }

    public static void dispatchId(EventDispatcher eventDispatcher, long uid) {
        eventDispatcher.dispatchId(uid);
    }

    public static void dispatchConnection(EventDispatcher eventDispatcher,
                                          RtcEngine.ConnectionState connectionState) {
        eventDispatcher.forwardConnection(connectionState);
    }

    public static void dispatchStatus(EventDispatcher eventDispatcher, RtcEngine.Status status) {
        eventDispatcher.dispatchStatus(status);
    }

    private EventDispatcher() {
        RtcEngine.ConnectionState connectionState = RtcEngine.ConnectionState.CONNECTION_UNKNOWN;
    }

    /**
     * Starting twice keeps the existing engine; stopping releases it.
     */
    private void setActive(boolean active) {
        if (!active) {
            releaseEngine();
            return;
        }

        if (mRtcEngine == null) {
            mRtcEngine = new RtcEngine(new RtcEngine.Callback() {
                @Override
                public void onId(long uid) {
                    // Events arriving after releaseEngine has nulled the field are dropped.
                    if (getEngine(EventDispatcher.this) != null) {
                        dispatchId(EventDispatcher.this, uid);
                    }
                }

                @Override
                public void onConnectionChanged(RtcEngine.ConnectionState connectionState) {
                    if (getEngine(EventDispatcher.this) != null) {
                        dispatchConnection(EventDispatcher.this, connectionState);
                    }
                }

                @Override
                public void onStatusChanged(RtcEngine.Status status) {
                    if (getEngine(EventDispatcher.this) != null) {
                        dispatchStatus(EventDispatcher.this, status);
                    }
                }
            }, org.webrtc.ali.b_2
                    .a());
            // Listeners get the state derived from init's result right away rather than waiting
            // for a change event.
            forwardConnection(RtcEngine.getConnectionState(mRtcEngine.init()));
            refreshStatuses();
        }
    }

    private void releaseEngine() {
        if (mRtcEngine != null) {
            // destroy is called before the reference is dropped; after that, setActive(true)
            // creates a fresh engine.
            mRtcEngine.destroy();
            mRtcEngine = null;
        }
    }

    private void refreshStatuses() {
        List<RtcEngine.Status> list = mRtcEngine.getStatuses();
        if (list == null || list.size() == 0) {
            return;
        }
        RtcEngine.Status[] statuses = list.toArray(new RtcEngine.Status[list.size()]);
    }

    private void forwardConnection(RtcEngine.ConnectionState connectionState) {
        dispatchConnection(connectionState);
    }

    private void clearListeners() {
        synchronized (mListeners) {
            if (mListeners.size() > 0) {
                mListeners.clear();
            }
        }
    }

    private void dispatchConnection(RtcEngine.ConnectionState connectionState) {
        synchronized (mListeners) {
            // Listeners run under the map lock. Adding or removing a listener from inside a
            // callback on the same thread changes the HashMap mid-iteration, which its iterator
            // rejects with ConcurrentModificationException.
            for (Map.Entry<Long, EventListener> entry : mListeners.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().onConnectionChanged(connectionState, entry.getKey());
                }
            }
        }
    }

    private void dispatchStatus(RtcEngine.Status status) {
        synchronized (mListeners) {
            for (Map.Entry<Long, EventListener> entry : mListeners.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().onStatusChanged(status, entry.getKey());
                }
            }
        }
    }

    private void dispatchId(long uid) {
        synchronized (mListeners) {
            for (Map.Entry<Long, EventListener> entry : mListeners.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().onIdChanged(uid, entry.getKey());
                }
            }
        }
    }

    public static void addListener(EventListener eventListener, long key) {
        // Registers on the singleton; the argument order differs from the private overload.
        getInstance().addListener(key, eventListener);
    }

    private void addListener(long key, EventListener eventListener) {
        synchronized (mListeners) {
            mListeners.put(key, eventListener);
        }
    }

    public static void removeListener(long uid) {
        // The private overload ignores the listener argument and removes by key alone.
        getInstance().removeListener(uid, null);
    }

    private void removeListener(long key, EventListener eventListener) {
        synchronized (mListeners) {
            // Removing through the iterator avoids ConcurrentModificationException. The key
            // unboxes for a numeric compare, and at most one entry matches because keys are
            // unique.
            Iterator<Map.Entry<Long, EventListener>> iterator = mListeners.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, EventListener> entry = iterator.next();
                if (key == entry.getKey()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops every listener but leaves the engine running.
     */
    public static void clearAll() {
        getInstance().clearListeners();
    }

    public void start() {
        setActive(true);
    }

    public void stop() {
        setActive(false);
    }
}
