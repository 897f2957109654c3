/*
 * Validates the phone number typed into the help dialog. When it passes, the number and the SMS
 * choice are written into the shared help record, and the loading and submission step starts.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import ralnono.gczx.tool.PhoneValidator;

class HelpPhoneDialogListener implements android.content.DialogInterface.OnClickListener
{
	private final EditText	phoneEdit;	// 手机号码文本框
	private final CheckBox	sendCheck;	// 勾选短信确认框
	final TabHelpActivity	activity;

	HelpPhoneDialogListener(TabHelpActivity activity, EditText phoneEdit, CheckBox sendCheck)
	{
		this.activity = activity;
		this.phoneEdit = phoneEdit;
		this.sendCheck = sendCheck;
	}

	// 检验并 异步提交救援信息
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// 应录入手机号号码 校验
		String phoneNum = phoneEdit.getText().toString().trim();
		// 电话号码
		if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11)
		{
			// Rejects empty input, or any length other than 11 after trimming (such as a 10-digit
			// entry), before the stricter mobile-number check runs.
			Toast.makeText(activity, "请填写11位手机号码!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			// 手机号码校验
			if (!PhoneValidator.isMobileNO(phoneNum))
			{
				Toast.makeText(activity, "此手机号码不正确!", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// Reset to -1 on every submit, so a value set by an earlier checked submit does
				// not carry over.
				activity.helpInfo.setIsSendMessage(-1);
				if (sendCheck.isChecked())
				{
					// 是否需要短信推送 -1 否 1是
					activity.helpInfo.setIsSendMessage(1);
				}
				activity.helpInfo.setPhoneNum(phoneNum);
				activity.showLoadingAndFetch();
			}
		}
	}
}
