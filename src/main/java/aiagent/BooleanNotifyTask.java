/*
 * Passes one boolean from a CallSession to its callback, logging it first. Action 0 reports the
 * push-to-talk state, as AgentActionTask posts it; any other action reports whether voice print is
 * enabled.
 */
package aiagent;

import logging.AgentLogger;

public final class BooleanNotifyTask implements Runnable {
    public final int action;
    public final CallSession agent;
    public final boolean enabled;

    public BooleanNotifyTask(CallSession agent, boolean enabled, int action) {
        this.action = action;
        this.agent = agent;
        this.enabled = enabled;
    }

    public final void run() {
        if (this.action == 0) {
            AgentLogger.log("onPushToTalk: " + this.enabled);
            if (this.agent.callback != null)
                this.agent.callback.onPushToTalk(this.enabled);
        } else {
            AgentLogger.log("onVoicePrintEnable: " + this.enabled);
            if (this.agent.callback != null)
                this.agent.callback.onVoicePrintEnable(this.enabled);
        }
    }
}
