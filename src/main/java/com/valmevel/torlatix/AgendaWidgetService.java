/*
 * Binds the agenda widget's list to a WidgetEventsFactory built from the application context and
 * the incoming intent carrying the widget id.
 */
package com.valmevel.torlatix;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.widget.WidgetEventsFactory;

public final class AgendaWidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        var applicationContext = getApplicationContext();

        return new WidgetEventsFactory(applicationContext, intent);
    }
}
