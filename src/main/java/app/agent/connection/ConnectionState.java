/*
 * Lifecycle stages of an agent connection; None is the starting value.
 */
package app.agent.connection;

public enum ConnectionState {
    None,
    Connecting,
    Connected,
    Over,
    Error;

    private ConnectionState() {
    }
}
