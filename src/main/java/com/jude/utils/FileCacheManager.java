/*
 * A lazily created singleton. Its init makes one subdirectory per given enum constant under the
 * app's internal files directory and maps each constant to a CacheDir for that folder.
 */
package com.jude.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class FileCacheManager {
	private HashMap<Enum, CacheDir> dirs;
	private static FileCacheManager instance;

	public static FileCacheManager getInstance() {
		if (instance == null)
			instance = new FileCacheManager();
		return instance;
	}

	public void init(Context context, Enum[] types) {
		File cacheRoot = context.getFilesDir();
		// Each init call replaces the whole map, so entries from an earlier call are lost.
		dirs = new HashMap<Enum, FileCacheManager.CacheDir>();
		for (Enum type : types) {
			File dir = new File(cacheRoot, type.name());
			if (!dir.exists()) {
				dir.mkdir();
			}
			dirs.put(type, new CacheDir(dir));
		}
	}

	public class CacheDir {
		private File dir;

		private CacheDir(File dir) {
			this.dir = dir;
		}

	}
}
