// Stand-in, not the real game.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import java.util.Locale;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
	private GameType gameType = GameType.SURVIVAL;

	public EntityPlayerSP(World world, GameProfile profile) {
		super(world, profile);
	}

	public boolean func_175149_v() {
		return gameType == GameType.SPECTATOR;
	}

	/**
	 * Instead of sending the message to the server, this stub prints it and applies /gamemode and
	 * /tp to the local player itself.
	 */
	public void func_71165_d(String message) {
		System.out.println("chat: " + message);
		String[] words = message.split(" ");
		if (words[0].equals("/gamemode"))
			gameType = GameType.valueOf(words[1].toUpperCase(Locale.ROOT));
		if (words[0].equals("/tp")) {
			field_70165_t = Double.parseDouble(words[1]);
			field_70163_u = Double.parseDouble(words[2]);
			field_70161_v = Double.parseDouble(words[3]);
		}
	}

	public BlockPos func_180425_c() {
		return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
	}

	public void func_70091_d(MoverType type, double x, double y, double z) {
		field_70165_t += x;
		field_70163_u += y;
		field_70161_v += z;
	}

	public void func_71053_j() {
		Minecraft.func_71410_x().func_147108_a(null);
	}
}
