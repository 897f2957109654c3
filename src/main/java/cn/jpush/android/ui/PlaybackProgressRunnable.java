/*
 * Background polling loop for video progress: while the player is started and its media player
 * exists, it posts message 1 with the current position and the fixed duration to the player's
 * handler about once a second.
 */
package cn.jpush.android.ui;

final class PlaybackProgressRunnable implements Runnable {
    final VideoPlayerView player;
    final int duration;

    PlaybackProgressRunnable(VideoPlayerView player, int duration) {
        this.player = player;
        this.duration = duration;
    }

    @Override
    public final void run() {
        while (player.started && player.player != null) {
            if (player.player.isPlaying()) {
                try {
                    // If querying the position throws, the listener's onCancel runs but polling
                    // continues.
                    player.handler.obtainMessage(1, player.player.getCurrentPosition(), duration).sendToTarget();
                } catch (Exception e) {
                    if (player.hasListener) {
                        player.listener.onCancel();
                    }
                }
            }
            try {
                // Interrupts are swallowed, so the loop ends only when started is cleared or the
                // media player is set to null.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }
        }
    }
}
