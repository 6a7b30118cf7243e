/*
 * Checks that an exception escaping any thread ends up in the error log in the files folder,
 * through the handler the application installs when Robolectric creates it.
 */
package com.dorrivan.integrate.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DYBApplicationTest {
	@Test
	public void uncaughtExceptionEndsUpInTheErrorLog() throws Exception {
		Thread thread = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		thread.start();
		// join returns only after the handler has run on the dying thread, so the file is complete
		// when it is read.
		thread.join();
		File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), DYBApplication.ERROR_LOG);
		String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("java.lang.IllegalStateException: boom"));
	}
}
