/*
 * Builds a GameProfile for a known UUID from the session server's profile JSON. The UUID is sent
 * without hyphens, together with unsigned=false. Each property's name, value and signature is
 * copied into the profile.
 */
package de.lantalio;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.util.UUID;

/** Fetches a profile from Mojang's session server at the system property lantalio.sessionserver. */
public class GameProfilBuilder {

	public static GameProfile fetch(UUID uuid) throws IOException {
		JsonObject json = UUIDFetcher.get(System.getProperty("lantalio.sessionserver", "https://sessionserver.mojang.com")
				+ "/session/minecraft/profile/" + uuid.toString().replace("-", "") + "?unsigned=false");
		GameProfile profile = new GameProfile(uuid, json.get("name").getAsString());
		for (JsonElement element : json.getAsJsonArray("properties")) {
			JsonObject property = element.getAsJsonObject();
			String name = property.get("name").getAsString();
			// A property without a signature member gives null here, so getAsString throws a
			// NullPointerException.
			profile.getProperties().put(name, new Property(name, property.get("value").getAsString(), property.get("signature").getAsString()));
		}
		return profile;
	}
}
