// Stand-in for Firebase Remote Config (not served; its server can't be reached). The defaults come
// from the app's XML resource; fetch reads what the server would send from the local properties
// file that the system property "remoteconfig.file" names (with none, nothing is fetched);
// activate puts the fetched values over the defaults.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

public final class FirebaseRemoteConfig {
	public static final String FILE_PROPERTY = "remoteconfig.file";
	private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

	private final Map<String, String> defaults = new HashMap<>();
	private final Map<String, String> fetched = new HashMap<>();
	private final Map<String, String> active = new HashMap<>();
	private FirebaseRemoteConfigSettings settings;

	private FirebaseRemoteConfig() {
	}

	public static FirebaseRemoteConfig getInstance() {
		return INSTANCE;
	}

	public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
		this.settings = settings;
		return Tasks.forResult(null);
	}

	/** Reads a defaults resource: entry elements, each with a key and a value. */
	public Task<Void> setDefaultsAsync(int resourceId) {
		Map<String, String> values = new HashMap<>();
		try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
			String tag = null, key = null, value = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
					key = parser.getText().trim();
				} else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
					value = parser.getText().trim();
				} else if (event == XmlPullParser.END_TAG) {
					if ("entry".equals(parser.getName()) && key != null) {
						values.put(key, value == null ? "" : value);
						key = null;
						value = null;
					}
					tag = null;
				}
			}
		} catch (Exception e) {
			return Tasks.forException(e);
		}
		synchronized (this) {
			defaults.clear();
			defaults.putAll(values);
		}
		return Tasks.forResult(null);
	}

	public Task<Void> fetch() {
		String path = System.getProperty(FILE_PROPERTY);
		if (path == null || path.isEmpty()) {
			return Tasks.forResult(null);
		}
		Properties values = new Properties();
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			values.load(reader);
		} catch (IOException e) {
			return Tasks.forException(e);
		}
		synchronized (this) {
			fetched.clear();
			for (String key : values.stringPropertyNames()) {
				fetched.put(key, values.getProperty(key));
			}
		}
		return Tasks.forResult(null);
	}

	/** Makes the last fetched values the active ones; true when they changed. */
	public synchronized Task<Boolean> activate() {
		boolean changed = !active.equals(fetched);
		active.clear();
		active.putAll(fetched);
		return Tasks.forResult(changed);
	}

	public synchronized String getString(String key) {
		String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
		return value == null ? "" : value;
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
}
