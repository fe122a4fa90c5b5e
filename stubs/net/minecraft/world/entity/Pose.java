// Stand-in for Minecraft's Pose (host): how an entity holds itself.
package net.minecraft.world.entity;

public enum Pose { STANDING, SNIFFING }
