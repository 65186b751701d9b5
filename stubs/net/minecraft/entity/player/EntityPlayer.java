// Stand-in, not the real game.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Concrete here, while the game's EntityPlayer is abstract.
 */
public class EntityPlayer extends EntityLivingBase {
	private final GameProfile profile;

	public EntityPlayer(World world, GameProfile profile) {
		field_70170_p = world;
		this.profile = profile;
	}

	public GameProfile func_146103_bH() {
		return profile;
	}
}
