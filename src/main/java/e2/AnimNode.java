/*
 * Base for the animation nodes: each holds a white anti-aliased fill paint, an offset from the
 * canvas centre and a child list. setTime pushes one clock value down the whole child tree, but
 * draw leaves drawing any children to each subclass.
 */
package e2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class AnimNode {
    public Paint paint = null;
    public long time = 0;
    public final PointF position = new PointF(0, 0);

    public final ArrayList<AnimNode> children =
            new ArrayList<>();

    public AnimNode() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public final void setTime(long time) {
        this.time = time;
        if (children != null && !children.isEmpty()) {
            for (AnimNode child : children) {
                child.setTime(time);
            }
        }
    }

    public abstract void draw(Canvas canvas);
}
