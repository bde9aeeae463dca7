/*
 * Receives each new connection state and its error code on the main thread.
 */
package app.agent.connection;

import aiagent.AgentErrorCode;

public interface StateListener {
    void onStateChanged(final ConnectionState p0, final AgentErrorCode p1);
}
