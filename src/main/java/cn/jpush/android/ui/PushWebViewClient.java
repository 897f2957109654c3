/*
 * Routes link clicks inside a push message's web page. shouldOverrideUrlLoading tests the URL in a
 * fixed order against prefixes and suffixes held in a decoded string table. It can open every URL
 * externally when the message asks for that, send two groups of suffixes to view intents with a
 * set type, load one prefix inside the same WebView, and turn a second prefix into an intent built
 * from parts of the URL. The external, same-WebView and composed-intent branches report action
 * 1016; an unmatched URL returns false so the WebView loads it, and any exception is swallowed
 * with a true result.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.SdkGlobals;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.service.PushReporter;

public final class PushWebViewClient extends WebViewClient {
    /**
     * The message whose page is shown; its openExternally flag and messageId steer routing and
     * reporting.
     */
    private final PushMessage messageInfo;
    /**
     * Twenty-two decoded strings that shouldOverrideUrlLoading picks by index as intent actions,
     * types, extra keys and the URL prefixes and suffixes it matches.
     */
    private static final String[] messages;

    // Builds the string table by XOR-decoding each entry.
    static {
        String[] strings = new String[22];
        int index = 0;
        String text = "";
        // Slots fill in order: state -1 stores slot 0, each state s from 0 to 19 stores slot s+1
        // and advances, and state 20 stores slot 21 and publishes the table.
        int state = -1;
        l1: while (true) {
            char[] chars = text.toCharArray();
            int length = chars.length;
            int offset = 0;
            int flag;
            if (length <= 1) {
                flag = 0;
            } else {
                flag = 1;
            }
            while (true) {
                if (flag == 0) {
                    int pos = offset;
                    char[] chars1 = chars;
                    while (true) {
                        char ch = chars1[offset];
                        int key;
                        // The key repeats every five characters; position 8 uses the key for 8 % 5
                        // = 3, which is 62.
                        switch (pos % 5) {
                            case 0:
                                key = 67;
                                break;
                            case 1:
                                key = 83;
                                break;
                            case 2:
                                key = 73;
                                break;
                            case 3:
                                key = 62;
                                break;
                            default:
                                key = 96;
                                break;
                        }
                        chars1[offset] = (char) (key ^ ch);
                        offset = pos + 1;
                        if (length != 0) {
                            break;
                        }
                        chars1 = chars;
                        pos = offset;
                        offset = length;
                    }
                    flag = 1;
                    continue;
                }
                // An entry is complete once offset reaches its length; only then is it interned
                // and stored.
                if (length <= offset) {
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            strings[index] = decoded;
                            index = 2;
                            text = "";
                            state = 1;
                            continue l1;
                        case 1:
                            strings[index] = decoded;
                            index = 3;
                            text = "";
                            state = 2;
                            continue l1;
                        case 2:
                            strings[index] = decoded;
                            index = 4;
                            text = "";
                            state = 3;
                            continue l1;
                        case 3:
                            strings[index] = decoded;
                            index = 5;
                            text = "";
                            state = 4;
                            continue l1;
                        case 4:
                            strings[index] = decoded;
                            index = 6;
                            text = "";
                            state = 5;
                            continue l1;
                        case 5:
                            strings[index] = decoded;
                            index = 7;
                            text = "";
                            state = 6;
                            continue l1;
                        case 6:
                            strings[index] = decoded;
                            index = 8;
                            text = "";
                            state = 7;
                            continue l1;
                        case 7:
                            strings[index] = decoded;
                            index = 9;
                            text = "";
                            state = 8;
                            continue l1;
                        case 8:
                            strings[index] = decoded;
                            index = 10;
                            text = "";
                            state = 9;
                            continue l1;
                        case 9:
                            strings[index] = decoded;
                            index = 11;
                            text = "";
                            state = 10;
                            continue l1;
                        case 10:
                            strings[index] = decoded;
                            index = 12;
                            text = "";
                            state = 11;
                            continue l1;
                        case 11:
                            strings[index] = decoded;
                            index = 13;
                            text = "";
                            state = 12;
                            continue l1;
                        case 12:
                            strings[index] = decoded;
                            index = 14;
                            text = "";
                            state = 13;
                            continue l1;
                        case 13:
                            strings[index] = decoded;
                            index = 15;
                            text = "";
                            state = 14;
                            continue l1;
                        case 14:
                            strings[index] = decoded;
                            index = 16;
                            text = "";
                            state = 15;
                            continue l1;
                        case 15:
                            strings[index] = decoded;
                            index = 17;
                            text = "";
                            state = 16;
                            continue l1;
                        case 16:
                            strings[index] = decoded;
                            index = 18;
                            text = "";
                            state = 17;
                            continue l1;
                        case 17:
                            strings[index] = decoded;
                            index = 19;
                            text = "";
                            state = 18;
                            continue l1;
                        case 18:
                            strings[index] = decoded;
                            index = 20;
                            text = "";
                            state = 19;
                            continue l1;
                        case 19:
                            strings[index] = decoded;
                            index = 21;
                            text = "";
                            state = 20;
                            continue l1;
                        case 20:
                            strings[index] = decoded;
                            messages = strings;
                            break l1;
                        default:
                            strings[index] = decoded;
                            index = 1;
                            text = "";
                            state = 0;
                            continue l1;
                    }
                }
                flag = 0;
            }
        }
    }

    /**
     * A null message makes shouldOverrideUrlLoading throw inside its try, so every URL returns
     * true.
     */
    public PushWebViewClient(PushMessage message) {
        messageInfo = message;
    }

    /**
     * These three overrides only pass through to the WebViewClient defaults.
     */
    @Override
    public final void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Starts true, so matched branches and any exception consume the URL; only the unmatched
        // path sets it false.
        boolean handled = true;
        Context context = webView.getContext();
        new StringBuilder(messages[7]).append(url).toString();
        try {
            // Formats the URL into the messages[3] template; this is the data string sent with
            // each 1016 report.
            String formatted = String.format(messages[3], url);
            // When the message asks for external opening, every URL goes to an intent with action
            // messages[2] and the parsed URI, reported against the app-wide context in SdkGlobals.
            if (messageInfo.openExternally) {
                context.startActivity(new Intent(messages[2], Uri.parse(url)));
                PushReporter.reportActionData(messageInfo.messageId, 1016, formatted, SdkGlobals.context);
            } else if (url.endsWith(messages[9])) {
                Intent intent = new Intent(messages[2]);
                intent.setDataAndType(Uri.parse(url), messages[5]);
                webView.getContext().startActivity(intent);
            } else if (!url.endsWith(messages[10]) && !url.endsWith(messages[21])) {
                if (url.startsWith(messages[4])) {
                    // Loads the URL in this same WebView and reports it while still returning
                    // true.
                    webView.loadUrl(url);
                    PushReporter.reportActionData(messageInfo.messageId, 1016, formatted, SdkGlobals.context);
                } else if (url != null && url.startsWith(messages[11])) {
                    if (url.lastIndexOf(messages[6]) < 0 && !url.startsWith(messages[11])) {
                        if (url.indexOf("") > 0) {
                            url = url + messages[19];
                        } else {
                            url = url + messages[1];
                        }
                        url.lastIndexOf(messages[6]);
                    }
                    // head is everything before index and tail everything from index on; both feed
                    // the intent extras below.
                    int index = url.indexOf("");
                    String head = url.substring(0, index);
                    String tail = url.substring(index);
                    new StringBuilder(messages[8]).append(head).toString();
                    new StringBuilder(messages[13]).append(tail).toString();
                    Intent intent = null;
                    if (head.startsWith(messages[11])) {
                        String[] segments = head.split("");
                        // Only a head that splits into exactly two segments builds an intent; its
                        // second segment becomes the only element of the array extra.
                        if (segments != null && segments.length == 2) {
                            // firstValue runs from 6 past the messages[12] marker up to the
                            // messages[15] marker, so markers at 10 and 30 give characters 16 to
                            // 29; secondValue starts 9 past the second marker. A missing
                            // messages[15] makes end -1, substring throws, and the catch returns
                            // true with no report.
                            int start = tail.indexOf(messages[12]) + 6;
                            int end = tail.indexOf(messages[15]);
                            String firstValue = tail.substring(start, end);
                            String secondValue = tail.substring(end + 9);
                            String[] values = {segments[1]};
                            // Action messages[0] with type messages[20]; the three extras use keys
                            // messages[16], messages[18] and messages[14].
                            intent = new Intent(messages[0]);
                            intent.setType(messages[20]);
                            intent.putExtra(messages[16], values);
                            intent.putExtra(messages[18], firstValue);
                            intent.putExtra(messages[14], secondValue);
                        }
                    }
                    // With no composed intent nothing starts, yet the click is still reported and
                    // consumed.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    PushReporter.reportActionData(messageInfo.messageId, 1016, formatted, SdkGlobals.context);
                    return handled;
                }
                // Unmatched URL: returning false lets the WebView load it itself.
                handled = false;
            } else {
                // URLs ending with messages[10] or messages[21] open through a messages[2] intent
                // typed messages[17], without a report.
                Intent intent = new Intent(messages[2]);
                intent.setDataAndType(Uri.parse(url), messages[17]);
                webView.getContext().startActivity(intent);
            }
        } catch (Exception e) {
        }
        // True unless the unmatched path ran, including after a swallowed exception such as a
        // failed startActivity.
        return handled;
    }
}
