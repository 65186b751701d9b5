// Stand-in, not the real game.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding {
	public static final Map<Integer, KeyBinding> bound = new HashMap<>();
	public final int keyCode;
	private int pressTime;

	/**
	 * Keeps only the key code and, unlike the game, registers nothing.
	 */
	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public boolean func_151468_f() {
		if (pressTime == 0)
			return false;
		pressTime--;
		return true;
	}

	public static void press(int keyCode) {
		KeyBinding key = bound.get(keyCode);
		if (key != null)
			key.pressTime++;
	}
}
