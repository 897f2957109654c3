/*
 * Callbacks that player controls use to dismiss, cancel, close with a report, or open a URL.
 */
package cn.jpush.android.ui;

public interface PushActionCallback {
    void onDismiss();

    void onCancel();

    void onCloseWithReport();

    void onOpenUrl();
}
