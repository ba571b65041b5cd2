package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.21.6's StructureAccessor: answers from the villages placed in its world. */
public class class_5138 {
    final List<class_3449> villages = new ArrayList<>();

    public class_3449 method_57560(class_2338 pos, class_6862<?> tag) {
        if (tag == class_7045.field_37045) {
            for (class_3449 start : villages) if (start.method_14969().contains(pos)) return start;
        }
        return class_3449.field_16713;
    }
}
