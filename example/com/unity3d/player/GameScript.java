/*
 * Signs in the account from -Daccount before MainAct is created, then runs the call file line by
 * line against that one activity. The first field of a line picks a public method by its name and
 * argument count, and the other fields are converted to that method's parameter types. After
 * start-up and after each call, only the Unity log entries not yet printed are shown, so each
 * message appears once, under the call that caused it.
 */
package com.unity3d.player;

import com.dorrivan.integrate.DYBSDK;
import com.dorrivan.integrate.bean.LoginResult;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the engine's part and no more: Robolectric starts MainAct from the manifest, then each
 * line of the file named by -Dcalls ("method,arg,arg...") is called on it by name, as the game's
 * scripts call it. Each return value and each UnitySendMessage the call produced is printed.
 * -Daccount=userId,advChannel,appId,token signs that account in on the DYB stand-in.
 * Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScript {
	/**
	 * Index of the first Unity log entry not yet printed; it only grows, across all calls.
	 */
	private int printed = 0;

	@Test
	public void run() throws Exception {
		String account = System.getProperty("account", "");
		if (!account.isEmpty()) {
			// The limit -1 keeps empty trailing fields. Fewer than four fields throw, and the
			// second field must parse as an int.
			String[] a = account.split(",", -1);
			DYBSDK.signIn(new LoginResult(a[0], Integer.parseInt(a[1]), a[2], a[3]));
		}
		MainAct act = Robolectric.setupActivity(MainAct.class);
		printMessages();
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8);
		for (String line : lines) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			// The limit -1 keeps a trailing empty field, so "CopyTextToClipboard," calls the
			// one-argument method with "".
			String[] words = line.split(",", -1);
			System.out.println("> " + line);
			Method method = find(words[0].trim(), words.length - 1);
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String word = words[i + 1];
				// Only int and boolean fields are trimmed and parsed, and any boolean but "true"
				// gives false. Strings keep their spaces, and any other parameter type gets a
				// String, which makes invoke throw.
				args[i] = types[i] == int.class ? Integer.valueOf(word.trim())
					: types[i] == boolean.class ? Boolean.valueOf(word.trim()) : word;
			}
			Object result = method.invoke(act, args);
			if (method.getReturnType() != void.class) {
				System.out.println(result);
			}
			printMessages();
		}
	}

	private static Method find(String name, int count) {
		for (Method method : MainAct.class.getMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == count) {
				return method;
			}
		}
		throw new IllegalArgumentException("MainAct has no public " + name + " with " + count + " arguments");
	}

	private void printMessages() {
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("Unity");
		for (; printed < sent.size(); printed++) {
			System.out.println("UnitySendMessage " + sent.get(printed).msg);
		}
	}
}
