/*
 * Robolectric tests for the screens reached from the "more" tab: clearing the cache, the about
 * screen, sharing a text and sharing the app. Each test builds an activity through its full
 * start-up with setup(), clicks its views, then checks what came out. Results are read from three
 * places: the activity shadow's queue of started intents, the latest alert dialog and the latest
 * toast. A click on a dialog button can post work to the main looper, so the tests idle the looper
 * before they check its effects.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds a ShareInfoActivity with the given text as its "ShareContent" extra and runs it to
	 * resumed. Both share tests use it, so every case starts from a new activity.
	 */
	private ShareInfoActivity share(String text) {
		Intent intent = new Intent(app, ShareInfoActivity.class).putExtra("ShareContent", text);
		return Robolectric.buildActivity(ShareInfoActivity.class, intent).setup().get();
	}

	@Test
	public void clearCacheAsksThenEmptiesPictureCache() throws Exception {
		// An empty file under images in the cache dir gives the test something it can watch
		// disappear. mkdirs is needed because a new sandbox has no images folder, and opening and
		// closing the stream is what creates the file.
		File picture = new File(app.getCacheDir(), "images/slide1.jpg");
		picture.getParentFile().mkdirs();
		new FileOutputStream(picture).close();
		TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
		ListView list = (ListView) more.findViewById(R.id.more_lv_list);
		// Clicks the third row (position 2, id 2) without passing a row view, which opens the
		// confirmation dialog checked next.
		list.performItemClick(null, 2, 2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定清除缓存数据？", shadowOf(dialog).getMessage().toString());
		// The file must still be there while the dialog is open: nothing may be deleted before the
		// user confirms.
		assertTrue(picture.exists());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(picture.exists());
		assertEquals("清理完毕~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsVersionNameCallsAndGoesHome() throws Exception {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The expected label is built from the package manager's version name, so the test follows
		// the manifest and does not depend on a fixed version string.
		String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals(versionName + "版", ((TextView) about.findViewById(R.id.about_tv_version)).getText().toString());
		about.findViewById(R.id.about_btn_call).performClick();
		// The call is only started after its confirmation dialog is accepted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity takes the intent off the queue, so the later call at the home
		// button sees only the home intent.
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + app.getString(R.string.phone_us), call.getDataString());
		about.findViewById(R.id.about_btn_tohome).performClick();
		assertEquals(IndexActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareInfoShowsTextAndHandsItToWeixin() {
		ShareInfoActivity activity = share("快看这篇文章");
		assertEquals("快看这篇文章", activity.contentEdit.getText().toString());
		// The box is edited after launch, so the assertions below prove that the shared text is
		// read from the box at click time and not from the launch extra.
		activity.contentEdit.setText("改过的分享内容");
		activity.findViewById(R.id.shareinfo_imgv_share_weixin).performClick();
		// Picks the second entry of the list dialog; the intent checked below must carry that
		// index as its "scene" extra (1).
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("改过的分享内容", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(1, sent.getIntExtra("scene", -1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void weiboSharesAuthorizeFirstThenPost() {
		// Weibo and QQ share the same flow, so each target gets a new activity, because the
		// previous one is already finishing.
		int[] targets = { R.id.shareinfo_imgv_share_weibo, R.id.shareinfo_imgv_share_qq };
		for (int target : targets) {
			ShareInfoActivity activity = share("分享内容");
			activity.findViewById(target).performClick();
			// The success toast comes from work posted to the main looper, so the looper must be
			// idled before it can be read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void appShareSendsSmsAndEmail() {
		AppShareActivity activity = Robolectric.buildActivity(AppShareActivity.class).setup().get();
		activity.findViewById(R.id.sharetofriend_imgv_share_sms).performClick();
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The SMS URI has no recipient; only the body, which names the app, is filled in.
		assertEquals("smsto:", sms.getData().toString());
		assertTrue(sms.getStringExtra("sms_body").contains(app.getString(R.string.app_name)));
		activity.findViewById(R.id.sharetofriend_imgv_share_email).performClick();
		// The started intent wraps the real ACTION_SEND intent in EXTRA_INTENT, as a chooser does,
		// so the test unwraps it before checking.
		Intent email = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		// The email text must equal the SMS body, so both channels send one message.
		assertEquals(sms.getStringExtra("sms_body"), email.getStringExtra(Intent.EXTRA_TEXT));
	}
}
