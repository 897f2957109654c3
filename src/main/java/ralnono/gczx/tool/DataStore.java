/*
 * Key-value store backed by one private SharedPreferences file. Boolean, Integer and String values
 * are stored natively, while any other object is Java-serialized and kept as a Base64 string.
 * getData picks its reader from the class argument, so a value must be read back with the same
 * kind of class it was written with.
 */
package ralnono.gczx.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 持久保存的键值数据：简单类型直接保存，对象序列化后以Base64保存
 */
public class DataStore {
	private static final String PREFS_NAME = "DataStore";
	private static DataStore instance;
	private final Context context;
	private final SharedPreferences preferences;

	private DataStore(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized DataStore getInstance(Context context) {
		// Every caller's context is normalized to the application context, so activity contexts
		// share one instance. The instance is rebuilt only when the application context differs.
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new DataStore(app);
		}
		return instance;
	}

	/**
	 * 保存数据；值为null时保留原来的值（如取经销商信息失败时）
	 */
	public void addData(String key, Object value) {
		// Null is ignored, so addData cannot clear a key; removeData does that.
		if (value == null) {
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else {
			// Any other type must be Serializable; otherwise writeObject throws, the error is
			// logged and nothing is committed.
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bytes);
				out.writeObject(value);
				out.close();
				editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
			} catch (Exception e) {
				Log.e("DataStore", "save " + key + " failed: " + e);
				return;
			}
		}
		// commit writes synchronously and blocks the calling thread until the write finishes.
		editor.commit();
	}

	/**
	 * 读取数据；不存在时Integer为0，String为""，Boolean为false，对象为null
	 */
	public Object getData(String key, Class cls) {
		// Reading a key with a different type class than it was stored with makes
		// SharedPreferences throw ClassCastException.
		if (cls == String.class) {
			return preferences.getString(key, "");
		}
		if (cls == Integer.class) {
			return preferences.getInt(key, 0);
		}
		if (cls == Boolean.class) {
			return preferences.getBoolean(key, false);
		}
		// Every other class reads the Base64 text. cls is not checked against the decoded object,
		// so the caller's cast decides; for example, addData("objUserInfo", user) is read back
		// with getData("objUserInfo", UserInfo.class).
		String text = preferences.getString(key, null);
		if (text == null) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
			Object value = in.readObject();
			in.close();
			return value;
		} catch (Exception e) {
			Log.e("DataStore", "read " + key + " failed: " + e);
			return null;
		}
	}

	/**
	 * 删除数据
	 */
	public void removeData(String key) {
		preferences.edit().remove(key).commit();
	}
}
