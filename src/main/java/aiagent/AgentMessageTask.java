/*
 * Delivers one string from a CallSession to its callback when run. Action 0 sends an agent
 * message, 1 a custom message, and any other value a human-takeover-connected notice. The last two
 * are logged first. When the callback is null, the message is dropped.
 */
package aiagent;

import logging.AgentLogger;

public final class AgentMessageTask implements Runnable {
    public final int action;
    public final String message;
    public final CallSession agent;

    public AgentMessageTask(int action, String message, CallSession agent) {
        this.action = action;
        this.message = message;
        this.agent = agent;
    }

    public final void run() {
        switch (this.action) {
            // The message is passed through unchanged in every case.
            case 0:
                if (agent.callback != null)
                    agent.callback.onAgentMessage(this.message);
                break;

            case 1:
                AgentLogger.log("notifyReceivedAgentCustomMessage: " + this.message);
                if (agent.callback != null)
                    agent.callback.onReceivedAgentCustomMessage(this.message);
                break;

            default:
                AgentLogger.log("notifyHumanTakeoverConnected: " + this.message);
                if (agent.callback != null)
                    agent.callback.onHumanTakeoverConnected(this.message);
                break;
        }
    }
}
