/*
 * Click handler that toggles playback: it pauses the player when its playing flag is set and calls
 * play otherwise.
 */
package cn.jpush.android.ui;

import android.view.View;

final class PlayToggleClickListener implements View.OnClickListener {
    final VideoPlayerView player;

    PlayToggleClickListener(VideoPlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        if (player.playing) {
            player.pause();
        } else {
            player.play();
        }
    }
}
