/*
 * Lists the error kinds of an agent call: start, connection, token, kick, device, channel, limit
 * and agent service failures.
 */
package aiagent;

public enum AgentErrorCode {
    None,
    InvalidAction,
    InvalidParams,
    StartFailed,
    AgentSubscriptionRequired,
    AgentNotFund,
    TokenExpired,
    ConnectionFailed,
    KickedByUserReplace,
    KickedBySystem,
    LocalDeviceException,
    AgentLeaveChannel,
    AgentConcurrentLimit,
    AgentAudioSubscribeFailed,
    AiAgentAsrUnavailable,
    AvatarAgentUnavailable
}
