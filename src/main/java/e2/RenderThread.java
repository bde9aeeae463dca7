/*
 * Runs the drawing loop for a SurfaceHolder: about every 30 ms it reads the current
 * AssistantState, picks that state's node, gives it the milliseconds since the state last changed
 * and draws it over a solid background. Other threads steer it only through the atomic state and
 * running fields. running must be true before start() or the loop exits at once, and clearing it
 * ends the thread after the current frame. Each state gets its own node instance, built once in
 * the constructor.
 */
package e2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.dorrinia.tantalk.R;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import d2.DisplayUtils;

public final class RenderThread extends Thread {
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final SurfaceHolder holder;
    public final int backgroundColor;
    public final AtomicReference state =
            new AtomicReference(AssistantState.WAITING);
    public Bitmap waitingBitmap = null;
    public HashMap animations = new HashMap();

    public RenderThread(Context ctx, SurfaceHolder holder)
    {
        super();
        this.holder = holder;
        backgroundColor = ctx.getResources().getColor(R.color.layout_base_background);
        Paint p = new Paint();
        p.setColor(Color.GREEN);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(2);
        waitingBitmap = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.aui_res_animation_waiting);
        animations.put(AssistantState.Connecting, new ThreeDotsAnimation());
        animations.put(AssistantState.PAUSED, new StaticBitmap(waitingBitmap));
        animations.put(AssistantState.WAITING, new RotatingBitmap(waitingBitmap));
        animations.put(AssistantState.LISTENING, new BitmapWithBars(waitingBitmap));
        animations.put(AssistantState.ROBOT_THINKING, new ThreeDotsAnimation());
        // The speaking wave is shifted down by half of 16 dp, which at scale 1 is half its minimum
        // bar height, so the shortest bars and the entry dots are centred on the canvas.
        BarWave wave = new BarWave(1, true);
        float yOffset = DisplayUtils.dp2px(16) / 2.f;
        wave.position.x = 0;
        wave.position.y = yOffset;
        animations.put(AssistantState.ROBOT_SPEAKING, wave);
    }

    @Override
    public void run() {
        long lastTime = 0;
        AssistantState prevStatus = null;
        while (running.get()) {
            AssistantState newStatus = (AssistantState) state.get();
            long timeSpan;
            // The same state keeps the running clock, so 45 ms after a switch to LISTENING the
            // node gets 45. Any change, including the first frame, restarts the clock at 0.
            if (prevStatus != null && prevStatus == newStatus) {
                timeSpan = SystemClock.uptimeMillis() - lastTime;
            } else {
                // state changed: restart the animation clock
                lastTime = SystemClock.uptimeMillis();
                prevStatus = newStatus;
                timeSpan = 0;
            }
            Canvas canvas = null;
            try {
                // lockCanvas returns null when the surface is not ready, and that frame is
                // skipped. The finally block posts the canvas even if drawing throws.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    synchronized (holder) {
                        canvas.drawColor(backgroundColor);
                        // Looked up by prevStatus, which equals newStatus at this point. Every
                        // enum value has an entry.
                        AnimNode animNode = (AnimNode) animations.get(prevStatus);
                        animNode.setTime(timeSpan);
                        animNode.draw(canvas);
                    }
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
