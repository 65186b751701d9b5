// Stand-in, not the real game.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;
import java.util.Objects;
import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	/**
	 * Accepts a null id with a blank name, which authlib's constructor rejects.
	 */
	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	public boolean equals(Object o) {
		return o instanceof GameProfile && id.equals(((GameProfile) o).id) && name.equals(((GameProfile) o).name);
	}

	public int hashCode() {
		return Objects.hash(id, name);
	}
}
