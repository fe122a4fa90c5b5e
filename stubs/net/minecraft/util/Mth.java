// Stand-in for Minecraft's Mth (host): the angle and clamp helpers the mod calls, angles in degrees.
package net.minecraft.util;

public class Mth {
    public static double atan2(double y, double x) { return Math.atan2(y, x); }

    /** The same angle within -180 (included) to 180. */
    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        return wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }

    /** Turns from current toward target the shorter way round, by at most step. */
    public static float approachDegrees(float current, float target, float step) {
        return current + clamp(wrapDegrees(target - current), -step, step);
    }

    public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
