/*
 * Formats log lines prefixed with an instance tag and can send a single HTTP request to a URL,
 * reporting failures as warnings instead of throwing them. The constructor fixes the tag once.
 * Mode 2 prepends the process UID and PID to it. Each log method checks Log.isLoggable before
 * formatting, so no string work is done when that level is off, and it returns Log's result or 0.
 */
package ads.client;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.IllegalFormatException;
import java.util.Locale;

import logging.Logger;

/*
Logs under the "PlayCore" tag. The tag is also sent as the User-Agent when pinging a URL.
*/
public class PlayCoreLogger {
    /**
     * Fixed at construction and placed before every formatted message.
     */
    public final String tag;

    public PlayCoreLogger(String tag, int mode) {
        // Mode 1 and any unrecognised mode keep the tag as given. Only mode 2 adds the process
        // prefix.
        switch (mode) {
            case 1:
                this.tag = tag;
                return;
            case 2:
                int myUid = android.os.Process.myUid();
                int myPid = android.os.Process.myPid();
                // 39 is only the starting capacity, and the builder grows if the ids print longer.
                StringBuilder sb = new StringBuilder(39);
                sb.append("UID: [");
                sb.append(myUid);
                sb.append("]");
                sb.append("  PID: [");
                sb.append(myPid);
                sb.append("] ");
                String prefix = sb.toString();
                // valueOf turns a null tag into "null", so mode 2 then gives, for example, "UID:
                // [10123]  PID: [4567] null".
                String tagText = String.valueOf(tag);
                this.tag = tagText.length() != 0 ? prefix.concat(tagText) : new String(prefix);
                return;
            default:
                this.tag = tag;
                return;
        }
    }


    /**
     * This call blocks for up to 60 s to connect plus 60 s to read. On the Android main thread the
     * request raises NetworkOnMainThreadException, which lands in the RuntimeException handler and
     * is only logged.
     */
    public void pingUrl(String url) {
        try {
            HttpURLConnection httpURLConnection;
            try {
                String urlText = String.valueOf(url);
                Logger.debug(urlText.length() != 0 ? "Pinging URL: ".concat(urlText) : new String("Pinging URL: "));
                // A malformed URL throws MalformedURLException, an IOException, before any
                // connection is made, so it is reported by the second handler.
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    ClientUtilities utilities = AdsClientRegistry.instance.utilities;
                    String userAgent = this.tag;
                    httpURLConnection.setConnectTimeout(60000);
                    // With redirects followed, the status checked below is the one from the final
                    // location.
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.setReadTimeout(60000);
                    if (userAgent != null) {
                        httpURLConnection.setRequestProperty("User-Agent", userAgent);
                    }
                    httpURLConnection.setUseCaches(false);
                    new NetworkActivityTracker(null);
                    NetworkActivityTracker.track();
                    // getResponseCode sends the request and waits for the status, so both timeouts
                    // take effect here.
                    int responseCode = httpURLConnection.getResponseCode();
                    NetworkActivityTracker.track();
                    // Only 2xx counts as success. For example, 204 passes quietly while 404 or 500
                    // logs a warning.
                    if (responseCode < 200 || responseCode >= 300) {
                        int length = String.valueOf(url).length() + 65;
                        StringBuilder sb = new StringBuilder(length);
                        sb.append("Received non-success response code ");
                        sb.append(responseCode);
                        sb.append(" from pinging URL: ");
                        sb.append(url);
                        Logger.warn(sb.toString());
                    }
                } finally {
                    // Runs in finally so the connection is released even when reading the response
                    // throws.
                    httpURLConnection.disconnect();
                }
            } catch (IndexOutOfBoundsException e) {
                String message = e.getMessage();
                int length = String.valueOf(url).length() + 32 + String.valueOf(message).length();
                StringBuilder sb2 = new StringBuilder(length);
                sb2.append("Error while parsing ping URL: ");
                sb2.append(url);
                sb2.append(". ");
                sb2.append(message);
                Logger.warn(sb2.toString());
            } catch (IOException | RuntimeException e) {
                String message = e.getMessage();
                int length2 = String.valueOf(url).length() + 27 + String.valueOf(message).length();
                StringBuilder sb3 = new StringBuilder(length2);
                sb3.append("Error while pinging URL: ");
                sb3.append(url);
                sb3.append(". ");
                sb3.append(message);
                Logger.warn(sb3.toString());
            }
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Returns "tag : message". With no args the format is used literally, so a stray percent sign
     * is harmless: formatMessage("T", "100%") gives "T : 100%". Locale.US keeps number formatting
     * independent of the device locale.
     */
    public static String formatMessage(String tag, String format, Object... args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                String formatText = String.valueOf(format);
                Log.e("PlayCore", formatText.length() != 0 ? "Unable to format ".concat(formatText) : new String("Unable to format "), e);
                String join = TextUtils.join(", ", args);
                int length = String.valueOf(format).length() + 3;
                int length2 = String.valueOf(join).length();
                StringBuilder sb2 = new StringBuilder(length + length2);
                sb2.append(format);
                sb2.append(" [");
                sb2.append(join);
                sb2.append("]");
                format = sb2.toString();
            }
        }
        int length3 = String.valueOf(tag).length() + 3;
        int length4 = String.valueOf(format).length();
        StringBuilder sb3 = new StringBuilder(length3 + length4);
        sb3.append(tag);
        sb3.append(" : ");
        sb3.append(format);
        return sb3.toString();
    }

    public int logDebug(String format, Object... args) {
        // Level 3 is Log.DEBUG. The level check uses the fixed PlayCore tag, not this.tag.
        return Log.isLoggable("PlayCore", 3) ? Log.d("PlayCore", formatMessage(this.tag, format, args)) : 0;
    }

    /**
     * Level 6 is Log.ERROR, the same level used by logErrorWithThrowable.
     */
    public int logError(String format, Object... args) {
        return Log.isLoggable("PlayCore", 6) ? Log.e("PlayCore", formatMessage(this.tag, format, args)) : 0;
    }

    public int logErrorWithThrowable(Throwable throwable, String format, Object... args) {
        return Log.isLoggable("PlayCore", 6) ? Log.e("PlayCore", formatMessage(this.tag, format, args), throwable) : 0;
    }

    public int logInfo(String format, Object... args) {
        // Levels 4 and 5 are Log.INFO and Log.WARN.
        return Log.isLoggable("PlayCore", 4) ? Log.i("PlayCore", formatMessage(this.tag, format, args)) : 0;
    }

    public int logWarning(String format, Object... args) {
        return Log.isLoggable("PlayCore", 5) ? Log.w("PlayCore", formatMessage(this.tag, format, args)) : 0;
    }
}
