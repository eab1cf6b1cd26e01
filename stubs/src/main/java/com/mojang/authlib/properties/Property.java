package com.mojang.authlib.properties;

/** Stand-in for authlib's Property, which prints as its value. */
public class Property {

	private final String value;

	/**
	 * Drops name and signature, unlike authlib.
	 */
	public Property(String name, String value, String signature) { this.value = value; }

	@Override
	public String toString() { return value; }
}
