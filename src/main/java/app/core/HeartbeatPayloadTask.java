/*
 * Runs heartbeat work on an executor as a Callable, with the mode picking the job. Mode 0 returns
 * a gzip-compressed, Base64-encoded JSON summary of the stored heartbeats, and any other mode
 * records the current user agent with the current time. Both jobs take the controller's lock, the
 * same one its getHeartbeatState holds, and reach the store through the controller's storage
 * provider.
 */
package app.core;

import android.util.Base64OutputStream;

import dc.UserAgentProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable {
    public final HeartbeatController controller;
    public final int mode;

    private String buildHeartbeatPayload() throws IOException, JSONException {
        String stringUrlSafe;
        synchronized (this.controller) {
            HeartbeatStore heartbeatStore = (HeartbeatStore) this.controller.storage.get();
            ArrayList allHeartbeats = heartbeatStore.getAllHeartbeats();
            heartbeatStore.clearExpired();
            JSONArray jSONArray = new JSONArray();
            for (int i = 0; i < allHeartbeats.size(); i++) {
                HeartbeatEntry heartbeatEntry = (HeartbeatEntry) allHeartbeats.get(i);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("agent", heartbeatEntry.agent);
                jSONObject.put("dates", new JSONArray(heartbeatEntry.dates));
                jSONArray.put(jSONObject);
            }
            JSONObject jSONObject2 = new JSONObject();
            // With no stored entries the text before compression is
            // {"heartbeats":[],"version":"2"}; each entry otherwise adds an object holding its
            // agent and its array of dates.
            jSONObject2.put("heartbeats", jSONArray);
            jSONObject2.put("version", "2");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Flags 11 combine Base64 NO_PADDING, NO_WRAP and URL_SAFE: no '=' padding, no line
            // breaks, and '-' and '_' in place of '+' and '/'.
            Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
            try {
                // Bytes flow from the JSON text through gzip and then Base64 into the byte buffer.
                // On failure the nested catches close each stream and attach any close error to
                // the original exception as suppressed.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                try {
                    gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Gzip is closed first so its trailer reaches the Base64 stream, and Base64 is
                // closed next so its last partial group is written. Reading the buffer before both
                // closes would give a truncated payload.
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                try {
                    base64OutputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
            base64OutputStream.close();
            stringUrlSafe = byteArrayOutputStream.toString("UTF-8");
        }
        return stringUrlSafe;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                return buildHeartbeatPayload();
            default:
                HeartbeatController heartbeatController = this.controller;
                synchronized (heartbeatController) {
                    HeartbeatStore heartbeatStore = (HeartbeatStore) heartbeatController.storage.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The user agent is fetched from infoProvider on each call, while the
                    // controller's lock is held, and is stored with the current time.
                    heartbeatStore.recordHeartbeat(((UserAgentProvider) heartbeatController.infoProvider.get()).getUserAgent(), currentTimeMillis);
                    return null;
                }
        }
    }

    public HeartbeatPayloadTask(HeartbeatController heartbeatController, int i) {
        this.mode = i;
        this.controller = heartbeatController;
    }
}
