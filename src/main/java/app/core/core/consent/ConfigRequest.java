package app.core.core.consent;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET of the remote config, run off the main thread. The listener hears the status, then
 * the body or the failure, always on the main thread.
 */
public class ConfigRequest extends Thread {

    public interface Listener {
        void onStatusChanged(int status);

        void onResponseReceived(String result);

        void onRequestFailed(String result);
    }

    private final String url;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ConfigRequest(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int status = connection.getResponseCode();
            handler.post(() -> listener.onStatusChanged(status));
            // A status of 400 or more makes getInputStream throw, so it is reported as a failure.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            String result = body.toString("UTF-8");
            handler.post(() -> listener.onResponseReceived(result));
        } catch (IOException e) {
            handler.post(() -> listener.onRequestFailed(String.valueOf(e)));
        }
    }
}
