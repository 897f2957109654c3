/*
 * Reads settings from a netconfig.properties resource on the class path, loaded once on first use
 * and kept for the life of the process.
 */
package ralnono.gczx.tool;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径上的 netconfig.properties 配置
 */
public class ConfigUtil {
	private static Properties properties;

	/**
	 * 取得一个网络配置项
	 * @param key	配置项名称
	 * @return		配置值，不存在时为null
	 */
	public static String getNetConfigProperties(String key) {
		return load().getProperty(key);
	}

	/**
	 * Synchronized, so concurrent first calls load the file only once. A missing resource or a
	 * read error still caches an empty Properties, so every key then returns null and the file is
	 * not read again.
	 */
	private static synchronized Properties load() {
		if (properties == null) {
			Properties p = new Properties();
			InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream("netconfig.properties");
			try {
				if (in != null) {
					p.load(in);
					in.close();
				}
			} catch (Exception e) {
				Log.e("ConfigUtil", "load netconfig.properties failed", e);
			}
			properties = p;
		}
		return properties;
	}
}
