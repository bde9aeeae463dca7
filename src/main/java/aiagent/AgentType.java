/*
 * Agent kinds; only VisionAgent has its camera video published again.
 */
package aiagent;

public enum AgentType {
    VoiceAgent,
    AvatarAgent,
    VisionAgent
}
