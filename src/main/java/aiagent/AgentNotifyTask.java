/*
 * Passes a code and a message from a CallSession to its callback when run. Action 0 sends an agent
 * notification, 1 a will-leave notice, and any other value a human-takeover-will-start notice,
 * where the code is logged as the mode. The last two are logged, and nothing is delivered when the
 * callback is null.
 */
package aiagent;

import logging.AgentLogger;

public final class AgentNotifyTask implements Runnable {
    public final int action;
    public final CallSession agent;
    public final String message;
    public final int code;

    public AgentNotifyTask(CallSession agent, String message, int code, int action) {
        this.action = action;
        this.agent = agent;
        this.message = message;
        this.code = code;
    }

    public final void run() {
        switch (this.action) {
            case 0: {
                if (this.agent.callback != null)
                    this.agent.callback.onAgentNotify(this.code, this.message);
                break;
            }
            case 1: {
                AgentLogger.log("notifyAiAgentWillLeave reason: " + this.code + ", message: " + this.message);
                if (this.agent.callback != null)
                    this.agent.callback.onAgentWillLeave(this.code, this.message);
                break;
            }
            default: {
                AgentLogger.log("notifyHumanTakeOverWillStart: " + this.message + ", mode: " + this.code);
                if (this.agent.callback != null)
                    this.agent.callback.onHumanTakeoverWillStart(this.code, this.message);
                break;
            }
        }
    }

    /**
     * This constructor is a shortcut for the will-leave case, with action fixed to 1. Its
     * arguments come in a different order from the main constructor: code first, session last.
     */
    public AgentNotifyTask(int code, String message, CallSession agent) {
        this.action = 1;
        this.agent = agent;
        this.code = code;
        this.message = message;
    }
}
