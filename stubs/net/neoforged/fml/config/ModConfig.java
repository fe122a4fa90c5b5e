// Stand-in for NeoForge's ModConfig (host): the kinds of config; a SERVER one is read from serverconfig/<modid>-server.toml.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { SERVER }
}
