/*
 * Converts an AliRtc network quality for one user into NetworkQuality and reports it through the
 * session callback. The six named engine levels map one to one, in order, to Excellent through
 * Disconnect. When the callback is null, nothing is mapped or reported.
 */
package aiagent;

import com.alivc.rtc.AliRtcEngine;

public final class NetworkQualityTask implements Runnable {
    public final CallSession agent;
    public final AliRtcEngine.AliRtcNetworkQuality quality;
    public final String userId;

    public NetworkQualityTask(CallSession agent, AliRtcEngine.AliRtcNetworkQuality quality, String userId) {
        this.agent = agent;
        this.quality = quality;
        this.userId = userId;
    }

    public final void run() {
        NetworkQuality networkQuality;
        if (this.agent.callback != null) {
            switch (this.quality) {
                case AliRtcNetworkExcellent: {
                    networkQuality = NetworkQuality.Excellent;
                    break;
                }
                case AliRtcNetworkGood: {
                    networkQuality = NetworkQuality.Good;
                    break;
                }
                case AliRtcNetworkPoor: {
                    networkQuality = NetworkQuality.Poor;
                    break;
                }
                case AliRtcNetworkBad: {
                    networkQuality = NetworkQuality.Bad;
                    break;
                }
                case AliRtcNetworkVeryBad: {
                    networkQuality = NetworkQuality.VeryBad;
                    break;
                }
                case AliRtcNetworkDisconnected: {
                    networkQuality = NetworkQuality.Disconnect;
                    break;
                }
                // Any other engine value lands here, so it is reported as Unknow rather than
                // skipped.
                default: {
                    networkQuality = NetworkQuality.Unknow;
                    break;
                }
            }
            // userId is passed on unchanged, so the callback knows which participant's link the
            // level belongs to.
            this.agent.callback.onNetworkStatusChanged(this.userId, networkQuality);
        }
    }
}
