/*
 * Shares the text in contentEdit, prefilled from the "ShareContent" extra, to WeChat, Weibo or
 * Tencent Weibo. initData creates the WeChat API object and the Weibo SDK instance, and the icons
 * and back button all route to one ShareInfoClickListener. Each share method posts directly when
 * authorisation is already held; otherwise it starts an authorisation step handled by a listener.
 * Weibo authorisation results also arrive through onActivityResult, and dialog 1 offers the two
 * WeChat targets.
 */
package ralnono.gczx.shop4s.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class ShareInfoActivity extends BasicActivity {
	EditText contentEdit;
	private ImageView smsImage, qqImage, emailImage, weixinImage, weiboImage;
	private Button backButton;

    private com.weibo.sdk.android.e weiboSdk;
    /**
     * Static, so a client set by one instance is used by every later instance. When it is set,
     * shareToWeibo posts straight away.
     */
    public static com.weibo.sdk.android.a_2 weiboClient;
    private com.weibo.sdk.android.b.a_2 weiboAuth;
    
    com.tencent.mm.sdk.a.e wxApi;

    /**
     * Checked together with the stored ACCESS_TOKEN; if either is present, shareToTencentWeibo
     * posts instead of authorising.
     */
    boolean tencentAuthorized = false;

    private View.OnClickListener shareClickListener = new ShareInfoClickListener(this);

	/**
	 * Scene 1 needs the installed WeChat to report an API level at least the constant below;
	 * otherwise only a message is shown and the screen stays open. Any other scene is sent as 0.
	 * The request carries the trimmed text and the current time in milliseconds as a string, and
	 * the screen finishes after sending.
	 */
	void shareToWeixin(int scene) {
		if (scene == 1
				&& wxApi.getWXAppSupportAPI() < 553779201) {
			showMessage("当前的微信版本不支持，请下载最新版本~");
		} else {
			String content = contentEdit.getText().toString().trim();
			com.tencent.mm.sdk.a.s wxText = new com.tencent.mm.sdk.a.s();
			wxText.a = content;
			com.tencent.mm.sdk.a.p wxMsg = new com.tencent.mm.sdk.a.p();
			wxMsg.e = wxText;
			wxMsg.c = content;
			com.tencent.mm.sdk.a.j req = new com.tencent.mm.sdk.a.j();
			req.a = String.valueOf(System.currentTimeMillis());
			req.b = wxMsg;
			req.c = scene == 1 ? 1 : 0;
			wxApi.sendReq(req);
            finish();
		}
	}

    /**
     * Registers the app key and secret with TencentRegisterListener, then starts authorisation
     * with an empty second argument.
     */
    private void authTencent(long appKey, String appKeySec) {
        Context context = getApplicationContext();
        com.tencent.weibo.sdk.android.component.sso.a_2.register(context, appKey, appKeySec,
                new TencentRegisterListener(this, context));
        com.tencent.weibo.sdk.android.component.sso.a_2.auth(this, "");
    }

    /**
     * With no client yet, this method only authorises and does not post content.
     */
    void shareToWeibo(Activity context, String content) {
        if(weiboClient != null) {
            System.out.println("发送");
            com.weibo.sdk.android.a.a_2 statusAPI = new com.weibo.sdk.android.a.a_2(weiboClient);
            statusAPI.update(content, "0", "0", new WeiboUpdateCallback(this));
            return;
        } else {
            System.out.println("开始授权");
            try {
                // Only probes that the class can be loaded. If it cannot, the exception sends
                // control to the weiboSdk.authorize fallback.
                Class.forName("com.weibo.sdk.android.b.a");
                // weiboAuth is assigned only on this path, and onActivityResult forwards results
                // only when it is set.
                weiboAuth = new com.weibo.sdk.android.b.a_2(context, weiboSdk);
                weiboAuth.authorize(new WeiboAuthListener(this));
            } catch (Exception e) {
                weiboSdk.authorize(context, new WeiboAuthListener(this));
            }
        }
    }

	private void initViews() {
		backButton = (Button) findViewById(R.id.shareinfo_btn_back);
		backButton.setOnClickListener(shareClickListener);
		emailImage = (ImageView) findViewById(R.id.shareinfo_imgv_share_email);
		emailImage.setOnClickListener(shareClickListener);
		qqImage = (ImageView) findViewById(R.id.shareinfo_imgv_share_qq);
		qqImage.setOnClickListener(shareClickListener);
		smsImage = (ImageView) findViewById(R.id.shareinfo_imgv_share_sms);
		smsImage.setOnClickListener(shareClickListener);
		weiboImage = (ImageView) findViewById(R.id.shareinfo_imgv_share_weibo);
		weiboImage.setOnClickListener(shareClickListener);
		weixinImage = (ImageView) findViewById(R.id.shareinfo_imgv_share_weixin);
		weixinImage.setOnClickListener(shareClickListener);
		contentEdit = (EditText) findViewById(R.id.shareinfo_etxt_sharecontent);
	}

    final void shareToTencentWeibo(String content) {
        // Authorises only when the flag is unset and no token is stored; otherwise it posts with
        // whatever token is stored.
        if (!tencentAuthorized && TextUtils.isEmpty(
                com.tencent.weibo.sdk.android.a.b.j.getSharePersistent(
                getApplicationContext(), "ACCESS_TOKEN"))) {
            System.out.println("腾讯微博 授权");
            authTencent(
                    Long.valueOf(com.tencent.weibo.sdk.android.a.b.j.getConfig()
                            .getProperty("APP_KEY")).longValue(),
                    com.tencent.weibo.sdk.android.a.b.j.getConfig()
                .getProperty("APP_KEY_SEC"));
        } else {
            String accessToken = com.tencent.weibo.sdk.android.a.b.j.getSharePersistent(
                    getApplicationContext(), "ACCESS_TOKEN");
            com.tencent.weibo.sdk.android.b.a_2 wToken =
                new com.tencent.weibo.sdk.android.b.a_2(accessToken);
            com.tencent.weibo.sdk.android.a.h tAPI = new com.tencent.weibo.sdk.android.a.h(wToken);
            // Posts the content with "json" and zero coordinates, and the response goes to
            // TencentAddWeiboListener.
            tAPI.addWeibo(getApplicationContext(), content, "json", 0.0, 0.0,
                    1, 0, new TencentAddWeiboListener(this), null, 4);
        }
    }

    private void initData() {
        // Runs after initViews because it writes into contentEdit.
        String sc = getIntent().getStringExtra("ShareContent");
        contentEdit.setText(sc);
        initWeiboSdk();
        wxApi = com.tencent.mm.sdk.a.n
                .createWXAPI(this, "YOUR_WX_APP_ID", false);
    }

    private void initWeiboSdk() {
        weiboSdk = com.weibo.sdk.android.e.getInstance("YOUR_WEIBO_APP_KEY",
                "http://www.shop.example");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a Weibo authoriser created by shareToWeibo receives the result; otherwise only the
        // superclass handles it.
        if (weiboAuth != null) {
            weiboAuth.authorizeCallBack(requestCode, resultCode, data);
        }
    }

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_shareinfo);
		initViews();
		initData();
	}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog rtn = null;
        switch(id) {
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Two fixed items whose choice goes to ShareItemsClickListener. Other dialog ids
                // fall through to the superclass.
                CharSequence[] items = {"分享给好友", "分享给朋友圈"};
                rtn = builder.setTitle("微信分享")
                        .setItems(items, new ShareItemsClickListener(this))
                        .create();
                break;
            default:
                rtn = super.onCreateDialog(id);
                break;
        }
        return rtn;
    }
}
