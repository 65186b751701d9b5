// Stand-in, not the real game.
package net.minecraft.util.math;

public class RayTraceResult {
	public RayTraceResult.Type field_72313_a;
	public Vec3d field_72307_f;

	/**
	 * Holds no side or block position, unlike the game's.
	 */
	public RayTraceResult(RayTraceResult.Type type, Vec3d hitVec) {
		field_72313_a = type;
		field_72307_f = hitVec;
	}

	public enum Type {
		MISS, BLOCK, ENTITY
	}
}
