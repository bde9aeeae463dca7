package aiagent;

import androidx.appcompat.app.AppCompatActivity;


/**
 * Session built with a type. The kit picked its token requester by this type; that requester is a
 * kit internal and is left out with the engine.
 */
public final class AgentModuleFactory extends CallSession {
    public final int type;
    public AgentModuleFactory(AppCompatActivity context, String appId, int type) {
        super(context, appId);
        this.type = type;
    }
}
