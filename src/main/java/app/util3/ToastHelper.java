package app.util3;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrinia.tantalk.R;

import io.github.muddz.styleabletoast.R.dimen;
import io.github.muddz.styleabletoast.R.id;
import io.github.muddz.styleabletoast.R.integer;
import io.github.muddz.styleabletoast.R.layout;
import io.github.muddz.styleabletoast.StyleableToast;

public abstract class ToastHelper {
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * This uses the system display metrics rather than a context's, and it truncates, so 8dp at
     * density 2.75 gives 22px.
     */
    public static int dpToPx(float dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * msg is a string resource id. A time of 1 shows a long toast, and any other value shows a
     * short one.
     */
    public static void show(Context context,int msg,int time ) {
        String text = context.getString(msg);
        int textColor = context.getResources().getColor(R.color.layout_base_white_default);

        int cornerRadiusDp = 8;
        int colorDefaultFromRes = context.getResources().getColor(R.color.layout_base_toast_background);

        // The 8dp radius is converted with this context's metrics, so it is never negative and is
        // always applied below.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp, context.getResources().getDisplayMetrics());

        StyleableToast styleableToast = new StyleableToast(context);
        styleableToast.b = colorDefaultFromRes;
        styleableToast.a = pixel;
        styleableToast.c = textColor;
        styleableToast.e = 14.0f;
        styleableToast.g = Gravity.CENTER;
        styleableToast.d = time;
        View customView = View.inflate(styleableToast.getContext(), layout.styleable_layout, null);
        styleableToast.i = (LinearLayout) customView.getRootView();
        styleableToast.f = (TextView) customView.findViewById(id.textview);
        // mutate() keeps the alpha and color changes from reaching other users of the same
        // drawable. The layout background must be a GradientDrawable or this cast fails.
        GradientDrawable backgroundDrawable = (GradientDrawable) styleableToast.i.getBackground().mutate();
        backgroundDrawable.setAlpha(styleableToast.getResources().getInteger(integer.defaultBackgroundAlpha));
        if (styleableToast.a > -1) {
            backgroundDrawable.setCornerRadius(styleableToast.a);
        }
        // A resolved color of 0 is skipped, which leaves the layout's own background color.
        if (styleableToast.b != 0) {
            backgroundDrawable.setColor(styleableToast.b);
        }
        styleableToast.i.setBackground(backgroundDrawable);
        styleableToast.f.setText(text);
        if (styleableToast.c != 0) {
            styleableToast.f.setTextColor(styleableToast.c);
        }

        if (styleableToast.e > 0) {
            // Unit 2 is COMPLEX_UNIT_SP, so the text is 14sp.
            styleableToast.f.setTextSize(2, styleableToast.e);
        }

        styleableToast.getResources().getDimension(dimen.toast_vertical_padding);
        styleableToast.getResources().getDimension(dimen.toast_horizontal_padding_icon_side);
        styleableToast.getResources().getDimension(dimen.toast_horizontal_padding_empty_side);
        styleableToast.getResources().getDimension(dimen.icon_size);
        styleableToast.h = new Toast(styleableToast.getContext());
        // Center gravity forces the y offset to 0, and any other gravity keeps the toast's default
        // offset.
        styleableToast.h.setGravity(styleableToast.g, 0, styleableToast.g == (Gravity.CENTER) ? 0 : styleableToast.h.getYOffset());
        styleableToast.h.setDuration(styleableToast.d == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        styleableToast.h.setView(styleableToast.i);
        styleableToast.h.show();
    }
}
