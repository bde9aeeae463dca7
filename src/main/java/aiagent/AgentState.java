package aiagent;

/**
 * Agent state
 */
public enum AgentState {
    Listening,
    Thinking,
    Speaking
}
