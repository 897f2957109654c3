/*
 * Click handler that first notifies the listener, when one is set, through onCloseWithReport and
 * then stops the player, the reverse of the first control's order.
 */
package cn.jpush.android.ui;

import android.view.View;

final class SecondControlClickListener implements View.OnClickListener {
    final VideoPlayerView player;

    SecondControlClickListener(VideoPlayerView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        if (player.hasListener) {
            player.listener.onCloseWithReport();
        }
        player.stop();
    }
}
