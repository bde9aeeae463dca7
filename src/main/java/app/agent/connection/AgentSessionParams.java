/*
 * Holds the connection state for one agent id: its mode, CallSession, call settings, current
 * ConnectionState and listener. notifyState posts each state change to a main-looper Handler, so
 * the state field and listener update on the main thread in posting order. start likewise posts a
 * BackgroundTask whose kind depends on mode. The public constructor first delegates to the byte
 * overload for defaults, then builds the session.
 */
package app.agent.connection;

import app.aicall.BackgroundTask;
import app.aicall.ConnectionTask;
import app.cache.AppRecordUtils;

import aiagent.AgentErrorCode;
import aiagent.AgentModuleFactory;
import aiagent.AgentType;
import aiagent.ArtcAiCallConfig;
import aiagent.CallSession;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class AgentSessionParams {
    public int mode;
    public String text2;

    public String agentId;
    public AgentType config;
    public CallSession session;
    public String text3;
    public String text4;

    public ArtcAiCallConfig settings;
    public final Handler handler;
    public StateListener listener;
    public ConnectionState state;
    public AppRecordUtils status;
    public String text1;
    public final ConnectionTask channel;

    /**
     * Mode 1 builds the session with flag 0, and any other mode with flag 1. For example, mode 0
     * gives AgentModuleFactory(activity, agentId, 1).
     */
    public AgentSessionParams(final AppCompatActivity authConfig, final String agentId, final int mode) {
        this(authConfig, agentId, (byte)0);
        this.mode = mode;
        switch (mode) {
            default: {
                this.session = new AgentModuleFactory(authConfig, agentId, 1);
                break;
            }
            case 1: {
                this.session = new AgentModuleFactory(authConfig, agentId, 0);
                break;
            }
        }
    }

    /**
     * The byte argument only selects this overload. It leaves mode at 0, sets state to None and
     * the texts to blank, and binds a ConnectionTask of kind 1 to this object.
     */
    public AgentSessionParams(final AppCompatActivity appCompatActivity, final String s, final byte b) {
        this.agentId = null;
        this.session = null;
        this.settings = null;
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = null;
        this.state = ConnectionState.None;
        this.status = null;
        this.text1 = "";
        this.text2 = "";
        this.text3 = "";
        this.text4 = "";
        this.channel = new ConnectionTask(this, 1);
        this.agentId = s;
        appCompatActivity.getApplicationContext();
        new Handler(Looper.getMainLooper());
    }

    /**
     * With no session, the settings are only stored. Otherwise they become the session's call
     * settings (the kit's controller and engine holder are left out with the engine).
     */
    public final void setConfig(final ArtcAiCallConfig settings) {
        this.settings = settings;
        final CallSession session = this.session;
        if (session != null) {
            session.callConfig = settings;
        }
    }

    /**
     * The change is applied later on the main thread, so code that reads state right after this
     * call still sees the old value.
     */
    public final void notifyState(final ConnectionState obj, final AgentErrorCode obj2) {
        Objects.toString(obj);
        Objects.toString(obj2);
        this.handler.post((Runnable)new SerialTask(this, 0, (Object)obj, (Object)obj2));
    }

    public final void start() {
        // Mode 0 posts BackgroundTask kind 2; every other mode posts kind 3.
        switch (this.mode) {
            case 0: {
                this.handler.post((Runnable)new BackgroundTask(this, 2));
                break;
            }
            default: {
                this.handler.post((Runnable)new BackgroundTask(this, 3));
                break;
            }
        }
    }
}
