/*
 * A response callback whose behaviour depends on kind. With kind 0 it serves an
 * AgentSessionParams: failures become Error states, and successful responses are posted to that
 * object's main-thread handler. With any other kind it serves an AgentActionTask: it stores the
 * returned token on the task's CallSession and reports the auth result through
 * CallSession.onAuthResult.
 */
package app.agent.connection;

import org.json.JSONObject;

import aiagent.AgentActionTask;
import aiagent.AgentErrorCode;
import aiagent.CallSession;
import rtc.ResponseCallback;

public final class AgentSessionHolder implements ResponseCallback {
    /**
     * kind decides how owner is cast: 0 means AgentSessionParams, anything else AgentActionTask,
     * so a mismatched owner throws ClassCastException.
     */
    public final int kind;
    public final Object owner;

    public AgentSessionHolder(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(final int n, final String s) {
        switch (this.kind) {
            default: {
                CallSession.onAuthResult(((AgentActionTask) this.owner).agent, false, null);
                break;
            }
            case 0: {
                final AgentSessionParams agentSessionParams = (AgentSessionParams) this.owner;
                // Only code -1 has its message parsed as JSON for error_code. Other codes,
                // unparsable text or an unknown error_code all fall through to StartFailed.
                if (n == -1) {
                    try {
                        final String optString = new JSONObject(s).optString("error_code");
                        if ("Forbidden.SubscriptionRequired".equals(optString)) {
                            agentSessionParams.notifyState(ConnectionState.Error, AgentErrorCode.AgentSubscriptionRequired);
                            return;
                        }
                        if ("AgentNotFound".equals(optString)) {
                            agentSessionParams.notifyState(ConnectionState.Error, AgentErrorCode.AgentNotFund);
                            return;
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                agentSessionParams.notifyState(ConnectionState.Error, AgentErrorCode.StartFailed);
                break;
            }
        }
    }

    @Override
    public final void onResponse(final JSONObject jsonObject) {
        switch (this.kind) {
            case 0: {
                ((AgentSessionParams) this.owner).handler.post(new androidx.constraintlayout.motion.widget.a_2(this, jsonObject, 17));
                break;
            }
            default: {
                // rtc_auth_token takes precedence over token. If neither key is present, authToken
                // keeps its previous value and success is still reported.
                if (jsonObject.has("rtc_auth_token")) {
                    ((AgentActionTask) this.owner).agent.authToken = jsonObject.optString("rtc_auth_token");
                }
                else if (jsonObject.has("token")) {
                    ((AgentActionTask) this.owner).agent.authToken = jsonObject.optString("token");
                }
                jsonObject.optLong("timestamp");
                final CallSession agent = ((AgentActionTask) this.owner).agent;
                CallSession.onAuthResult(agent, true, agent.authToken);
                break;
            }
        }
    }
}
