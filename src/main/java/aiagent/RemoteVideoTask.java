/*
 * Sets up rendering of one remote user's camera video. It creates a canvas and a surface view,
 * lays the view above other surfaces in the container, and binds the canvas to the user on the
 * camera track.
 */
package aiagent;

import android.view.SurfaceView;

import com.alivc.rtc.AliRtcEngine;

import rtc.RtcEngineHolder;

public final class RemoteVideoTask implements Runnable {
    public final CallActivityHolder holder;
    public final String uid;

    public RemoteVideoTask(CallActivityHolder holder, String uid) {
        this.holder = holder;
        this.uid = uid;
    }

    public final void run() {
        RtcEngineHolder rtcEngine = this.holder.session.rtcHolder;
        // The task proceeds only when video is enabled. An existing canvas means setup is already
        // done, and the task returns without binding this uid.
        if (rtcEngine.videoConfig.enabled && rtcEngine.remoteCanvas == null) {
            rtcEngine.remoteCanvas = new AliRtcEngine.AliRtcVideoCanvas();
            SurfaceView surfaceView = rtcEngine.engine.createRenderSurfaceView(rtcEngine.context);
            // If no surface view is made, the canvas is left without a view and nothing is added
            // to the container.
            if (surfaceView != null) {
                rtcEngine.remoteCanvas.view = surfaceView;
                // Both z-order calls place the surface over the other surfaces in the window, so
                // the video is drawn on top.
                surfaceView.setZOrderOnTop(true);
                surfaceView.setZOrderMediaOverlay(true);
                rtcEngine.container.addView(surfaceView, rtcEngine.layoutParams);
            }
            rtcEngine.engine.setRemoteViewConfig(rtcEngine.remoteCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        }
    }
}
