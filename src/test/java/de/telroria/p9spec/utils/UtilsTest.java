/*
 * Tests CountDown and ConfigHandler directly, without the game driver.
 */
package de.telroria.p9spec.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class UtilsTest {
	
	@Test
	public void countDownShowsMinutesAndSecondsLeftDroppingHours() throws Exception {
		// 3725 s is 1 h 2 min 5 s, shown without the hour as 02:05; polling for up to five seconds
		// waits until it reads 02:03.
		CountDown countDown = new CountDown(3725);
		for(int i = 0; i < 50 && !countDown.getCountDown().equals("02:03"); i++)
			Thread.sleep(100);
		assertEquals("02:03", countDown.getCountDown());
		countDown.cancel();
		CountDown.CountDownTask task = new CountDown.CountDownTask();
		task.setSeconds(1);
		task.run();
		// A second run after reaching zero must still show 00:00.
		task.run();
		assertEquals("00:00", task.getCountDown());
	}
	
	@Test
	public void configIsReadBackByANewHandler() {
		// Deleting the file first makes the new handler start with no keys.
		new File("config/p9spec.cfg").delete();
		ConfigHandler config = new ConfigHandler();
		assertFalse(config.hasKey("Settings", "time"));
		config.writeConfig("Settings", "time", 7);
		ConfigHandler reloaded = new ConfigHandler();
		assertTrue(reloaded.hasKey("Settings", "time"));
		assertEquals(7, reloaded.getInt("Settings", "time"));
	}
}
