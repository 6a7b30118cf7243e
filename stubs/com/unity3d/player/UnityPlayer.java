// Stand-in for the Unity engine's player (the engine is not rebuilt here): the player view, and
// UnitySendMessage, which logs each message under the tag "Unity" where the engine would deliver
// it to the game object.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public UnityPlayer(Context context) {
		super(context);
	}

	public View getView() {
		return this;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ":" + message);
	}
}
