/*
 * Holds a call's identifier together with its start and end times.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall;

public final class CallInfo {
    public long startTime;
    public String callId;
    public long endTime;
}
