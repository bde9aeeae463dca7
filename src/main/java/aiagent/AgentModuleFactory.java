package aiagent;

import androidx.appcompat.app.AppCompatActivity;

import rtc.RtcTokenRequester;
import token.TokenRequester;

/**
 * Session whose token requester depends on the type given at construction.
 */
public final class AgentModuleFactory extends CallSession {
    public final int type;
    public AgentModuleFactory(AppCompatActivity context, String appId, int type) {
        super(context, appId);
        this.type = type;
    }

    @Override
    public TokenRequester createModule(ArtcAiCallConfig config) {
        // Type 1 uses the RTC token requester; every other type keeps the requester built by the
        // parent session.
        switch (this.type) {
            default:
                return super.createModule(config);
            case 1:
                return new RtcTokenRequester(config);
        }
    }
}
