// Stand-in for the logger of Aliyun's AI agent kit (not served): the engine's tasks log through it;
// lines go to Android's log.
package logging;

import android.util.Log;

public final class AgentLogger {
    private AgentLogger() { }

    public static void log(String message) {
        Log.d("AUIAICall", message);
    }
}
