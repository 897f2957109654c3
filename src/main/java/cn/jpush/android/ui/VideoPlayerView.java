/*
 * Video player layout in which a SurfaceView shows a MediaPlayer. A hint line sits on top, with a
 * close button, a bottom control bar (play toggle, times, progress bar) and a centred loading
 * spinner. Callers set the listener and URL before the surface appears, then call initViews. Once
 * the surface exists, surfaceCreated prepares the player asynchronously, and onPrepared enables
 * the toggle, sizes the surface and starts playback. An empty URL, a setup failure or a player
 * error releases the player and calls onCancel; natural completion calls onDismiss. Destroying the
 * surface also stops playback.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class VideoPlayerView extends RelativeLayout implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

	/**
	 * Read only in surfaceCreated, so it must be set before the surface exists; a null or empty
	 * value cancels playback.
	 */
	String url;
	float density = 1f;
	/**
	 * Copied from the prepared player and used as the surface's fixed buffer size.
	 */
	int videoWidth, videoHeight;
	/**
	 * playing follows play and pause; started turns true on the first play and only stop clears
	 * it.
	 */
	boolean playing;
	boolean started;

	Context context;
	/**
	 * May be null; hasListener mirrors that and guards every call on it.
	 */
	PushActionCallback listener;

	LinearLayout controlBar;
	ImageButton playButton, closeButton;
	ProgressBar progressBar, loadingBar;
	/**
	 * Created in surfaceCreated and set back to null by stop after release, so null means no live
	 * player.
	 */
	MediaPlayer player;
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	TextView currentTimeText, totalTimeText;
	/**
	 * Set when onPrepared runs; nothing in this class clears it.
	 */
	boolean prepared = false;
	TextView hintText;

	RelativeLayout.LayoutParams fullParams;

	boolean hasListener;

	Handler handler = new ProgressUpdateHandler(this);

	public VideoPlayerView(final Context context) {
		this(context, null);
	}

	public VideoPlayerView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoPlayerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Builds the children in drawing order: surface, hint, close button, control bar, and the
	 * spinner last, so the spinner draws over the video. playButton, progressBar and loadingBar
	 * stay null until this runs, and the player callbacks use them without checks.
	 */
	public final void initViews() {
		fullParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Density turns the dp sizes below into pixels; at density 2.0 the 30 dp close button is
		// 60 px and the 11 dp progress bar is 22 px.
		density = this.context.getResources().getDisplayMetrics().density;
		final RelativeLayout.LayoutParams surfaceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		surfaceParams.addRule(CENTER_IN_PARENT);
		surfaceView = new SurfaceView(this.context);
		this.addView(surfaceView, surfaceParams);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Older platforms need the push-buffer type before a MediaPlayer can draw to the surface;
		// newer ones ignore it.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.setOnClickListener(new FirstControlClickListener(this));

		final RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		hintParams.addRule(ALIGN_PARENT_TOP);
		hintText = new TextView(this.context);
		hintText.setText(strings[2]);
		// Stays hidden until setHintVisible(true).
		hintText.setVisibility(View.GONE);
		hintText.setPadding(20, 5, 20, 5);
		hintText.setGravity(Gravity.CENTER);
		hintText.setBackgroundColor(Color.argb(80, 255, 255, 255));
		hintText.setTextColor(Color.WHITE);
		this.addView(hintText, hintParams);

		final RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int) (30 * density),
				(int) (30 * density));
		closeParams.addRule(ALIGN_PARENT_RIGHT);
		closeButton = new ImageButton(this.context);
		closeButton.setPadding(10, 15, 15, 10);
		closeButton.setBackgroundColor(Color.TRANSPARENT);
		try {
			// The close icon comes from an app asset. A missing asset (IOException) and an
			// undecodable one (null bitmap) both fall back to the platform delete icon.
			final InputStream closeImage = this.context.getAssets().open(strings[3]);
			final Bitmap bitmap = BitmapFactory.decodeStream(closeImage);
			closeImage.close();
			if (bitmap != null) {
				closeButton.setImageBitmap(bitmap);
			} else {
				closeButton.setImageResource(android.R.drawable.ic_delete);
			}
		} catch (final IOException ex) {
			closeButton.setImageResource(android.R.drawable.ic_delete);
		}
		closeButton.setOnClickListener(new SecondControlClickListener(this));
		this.addView(closeButton, closeParams);

		final RelativeLayout.LayoutParams controlBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		controlBarParams.addRule(ALIGN_PARENT_BOTTOM);
		controlBar = new LinearLayout(this.context);
		controlBar.setOrientation(LinearLayout.HORIZONTAL);
		controlBar.setGravity(Gravity.CENTER_VERTICAL);
		controlBar.setBackgroundColor(Color.argb(55, 0, 0, 0));
		this.addView(controlBar, controlBarParams);

		final LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		playParams.setMargins(10, 0, 10, 0);
		playButton = new ImageButton(this.context);
		// Disabled until onPrepared, so the toggle cannot act on a player that is not ready.
		playButton.setEnabled(false);
		playButton.setBackgroundColor(Color.TRANSPARENT);
		playButton.setImageResource(android.R.drawable.ic_media_play);
		playButton.setPadding(10, 0, 10, 0);
		playButton.setOnClickListener(new PlayToggleClickListener(this));
		controlBar.addView(playButton, playParams);

		final LinearLayout.LayoutParams currentTimeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		currentTimeText = new TextView(this.context);
		currentTimeText.setTextColor(Color.WHITE);
		controlBar.addView(currentTimeText, currentTimeParams);

		final LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				(int) (11 * density));
		// Weight 1 gives the bar the row's leftover width between the two time labels.
		progressParams.weight = 1f;
		progressParams.setMargins(10, 10, 10, 10);
		progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setIndeterminate(false);
		progressBar.setBackgroundColor(Color.TRANSPARENT);
		progressBar.setMinimumHeight(20);
		// A max of 100 matches the buffering percent that onBufferingUpdate shows as secondary
		// progress.
		progressBar.setMax(100);
		controlBar.addView(progressBar, progressParams);

		final LinearLayout.LayoutParams totalTimeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		totalTimeParams.setMargins(0, 0, 10, 0);
		totalTimeText = new TextView(this.context);
		totalTimeText.setTextColor(Color.WHITE);
		controlBar.addView(totalTimeText, totalTimeParams);

		final RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		loadingParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
		loadingBar = new ProgressBar(this.context);
		// Visible from the start; onPrepared and the buffering-end info hide it.
		this.addView(loadingBar, loadingParams);
	}

	/**
	 * Caches whether a callback exists so later events skip it when none was given.
	 */
	public final void setListener(final PushActionCallback l) {
		this.listener = l;
		this.hasListener = l != null;
	}

	public final void setUrl(final String url) {
		this.url = url;
	}

	/**
	 * Before initViews hintText is null and the call does nothing.
	 */
	public final void setHintVisible(final boolean visible) {
		if (this.hintText != null) {
			hintText.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Acts only on a player that is currently playing, so repeated pauses do nothing; the icon
	 * switches back to play.
	 */
	public final void pause() {
		if (this.player != null && this.player.isPlaying()) {
			this.player.pause();
			this.playing = false;
			if (playButton != null) {
				playButton.setImageResource(android.R.drawable.ic_media_play);
			}
		}
	}

	/**
	 * Starts only a player that is not already playing; the icon then switches to pause.
	 */
	public final void play() {
		if (this.player != null && !this.player.isPlaying()) {
			this.player.start();
			this.playing = true;
			this.started = true;
			if (playButton != null) {
				playButton.setImageResource(android.R.drawable.ic_media_pause);
			}
		}
	}

	/**
	 * Releases and drops the player so the next surfaceCreated builds a new one; the flags are
	 * cleared even when there is no player.
	 */
	public final void stop() {
		this.started = false;
		this.playing = false;
		if (this.player != null) {
			this.player.stop();
			this.player.release();
			this.player = null;
		}
	}

	@Override
	public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
		// Percent goes to secondary progress; progressBar must already exist from initViews.
		progressBar.setSecondaryProgress(percent);
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		// Playback reached its end: the player is released before the listener hears onDismiss.
		stop();
		if (this.hasListener) {
			this.listener.onDismiss();
		}
	}

	@Override
	public boolean onError(final MediaPlayer mp, final int what, final int extra) {
		stop();
		if (this.hasListener) {
			this.listener.onCancel();
		}
		return true;
	}

	@Override
	public boolean onInfo(final MediaPlayer mp, final int what, final int extra) {
		// The buffering start and end info codes exist only above API 8, so older devices never
		// toggle the spinner here.
		if (sdkVersion > Build.VERSION_CODES.FROYO) {
			if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
				loadingBar.setVisibility(View.VISIBLE);
			} else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
				loadingBar.setVisibility(View.GONE);
			}
		}
		// false leaves the info event marked as not handled.
		return false;
	}

	@Override
	public void onPrepared(final MediaPlayer mp) {
		this.prepared = true;
		playButton.setEnabled(true);
		loadingBar.setVisibility(View.GONE);
		this.videoWidth = mp.getVideoWidth();
		this.videoHeight = mp.getVideoHeight();
		// The surface buffer takes the video's pixel size, while the SurfaceView keeps its
		// centred, full-size layout area.
		surfaceHolder.setFixedSize(this.videoWidth, this.videoHeight);
		this.play();
		final int duration = this.player.getDuration();
		totalTimeText.setText(formatTime(duration));
		// The duration in ms fills the total label and is handed, with this view, to a new
		// background thread running PlaybackProgressRunnable.
		new Thread(new PlaybackProgressRunnable(this, duration)).start();
	}

	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
		// ignore
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		try {
			if (!TextUtils.isEmpty(this.url)) {
				new StringBuilder(strings[1]).append(this.url).toString();
				final String path = this.url;
				// An existing player is reset to the idle state, where setDataSource is allowed
				// again; otherwise a new one is created.
				if (this.player == null) {
					this.player = new MediaPlayer();
				} else {
					this.player.reset();
				}
				this.player.setDataSource(path);
				this.player.setDisplay(surfaceHolder);
				this.player.setOnCompletionListener(this);
				this.player.setOnBufferingUpdateListener(this);
				this.player.setOnPreparedListener(this);
				this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
				this.player.setOnErrorListener(this);
				this.player.setOnInfoListener(this);
				// prepareAsync returns at once; onPrepared or onError carries the flow on from
				// there.
				this.player.prepareAsync();
				playButton.setImageResource(android.R.drawable.ic_media_pause);
			} else {
				new StringBuilder(strings[0]).append(this.url).toString();
				if (this.hasListener) {
					listener.onCancel();
				}
			}
		} catch (final Exception e) {
			// Any setup exception (bad path, illegal state) releases the player and reports
			// onCancel, as an empty URL does.
			stop();
			if (this.hasListener) {
				listener.onCancel();
			}
		}
	}

	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		// The display goes away with the surface, so the player is released; a later
		// surfaceCreated starts again from url.
		stop();
	}

	/**
	 * Splits milliseconds into minutes within the hour and seconds, and drops whole hours. For
	 * example, 3,725,000 ms leaves 125,000 after the hour modulo, giving minute 2 and second 5. A
	 * zero field appends strings[4]; any other field appends its number.
	 */
	static String formatTime(final int millisecond) {
		final int minute = (millisecond % (1000 * 60 * 60)) / (1000 * 60);
		final int second = ((millisecond % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
		String result = "";
		if (minute == 0) {
			result += strings[4];
		} else if (minute > 0 && minute < 10) {
			result += "" + minute;
		} else {
			result += "" + minute;
		}
		result += "";
		if (second == 0) {
			result += strings[4];
		} else if (second > 0 && second < 10) {
			result += "" + second;
		} else {
			result += second;
		}
		return result;
	}

	/**
	 * Read once at class load and compared in onInfo.
	 */
	private static final int sdkVersion;

	private static final String[] strings;

	// Decodes the obfuscated string constants.
	static {
		final String[] encoded = { "", "", "", "", "" };
		final String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			final char[] chars = encoded[i].toCharArray();
			int index = 0;
			do {
				int key;
				switch (index % 5) {
					case 0:
						key = 24;
						break;
					case 1:
						key = 60;
						break;
					case 2:
						key = 22;
						break;
					case 3:
						key = 2;
						break;
					default:
						key = 46;
						break;
				}
				// Each char is XORed with a key chosen by its index mod 5, so indices 0, 5 and 10
				// share one key.
				chars[index] = (char) (key ^ chars[index]);
				index++;
			} while (index < chars.length);
			decoded[i] = new String(chars).intern();
		}
		strings = decoded;
		sdkVersion = Build.VERSION.SDK_INT;
	}
}
