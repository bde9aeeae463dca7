/*
 * Handles two toolbar clicks of NotificationActivity, chosen by the index fixed at construction: 0
 * closes the activity, and any other value checks for unread notifications before asking for
 * confirmation. That check reads the view model's PageLoader. When it holds at least one UNREAD
 * item, a dialog is shown whose positive button hands control to NotificationStateHandler with
 * selector 1. Otherwise the no-unread label goes to f_2.p and the click ends.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.model.PageLoader;
import com.dorrinia.tantalk.model.ReadingNotification;
import com.dorrinia.tantalk.model.ReadingNotificationStatus;
import com.dorrinia.tantalk.model.TextColor;

import java.util.Collection;
import java.util.Iterator;

import ui.dialog.AlertDialogBuilder;

public final class NotificationToolbarClickListener implements View.OnClickListener{

    public final int index;

    public final NotificationActivity activity;

    public NotificationToolbarClickListener(NotificationActivity notificationActivity, int i) {
        this.index = i;
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationActivity thisObject = activity;
        switch (this.index) {
            case 0:
                thisObject.finish();
                return;
            default:
                PageLoader pageLoader = thisObject.getNotificationViewModel().getPageLoader();
                boolean z = false;
                // Stops early when the loader reports empty or its data is an empty Collection; an
                // Iterable that is not a Collection skips this size check and goes to the scan.
                if (pageLoader.isEmpty() || ((Iterable) pageLoader.getData() instanceof Collection && ((Collection) pageLoader.getData()).isEmpty())) {
                    org.slf4j.helpers.f_2.p(thisObject, R.string.label_no_unread_notifications_yet);
                    return;
                }
                // Scans only until the first UNREAD item, so a list whose only UNREAD entry is
                // second stops there with z true, and a list with none leaves z false.
                Iterator iterator = ((Iterable) pageLoader.getData()).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else if (((ReadingNotification) iterator.next()).getStatus() == ReadingNotificationStatus.UNREAD) {
                        z = true;
                        break;
                    }
                }
                if (!z) {
                    org.slf4j.helpers.f_2.p(thisObject, R.string.label_no_unread_notifications_yet);
                    return;
                }
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(thisObject);
                alertDialogBuilder.setMessage(thisObject.getString(R.string.label_read_notifications_tips));
                // Cancel gets no handler, so only the positive button carries an action, and that
                // button is tinted with the primary color.
                alertDialogBuilder.setNegativeButton(R.string.label_cancel, new TextColor.IntColor(ContextCompat.getColor(thisObject, R.color.on_surface_variant)), null);
                alertDialogBuilder.setPositiveButton(R.string.label_sure, new TextColor.Resource(R.color.primary), new NotificationStateHandler(thisObject, 1));
                alertDialogBuilder.create().show();
                return;
        }
    }
}
