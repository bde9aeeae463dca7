// Stand-in for the press callback of the push-to-talk view of Aliyun's AI-call UI kit (not served):
// only the member the app's ModeTouchListener calls.
package widget;

public interface PressHandler {
    void onPressed();
}
