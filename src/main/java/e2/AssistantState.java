/*
 * Names the six assistant states, each of which the renderer maps to its own animation.
 */
package e2;

public enum AssistantState {
    Connecting,
    PAUSED,
    WAITING,
    LISTENING,
    ROBOT_THINKING,
    ROBOT_SPEAKING
}
