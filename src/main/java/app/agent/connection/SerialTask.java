package app.agent.connection;

import aiagent.AgentErrorCode;

/**
 * Runs one of several jobs chosen by kind. Only kind 0, the agent session's state change, belongs
 * to the app; the library jobs once merged in here (Alipay pay task, SSL warning and activity
 * launcher, socket.io emit, a zip resource download, Luban image compression) were dropped. The
 * meaning of target, argument and extra depends on kind, so a task built with the wrong types for
 * its kind fails with a ClassCastException in run().
 */
public final class SerialTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public SerialTask(final Object target, final int kind, final Object argument, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final AgentSessionParams agentSessionParams = (AgentSessionParams) this.target;
                final ConnectionState state = agentSessionParams.state;
                final ConnectionState state2 = (ConnectionState) this.argument;
                // The new state is stored before the listener is called, so a listener that reads
                // state sees the value it is being told about.
                agentSessionParams.state = state2;
                final StateListener listener = agentSessionParams.listener;
                if (listener != null) {
                    listener.onStateChanged(state2, (AgentErrorCode) this.extra);
                    break;
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
