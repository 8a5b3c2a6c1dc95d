package com.syberen.pegionz.htmltagsviewer.utils;

/**
 * Constants only; abstract so it is not instantiated. Mode and selection values reuse 0 and 1, so
 * compare each only within its own group. DEFAULT_DIR is "/mnt".
 */
public abstract class DialogConfigs {

	/* BASIC CONFIGS */

	// CONFIG FOR SINGLE SELECTIONS
	public static final int SINGLE_MODE = 0;
	// CONFIG FOR MULTI SELECTIONS
	public static final int MULTI_MODE = 1;

	// CONFIGS FOR SELECTION MODE
	// CONFIG FOR FILE MODE
	public static final int FILE_SELECT = 0;
	// CONFIG FOR DIR MODE
	public static final int DIR_SELECT = 1;
	// CONFIG FOR FILE / DIR MODE
	public static final int FILE_AND_DIR_SELECT = 2;

	/* MISC CONFIGS */

	// CONFIG FOR HIDDEN FILE VIEWS
	public final static String HIDDEN_PREFIX = ".";
	// CONFIG OF STORAGE ROOT
	public final static String STORAGE_DIR = "mnt";
	// CONFIG FOR DIRECTORY SEPERATOR(USED FOR NAVIGATION)
	public final static String DIRECTORY_SEPERATOR = "/";
	// CONFIG FOR DEFAULT DIRECTORY
	public final static String DEFAULT_DIR = DIRECTORY_SEPERATOR + STORAGE_DIR;
}
