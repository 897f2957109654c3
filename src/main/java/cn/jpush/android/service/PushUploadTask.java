/*
 * Uploads locally collected logs, events and statistics, chosen by the task type, each sent
 * through PushReporter.send with code 5. Every payload is a format string filled with the app key,
 * the service's uid and the data, then encoded by PacketUtil; a null encoding skips that send.
 * When includeExtra holds, a second extra payload of the same kind follows the main one. run picks
 * the upload by comparing taskType with four stored strings, one of which runs all three uploads
 * in order, and calls finish on every exit path.
 */
package cn.jpush.android.service;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import cn.jpush.android.report.ReportTask;
import cn.jpush.android.util.PacketUtil;

final class PushUploadTask extends ReportTask {
    /**
     * Sixteen strings used by index: slots 4 to 7 name task types, slots 1, 3, 9, 10, 13 and 14
     * are payload formats, and the rest are labels paired with failed send results.
     */
    private static final String[] strings;
    final PushService service;
    /**
     * useCde and needVerifyDelay go straight to ReportTask; this class only adds the service
     * reference whose uid goes into every payload.
     */
    PushUploadTask(PushService pushService, Context context, String taskType, boolean useCde, boolean needVerifyDelay) {
        super(context, taskType, useCde, needVerifyDelay);
        this.service = pushService;
    }

    /**
     * Sends the main logs and then, when includeExtra is true, the extra logs as two independent
     * packets; a null or empty set of either is skipped without affecting the other.
     */
    private void uploadLogs() {
        String logs = getLogs();
        String path;
        if (!(logs == null || "".equals(logs))) {
            // The format takes three arguments in order: app key, uid, then the log text.
            byte[] data = PacketUtil.encode(String.format(strings[1], PushService.appKey, this.service.uid, logs));
            if (data != null) {
                path = strings[0];
                // A nonzero result means the send failed; it is only combined with the label and
                // no retry follows.
                int result = PushReporter.send(5, data);
                if (result != 0) {
                    new StringBuilder(path).append(result).toString();
                }
            }
        }
        if (includeExtra()) {
            logs = getExtraLogs();
            if (!(logs == null || "".equals(logs))) {
                byte[] extraData = PacketUtil.encode(String.format(strings[3], PushService.appKey, this.service.uid, logs));
                if (extraData != null) {
                    path = strings[2];
                    int result = PushReporter.send(5, extraData);
                    if (result != 0) {
                        new StringBuilder(path).append(result).toString();
                    }
                }
            }
        }
    }

    /**
     * Sends the event array in size-bounded chunks, then the extra events as one packet when
     * includeExtra holds; a null or empty array skips straight to the extra part.
     */
    private void uploadEvents() {
        JSONArray data = getEvents();
        if (data != null && data.length() > 0) {
            int length = data.length();
            JSONArray subEvents = new JSONArray();
            int chunkIndex = 0;
            // sends the events in chunks of about 2000 characters
            for (int i = 0; i < length; i++) {
                try {
                    // An entry that cannot be read as an object is skipped, yet the size check
                    // below still runs for that index, so the last index still flushes the chunk.
                    subEvents.put(data.getJSONObject(i));
                } catch (JSONException e) {
                }
                String logs = subEvents.toString();
                // A chunk goes out once its JSON text passes 2000 characters, so it can overshoot
                // by up to one event. Example: five events of about 900 characters each send chunk
                // 0 after the third event at about 2700 characters, then chunk 1 with the last two
                // when the final index is reached.
                if (logs.length() > 2000 || i == length - 1) {
                    // Each chunk carries the total number of events, not of chunks, and its
                    // zero-based chunk index; chunkIndex advances even when encoding returns null,
                    // so indices follow chunk position.
                    byte[] bytes = PacketUtil.encode(String.format(strings[10], length, chunkIndex, PushService.appKey, this.service.uid, logs));
                    if (bytes != null) {
                        int result = PushReporter.send(5, bytes);
                        if (result != 0) {
                            new StringBuilder(strings[8]).append(result).toString();
                        }
                    }
                    chunkIndex++;
                    subEvents = new JSONArray();
                }
            }
        }
        if (includeExtra()) {
            // Extra events are one plain string sent whole, without chunking.
            String events = getExtraEvents();
            if (events != null && !"".equals(events)) {
                byte[] extraData = PacketUtil.encode(String.format(strings[9], PushService.appKey, this.service.uid, events));
                if (extraData != null) {
                    int result = PushReporter.send(5, extraData);
                    if (result != 0) {
                        new StringBuilder(strings[11]).append(result).toString();
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as uploadLogs for statistics: the main stats first, then the extra
     * stats when includeExtra holds, each skipped when null or empty.
     */
    private void uploadStats() {
        String stats = getStats();
        if (stats != null && !"".equals(stats)) {
            byte[] data = PacketUtil.encode(String.format(strings[13], PushService.appKey, this.service.uid, stats));
            if (data != null) {
                int result = PushReporter.send(5, data);
                if (result != 0) {
                    new StringBuilder(strings[12]).append(result).toString();
                }
            }
        }
        if (includeExtra()) {
            String extraStats = getExtraStats();
            if (extraStats != null && !"".equals(extraStats)) {
                byte[] extraData = PacketUtil.encode(String.format(strings[14], PushService.appKey, this.service.uid, extraStats));
                if (extraData != null) {
                    int result = PushReporter.send(5, extraData);
                    if (result != 0) {
                        new StringBuilder(strings[15]).append(result).toString();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        try {
            // With reporting disabled nothing is uploaded, but the finally block still calls
            // finish.
            if (PushService.reportEnabled) {
                // Types are compared in this order and the first match wins; a type matching none
                // of the four uploads nothing.
                if (this.taskType.equals(strings[6])) {
                    uploadLogs();
                } else if (this.taskType.equals(strings[5])) {
                    uploadEvents();
                } else if (this.taskType.equals(strings[4])) {
                    uploadStats();
                } else if (this.taskType.equals(strings[7])) {
                    // The combined type runs all three uploads in this order; an exception in one
                    // skips the remaining ones, because a single catch surrounds them all.
                    uploadLogs();
                    uploadEvents();
                    uploadStats();
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs after a normal return, after a disabled check and after a caught exception
            // alike.
            finish();
        }
    }

    // XOR-decodes the obfuscated strings one after another
    static {
        // States -1 through 14 each fill the next slot from 0 to 15 in order, and state 14 leaves
        // the loop; the characters of each string are XORed with a key that repeats every five
        // positions.
        String[] decoded = new String[16];
        int slot = 0;
        String encoded = "";
        int state = -1;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            do {
                chars[index] = (char) (chars[index] ^ (index % 5 != 0 ? index % 5 != 1 ? index % 5 != 2 ? index % 5 != 3 ? 18 : 12 : 57 : 63 : 43));
                index++;
            } while (length > index);
            String intern = new String(chars).intern();
            switch (state) {
                case 0:
                    decoded[slot] = intern;
                    slot = 2;
                    encoded = "";
                    state = 1;
                    continue;
                case 1:
                    decoded[slot] = intern;
                    slot = 3;
                    encoded = "";
                    state = 2;
                    continue;
                case 2:
                    decoded[slot] = intern;
                    slot = 4;
                    encoded = "";
                    state = 3;
                    continue;
                case 3:
                    decoded[slot] = intern;
                    slot = 5;
                    encoded = "";
                    state = 4;
                    continue;
                case 4:
                    decoded[slot] = intern;
                    slot = 6;
                    encoded = "";
                    state = 5;
                    continue;
                case 5:
                    decoded[slot] = intern;
                    slot = 7;
                    encoded = "";
                    state = 6;
                    continue;
                case 6:
                    decoded[slot] = intern;
                    slot = 8;
                    encoded = "";
                    state = 7;
                    continue;
                case 7:
                    decoded[slot] = intern;
                    slot = 9;
                    encoded = "";
                    state = 8;
                    continue;
                case 8:
                    decoded[slot] = intern;
                    slot = 10;
                    encoded = "";
                    state = 9;
                    continue;
                case 9:
                    decoded[slot] = intern;
                    slot = 11;
                    encoded = "";
                    state = 10;
                    continue;
                case 10:
                    decoded[slot] = intern;
                    slot = 12;
                    encoded = "";
                    state = 11;
                    continue;
                case 11:
                    decoded[slot] = intern;
                    slot = 13;
                    encoded = "";
                    state = 12;
                    continue;
                case 12:
                    decoded[slot] = intern;
                    slot = 14;
                    encoded = "";
                    state = 13;
                    continue;
                case 13:
                    decoded[slot] = intern;
                    slot = 15;
                    encoded = "";
                    state = 14;
                    continue;
                case 14:
                    decoded[slot] = intern;
                    break decode;
                default:
                    decoded[slot] = intern;
                    slot = 1;
                    encoded = "";
                    state = 0;
                    continue;
            }
        }
        strings = decoded;
    }
}
