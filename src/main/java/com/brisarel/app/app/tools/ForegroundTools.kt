package com.brisarel.app.app.tools

import android.content.Context
import android.widget.RemoteViews
import com.brisarel.app.notification.NotificationHelper
import com.brisarel.app.notification3.NotificationActions
import com.brisarel.ntf.R

/**
 * The resident tools notification: a row of tool buttons that stays in the shade while the
 * settings switch is on. At start-up it is posted again, so it comes back with the process.
 */
fun setup() {
    if (NotificationHelper.isResidentOn()) {
        NotificationHelper.updateNotification()
    }
}

/** The collapsed view: the tool buttons with the first set of request codes. */
fun toolsContentView(context: Context): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.ntf_tools)
    NotificationActions.bindFastActions(views)
    return views
}

/** The expanded view: the same buttons, larger, with their own request codes. */
fun toolsBigContentView(context: Context): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.ntf_tools_big)
    NotificationActions.bindSlowActions(views)
    return views
}
