/*
 * Layout that shows a push page in a WebView, with a thin horizontal progress bar and an optional
 * close icon. The constructor enables JavaScript and zoom and turns off caching. It registers a
 * WebPageBridge built from the PageMessage as a JavaScript interface. It also attaches a
 * ProgressChromeClient holding the progress bar and a PushWebViewClient for the same message.
 * Callers then use loadUrl, may add a close icon, and call destroy at the end, after which loadUrl
 * does nothing.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.jpush.android.data.PageMessage;
import cn.jpush.android.util.PushUtil;

import java.io.IOException;
import java.io.InputStream;

public final class WebPushView extends RelativeLayout {

	/**
	 * Set to null by destroy; loadUrl checks for that.
	 */
	private WebView webView;
	private final Context context;
	ImageView closeIcon;

	public WebPushView(final Context context, final PageMessage data) {
		super(context);
		this.context = context;
		final ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		// These params are replaced by the ones passed to addView below.
		progressBar.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, PushUtil.dpToPx(context, 5.0F)));
		webView = new WebView(context);
		final LayoutParams webViewParam = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		webView.setLayoutParams(webViewParam);
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		final WebSettings settings = webView.getSettings();
		// JavaScript stays on so the page can call the bridge registered below under the name in
		// strings[0].
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName(strings[1]);
		settings.setSupportZoom(true);
		// LOAD_NO_CACHE fetches from the network on each load instead of from the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.addJavascriptInterface(new WebPageBridge(context, data), strings[0]);
		webView.setWebChromeClient(new ProgressChromeClient(progressBar));
		webView.setWebViewClient(new PushWebViewClient(data));
		this.addView(progressBar, new LayoutParams(LayoutParams.FILL_PARENT, PushUtil.dpToPx(context, 5.0F)));
		this.addView(webView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

	}

	/**
	 * Destroys the WebView and drops both references; the icon view stays in the layout, only the
	 * field is cleared. A second call does nothing more.
	 */
	public final void destroy() {
		if (this.webView != null) {
			this.webView.destroy();
			this.webView = null;
		}
		if (this.closeIcon != null) {
			this.closeIcon = null;
		}
	}

	/**
	 * Each call creates a new icon, 40 dp square, pinned to the top-right corner above the page.
	 */
	public final void addCloseButton(final OnClickListener listener) {
		closeIcon = new ImageView(context);
		// the icon is only added when its asset can be read; the listener is set either way
		try {
			final InputStream is = context.getResources().getAssets().open(strings[2]);
			// BitmapDrawable decodes the stream in its constructor, so the stream can be closed
			// right after.
			final BitmapDrawable bitmapDrawable = new BitmapDrawable(is);
			closeIcon.setImageDrawable(bitmapDrawable);
			is.close();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(PushUtil.dpToPx(context, 40.0F),
					PushUtil.dpToPx(context, 40.0F));
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			this.addView(closeIcon, params);
		} catch (IOException e) {
		}
		if (closeIcon != null) {
			closeIcon.setOnClickListener(listener);
		}
	}

	public final void loadUrl(final String url) {
		if (this.webView != null) {
			new StringBuilder(strings[3]).append(url).toString();
			// Does nothing after destroy, since webView is then null.
			this.webView.loadUrl(url);
		}
	}

	private static final String[] strings;

	// Decodes the obfuscated string constants.
	static {
		final String[] encoded = { "", "", "", "" };
		final String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			final char[] chars = encoded[i].toCharArray();
			int index = 0;
			do {
				int key;
				switch (index % 5) {
					case 0:
						key = 126;
						break;
					case 1:
						key = 66;
						break;
					case 2:
						key = 55;
						break;
					case 3:
						key = 81;
						break;
					default:
						key = 88;
						break;
				}
				// Each char is XORed with a key picked by its index mod 5, so indices 0, 5 and 10
				// use the same key.
				chars[index] = (char) (key ^ chars[index]);
				index++;
			} while (index < chars.length);
			decoded[i] = new String(chars).intern();
		}
		strings = decoded;
	}
}
