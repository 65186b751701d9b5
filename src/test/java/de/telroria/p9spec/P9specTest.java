/*
 * Drives the mod through the Main stub: each test resets the fake game, feeds it text commands and
 * checks what the stubs print to the captured System.out. The mod instance and config are static
 * and loaded once, so their state carries across tests. @Before therefore restores time 5 and
 * colour 6, and tests that turn the mode on press key 77 again to turn it off.
 */
package de.telroria.p9spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import de.telroria.p9spec.utils.ConfigHandler;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.world.GameType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class P9specTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	
	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Main.start();
		P9spec.config.writeConfig("Settings", "time", 5);
		P9spec.config.writeConfig("Settings", "color", 6);
	}
	
	@After
	public void restore() {
		System.setOut(console);
	}
	
	private String run(String... commands) throws Exception {
		// The offset is taken before the commands run, so only their output is returned.
		int from = out.toString("UTF-8").length();
		for(String command : commands)
			Main.run(command);
		return out.toString("UTF-8").substring(from);
	}
	
	// The pick runs on the mod's timer thread: repeat the command until its output shows the result.
	private String until(String command, String expected) throws Exception {
		// 100 tries 50 ms apart allow about five seconds.
		for(int i = 0; i < 100; i++){
			String shown = run(command);
			if(shown.contains(expected))
				return shown;
			Thread.sleep(50);
		}
		throw new AssertionError("not shown: " + expected);
	}
	
	private String watch(String name) throws Exception {
		// The coordinates give the player an entity in the world, and key 77 turns the mode on.
		run("join " + name + " survival 10 64 10", "key 77");
		return until("frame", "text \"" + name + "\"");
	}
	
	@Test
	public void loadRegistersTheKeysAndWritesTheDefaultsOnce() throws Exception {
		// With no file, init writes all three defaults; the second init must keep the changed time
		// of 9.
		new File("config/p9spec.cfg").delete();
		P9spec.reload();
		P9spec.INSTANCE.init(null);
		String file = new String(Files.readAllBytes(new File("config/p9spec.cfg").toPath()), "UTF-8");
		assertTrue(file.contains("Settings.time=5") && file.contains("Settings.color=6") && file.contains("Settings.position=upperLeft"));
		P9spec.config.writeConfig("Settings", "time", 9);
		P9spec.INSTANCE.init(null);
		assertEquals(9, new ConfigHandler().getInt("Settings", "time"));
		assertTrue(run("key 71").contains("screen: GuiSettings"));
	}
	
	@Test
	public void toggleOnWatchesAPlayerAndToggleOffRestoresTheStart() throws Exception {
		String on = run("join Alice survival 10 64 10", "key 77");
		assertTrue(on.contains("chat: /gamemode spectator"));
		// field_82881_y is off while the mode runs and is back on after toggling off.
		assertFalse(Minecraft.func_71410_x().field_71474_y.field_82881_y);
		until("frame", "text \"Alice\"");
		assertTrue(out.toString("UTF-8").contains("spectate: Alice"));
		run("tick 10");
		// Toggling off returns the player to the start position 0 64 0 set by Main.start, then to
		// survival.
		assertTrue(run("key 77").contains("chat: /tp 0 64 0\nchat: /gamemode survival"));
		assertTrue(Minecraft.func_71410_x().field_71474_y.field_82881_y);
		assertFalse(run("frame").contains("text"));
	}
	
	@Test
	public void firstToggleOnKeepsTheSwitchTimerAlive() throws Exception {
		Throwable[] thrown = new Throwable[1];
		// Records an uncaught exception from any thread, including the timer's thread.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		Field countDown = P9spec.class.getDeclaredField("countDown");
		countDown.setAccessible(true);
		run("join Eve survival 10 64 10");
		for(int i = 0; i < 20; i++){
			countDown.set(null, null); // as before the mode was ever on
			run("key 77");
			until("frame", "text \"Eve\"");
			run("wait 0.01", "key 77");
		}
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertEquals(null, thrown[0]);
	}
	
	@Test
	public void pickSkipsThisPlayerCreativeAndSpectatorPlayersTheWatchedOneAndProfilesWithoutProperties() throws Exception {
		// Only Ada qualifies; this Player, creative Cleo, spectator Sam and Nop, whose profile has
		// no properties, are skipped.
		run("join Cleo creative", "join Sam spectator", "join Ada adventure");
		Minecraft.func_71410_x().func_147114_u().func_175106_d().add(new NetworkPlayerInfo(new GameProfile(UUID.randomUUID(), "Nop"), GameType.SURVIVAL));
		P9spec.INSTANCE.pickRandomPlayer();
		// The second pick skips the watched Ada and sends nothing, so the whole capture is exactly
		// one line.
		P9spec.INSTANCE.pickRandomPlayer();
		assertEquals("spectate: Ada\n", out.toString("UTF-8"));
	}
	
	@Test
	public void disconnectIsPrintedAndAPickWithoutConnectionStopsTheMode() throws Exception {
		watch("Bob");
		// disconnect nulls the connection before posting the event, so the next pick finds no
		// connection.
		assertTrue(run("disconnect").contains("FMLNetworkEvent$ClientDisconnectionFromServerEvent"));
		P9spec.INSTANCE.pickRandomPlayer();
		String frame = run("frame");
		assertTrue(frame.contains("name tag Bob") && !frame.contains("text"));
	}
	
	@Test
	public void skipRestartsTheCountdownAndWatchesAnotherPlayer() throws Exception {
		watch("Finn");
		// Waiting for 04:58 proves the count has run down before the skip.
		until("frame", "04:58");
		run("join Gus survival", "key 73");
		// Key 73 restarts the count at five minutes; 04:59 allows for a second passing before the
		// frame.
		assertTrue(until("frame", "text \"Gus\"").matches("(?s).*\"0(5:00|4:59)\".*"));
		run("key 77");
	}
	
	@Test
	public void cameraCirclesTheTargetLookingAtIt() throws Exception {
		watch("Cam");
		// The target stands at 10 64 10; after ten ticks the camera is about five blocks away on
		// its +x side, turned toward it.
		assertTrue(run("tick 10").contains("player at 15.00 64.75 9.91 yaw 89.00 pitch 8.63"));
		run("key 77");
	}
	
	@Test
	public void cameraIsPulledInByABlockAndResendsTheSpectatePacketForATargetNotLoaded() throws Exception {
		watch("Cam");
		assertTrue(run("block 12 66 9", "tick").contains("player at 12.25 64.20"));
		// Ned joined without coordinates, so he has no entity and each tick resends the spectate
		// packet: two ticks give two lines.
		run("join Ned survival", "key 73");
		until("frame", "text \"Ned\"");
		assertTrue(run("tick 2").matches("(?s)spectate: Ned\nspectate: Ned\nplayer.*"));
		run("key 77");
	}
	
	@Test
	public void nameTagsAreHiddenWhileActiveUnlessF3WhichHidesTheHud() throws Exception {
		assertFalse(watch("Nia").contains("name tag Nia"));
		// F3 shows the name tag and hides the HUD; after F3 is turned off and the mode toggled
		// off, the tag stays visible.
		String f3 = run("f3", "frame");
		assertTrue(f3.contains("name tag Nia") && !f3.contains("text"));
		assertTrue(run("f3", "key 77", "frame").contains("name tag Nia"));
	}
	
	@Test
	public void hudShowsTheTargetAndTheCountdownInTheConfiguredColour() throws Exception {
		String hud = watch("Dana");
		// Colour 6 prints as #FFAA00; the name is drawn at size 2 and the countdown at size 1.
		assertTrue(hud.contains("text \"Dana\" at 6,206 size 2 color #FFAA00"));
		assertTrue(hud.matches("(?s).*text \"0(5:00|4:59)\" at 5,225 size 1 color #FFAA00.*"));
		run("key 77");
	}
	
	@Test
	public void settingsDoneSavesTimeAndColourFromTheSliders() throws Exception {
		run("key 71");
		String screen = run("frame");
		assertTrue(screen.contains("button \"Time: 5 Minutes\" at 138,20") && screen.contains("button \"Color: 6\" at 138,50"));
		assertTrue(screen.contains("text \"\u00a76Color demo\""));
		// These clicks hit the time slider near its right end, the colour slider at its left edge,
		// then Done; the asserts read the results as 100 and 1.
		assertTrue(run("click 287 25", "click 138 55", "click 60 165").contains("screen: closed"));
		ConfigHandler saved = new ConfigHandler();
		assertEquals(100, saved.getInt("Settings", "time"));
		assertEquals(1, saved.getInt("Settings", "color"));
		assertEquals(1, P9spec.config.getInt("Settings", "color"));
	}
	
	@Test
	public void settingsCancelWritesNothing() throws Exception {
		// After the time slider moves, Cancel at 220 165 must leave time 5 in the file.
		assertTrue(run("key 71", "click 287 25", "click 220 165").contains("screen: closed"));
		assertEquals(5, new ConfigHandler().getInt("Settings", "time"));
	}
}
