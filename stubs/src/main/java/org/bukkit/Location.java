package org.bukkit;

/** Stand-in for the Bukkit API's Location: a place that the plugin only keeps. */
public class Location {
}
