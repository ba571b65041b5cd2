package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft 1.21.6's ServerWorld: the overworld of the stand-in game, holding the
 * villages that the `village` command places. Every block outside a village is plains.
 */
public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;
    private final class_5138 structureAccessor = new class_5138();

    public class_3218(class_26 persistentStateManager) {
        super(field_25179);
        this.persistentStateManager = persistentStateManager;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public class_5138 method_27056() {
        return structureAccessor;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        class_3449 start = structureAccessor.method_57560(pos, class_7045.field_37045);
        String path = start.method_16657() ? start.biomePath : "plains";
        return () -> Optional.of(new class_5321<>(new class_2960("minecraft", path)));
    }

    /** Places a village 96 blocks square around x, z, all heights, starting in the chunk of x, z. */
    public void addVillage(int x, int z, String biomePath) {
        class_3341 box = new class_3341(x - 48, -64, z - 48, x + 47, 319, z + 47);
        structureAccessor.villages.add(new class_3449(new class_1923(x >> 4, z >> 4), box, biomePath));
    }
}
