package com.mojang.authlib;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.authlib.properties.Property;

import java.util.UUID;

/** Stand-in for authlib's GameProfile, which keeps only the properties. */
public class GameProfile {

	private final Multimap<String, Property> properties = LinkedHashMultimap.create();

	/**
	 * Ignores id and name, which authlib keeps.
	 */
	public GameProfile(UUID id, String name) {}

	public Multimap<String, Property> getProperties() { return properties; }
}
