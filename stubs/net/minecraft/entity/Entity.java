// Stand-in, not the real game.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Concrete here; the game's Entity is abstract.
 */
public class Entity {
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public float field_70177_z;
	public float field_70125_A;
	public World field_70170_p;
}
