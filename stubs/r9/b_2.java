// Stand-in for the minified name r9.b_2 in its popup-menu role: androidx.appcompat.widget.PopupMenu
// as the app uses it (menu c, click listener f set before C() shows the popup). In its messaging
// role (Firebase Cloud Messaging's registration RPC, merged into the same minified name) s(Bundle)
// reads the reply that app.listeners.ClickDispatcher's continuation hands on.
package r9;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.io.IOException;

public final class b_2 {
    public final PopupMenu popup;
    /** getMenu. */
    public final Menu c;
    /** The listener that C() hands to the popup. */
    public PopupMenu.OnMenuItemClickListener f;

    public b_2(Context context, View anchor) {
        this.popup = new PopupMenu(context, anchor);
        this.c = popup.getMenu();
    }

    /** getMenuInflater. */
    public MenuInflater n() {
        return popup.getMenuInflater();
    }

    /** setOnMenuItemClickListener(f), then show. */
    public void C() {
        popup.setOnMenuItemClickListener(f);
        popup.show();
    }

    /**
     * The registration RPC's reply: the token ("registration_id"), or the id that was
     * unregistered ("unregistered"); an "error" entry, a missing reply or an unknown one fails
     * with an IOException (a reset instance as INSTANCE_ID_RESET).
     */
    public String s(Bundle data) throws IOException {
        if (data == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String token = data.getString("registration_id");
        if (token != null) {
            return token;
        }
        String unregistered = data.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = data.getString("error");
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + data);
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
