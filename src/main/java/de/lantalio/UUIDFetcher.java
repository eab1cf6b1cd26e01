/*
 * Resolves an account name to a UUID through the API address in lantalio.api. It also offers the
 * JSON GET that GameProfilBuilder uses.
 */
package de.lantalio;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.UUID;

/** Looks up an account's UUID at Mojang's API at the system property lantalio.api. */
public class UUIDFetcher {

	public static UUID getUUID(String name) throws IOException {
		String id = get(System.getProperty("lantalio.api", "https://api.mojang.com") + "/users/profiles/minecraft/" + name).get("id").getAsString();
		// The id is read as 32 hex digits, and hyphens are put in the 8-4-4-4-12 layout that
		// UUID.fromString needs, e.g. 0123456789abcdef0123456789abcdef becomes
		// 01234567-89ab-cdef-0123-456789abcdef.
		return UUID.fromString(id.replaceFirst("(.{8})(.{4})(.{4})(.{4})", "$1-$2-$3-$4-"));
	}

	/** GETs a JSON object; an error status throws. */
	static JsonObject get(String address) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(new URL(address).openStream(), "UTF-8")) {
			return new JsonParser().parse(reader).getAsJsonObject();
		}
	}
}
