// Stand-in for Minecraft's Attributes (host): the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute STEP_HEIGHT = new Attribute("step_height", 0.6);
}
