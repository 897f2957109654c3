/*
 * Single-method callback that receives an activity result's request code, result code and returned
 * data.
 */
package ralnono.gczx.tool;

import android.content.Intent;

/**
 * 标签页里的Activity接收TabActivity转发的onActivityResult
 */
public interface ActivityResultListener {
	void onTabActivityResult(int requestCode, int resultCode, Intent data);
}
