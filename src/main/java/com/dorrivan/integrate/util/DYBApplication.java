/*
 * Sets the default handler for uncaught exceptions as the application starts, and appends each
 * exception it is given to the error log with a time stamp.
 */
package com.dorrivan.integrate.util;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The application class the manifest names. It installs DYBApplicationErrorHandler, which writes
 * every uncaught exception to the error log file in the app's files folder.
 */
public class DYBApplication extends Application {
	static final String ERROR_LOG = "error.log";

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(new DYBApplicationErrorHandler(this));
	}

	void writeErrorLog(Throwable ex) {
		// Append mode keeps earlier crashes, and each entry is a time line followed by the stack
		// trace. An IOException while writing goes no further than Logcat.
		try (PrintWriter out = new PrintWriter(new FileWriter(new File(getFilesDir(), ERROR_LOG), true))) {
			out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
			ex.printStackTrace(out);
		} catch (IOException e) {
			Log.e("VincentSDK", "writeErrorLog failed", e);
		}
	}
}
