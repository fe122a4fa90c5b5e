// Stand-in for DataFixerUpper's Pair (com.mojang:datafixerupper, not served): two values.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
}
