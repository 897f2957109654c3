/*
 * Applies progress messages with what 1: arg1 is the position shown as formatted time, and arg1
 * over arg2 sets the bar's percentage.
 */
package cn.jpush.android.ui;

import android.os.Handler;
import android.os.Message;

final class ProgressUpdateHandler extends Handler {
    final VideoPlayerView player;

    ProgressUpdateHandler(VideoPlayerView player) {
        this.player = player;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            player.currentTimeText.setText(VideoPlayerView.formatTime(message.arg1));
            float current = message.arg1;
            float total = message.arg2;
            // Float division avoids integer truncation: 45000 of 180000 gives 25.
            player.progressBar.setProgress((int) (current / total * 100.0F));
        }
    }
}
