// Stand-in start, not the real game: it plays the game's part for P9spec.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import de.telroria.p9spec.P9spec;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class Main {
	/**
	 * The game's Main launches the client; this one reads one command per line from standard input
	 * until end of input or quit.
	 */
	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); )
			if (!line.trim().isEmpty())
				run(line);
		System.exit(0);
	}

	public static void start() throws Exception {
		Minecraft mc = Minecraft.func_71410_x();
		GameProfile profile = profile("Player");
		World world = new World();
		mc.field_71439_g = new EntityPlayerSP(world, profile);
		mc.field_71439_g.field_70163_u = 64;
		world.players.add(mc.field_71439_g);
		mc.connection = new NetHandlerPlayClient();
		mc.connection.func_175106_d().add(new NetworkPlayerInfo(profile, GameType.SURVIVAL));
		mc.field_71474_y = new GameSettings();
		mc.field_71462_r = null;
		if (P9spec.INSTANCE == null)
			load(P9spec.class);
	}

	/**
	 * Forge finds mods by scanning and fires more lifecycle events; here the class is created
	 * directly, its Mod.Instance fields are set, and only the pre-init and then the init handlers
	 * run.
	 */
	private static void load(Class<?> modClass) throws Exception {
		Object mod = modClass.newInstance();
		for (Field field : modClass.getFields())
			if (field.isAnnotationPresent(Mod.Instance.class))
				field.set(null, mod);
		String modId = modClass.getAnnotation(Mod.class).modid();
		for (Object event : new Object[] {new FMLPreInitializationEvent(modId), new FMLInitializationEvent()})
			for (Method method : modClass.getMethods())
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(mod, event);
	}

	private static GameProfile profile(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
		profile.getProperties().put("textures", "skin of " + name);
		return profile;
	}

	/**
	 * Commands stand in for the game: key, tick, frame and disconnect post Forge events, while the
	 * others change stub state, call the screen or sleep.
	 */
	public static void run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		Minecraft mc = Minecraft.func_71410_x();
		World world = mc.field_71439_g.field_70170_p;
		switch (words[0]) {
		case "join":
			GameProfile profile = profile(words[1]);
			mc.connection.func_175106_d().add(new NetworkPlayerInfo(profile, GameType.valueOf(words[2].toUpperCase(Locale.ROOT))));
			if (words.length > 5) {
				EntityPlayer player = new EntityPlayer(world, profile);
				player.field_70165_t = Double.parseDouble(words[3]);
				player.field_70163_u = Double.parseDouble(words[4]);
				player.field_70161_v = Double.parseDouble(words[5]);
				world.players.add(player);
			}
			break;
		case "block":
			world.blocks.add(Arrays.asList(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
			break;
		case "key":
			KeyBinding.press(Integer.parseInt(words[1]));
			MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
			break;
		case "tick":
			for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
				MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
			EntityPlayerSP ply = mc.field_71439_g;
			System.out.printf(Locale.ROOT, "player at %.2f %.2f %.2f yaw %.2f pitch %.2f%n", ply.field_70165_t, ply.field_70163_u, ply.field_70161_v, ply.field_70177_z, ply.field_70125_A);
			break;
		case "frame":
			for (EntityPlayer player : world.players)
				if (!MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Specials.Pre(player)))
					System.out.println("name tag " + player.func_146103_bH().getName());
			for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values())
				MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type));
			if (mc.field_71462_r != null)
				mc.field_71462_r.func_73863_a(0, 0, 0);
			break;
		case "click":
			if (mc.field_71462_r != null)
				mc.field_71462_r.func_73864_a(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
			break;
		case "f3":
			mc.field_71474_y.field_74330_P = !mc.field_71474_y.field_74330_P;
			break;
		case "wait":
			Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
			break;
		case "disconnect":
			mc.connection = null;
			MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
			break;
		default:
			System.out.println("unknown command: " + line);
		}
	}
}
