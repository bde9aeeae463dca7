/*
 * Builds three lookup tables, each indexed by an enum's ordinal and holding the case number that a
 * switch branches on. They cover call status (None 1 through Error 5), agent state, and error code
 * (StartFailed 1 through AvatarAgentUnavailable 13). A slot that is never set stays 0, which
 * matches no case. The numbering belongs to this class alone: here Thinking is 1 and Listening is
 * 3, whereas CallStateSwitchMap gives Listening 1 and Thinking 3. A switch must therefore read the
 * table whose numbers its cases were written for.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall;

import callengine.AICallErrorCode;
import callengine.AICallState;
import callstate.CallStatus;

// Ordinal lookup tables for switches over the call status, agent state and error code enums.
public abstract class SpeakingStateSwitchMap {
    public static final int[] $SwitchMap$callstate$CallStatus;
    public static final int[] $SwitchMap$callengine$AICallState;
    public static final int[] $SwitchMap$callengine$AICallErrorCode;

    static {
        // The table is sized by the enum's value count, so every ordinal has a slot, including
        // constants that are not listed below.
        int[] iArr = new int[CallStatus.values().length];
        // Each assignment is wrapped so that a constant missing from the enum at run time throws
        // NoSuchFieldError, which is swallowed, leaving that slot 0 and the rest of the table
        // intact.
        try {
            iArr[CallStatus.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CallStatus.Connecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CallStatus.Connected.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CallStatus.Over.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CallStatus.Error.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$callstate$CallStatus = iArr;
        // Agent states get 1 to 3 in the order Thinking, Speaking, Listening; for example, a
        // switch that reads Speaking here reaches its case 2 branch.
        int[] iArr2 = new int[AICallState.values().length];
        try {
            iArr2[AICallState.Thinking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[AICallState.Speaking.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[AICallState.Listening.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$callengine$AICallState = iArr2;
        // Error codes get 1 to 13 in the order listed, and any code outside this list maps to 0.
        int[] iArr3 = new int[AICallErrorCode.values().length];
        try {
            iArr3[AICallErrorCode.StartFailed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AgentSubscriptionRequired.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AgentNotFund.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.TokenExpired.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.ConnectionFailed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.KickedByUserReplace.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.KickedBySystem.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.LocalDeviceException.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AgentLeaveChannel.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AgentAudioSubscribeFailed.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AgentConcurrentLimit.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AiAgentAsrUnavailable.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[AICallErrorCode.AvatarAgentUnavailable.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$callengine$AICallErrorCode = iArr3;
    }
}
