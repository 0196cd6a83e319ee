/*
 * Runnable that carries an origin file string and two directory strings. When run, it hands them
 * to ao.b if type is 0 and to ao.c otherwise.
 */
package com.google.device;

import com.tencent.bugly.proguard.ao;

public final class TaskRunnable implements Runnable {
	public final String originFileString;
	public final String newDir;
	public final String backupDir;
	/**
	 * Read on each run, and every value other than 0 takes the ao.c branch.
	 */
	public final int type;

	public TaskRunnable(String originFileString, String newDir, String backupDir, int type) {
		this.type = type;
		this.originFileString = originFileString;
		this.newDir = newDir;
		this.backupDir = backupDir;
	}

	@Override
	public void run() {
		switch (this.type) {
			case 0:
				ao.b(originFileString, newDir, backupDir);
				break;
			default:
				ao.c(originFileString, newDir, backupDir);
				break;
		}
	}
}
