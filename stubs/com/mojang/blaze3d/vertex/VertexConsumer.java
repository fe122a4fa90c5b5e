// Stand-in for Blaze3D's VertexConsumer (host renderer): records the model parts that drew cubes into it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<String> parts = new ArrayList<>();
}
