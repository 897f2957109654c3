/*
 * Click handler that stops the video player and then, only when the player has a listener, asks it
 * to open the URL.
 */
package cn.jpush.android.ui;

import android.view.View;

final class FirstControlClickListener implements View.OnClickListener {
    final VideoPlayerView player;

    FirstControlClickListener(VideoPlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        player.stop();
        if (player.hasListener) {
            player.listener.onOpenUrl();
        }
    }
}
