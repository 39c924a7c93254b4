// Stand-in for Minecraft's server player; it keeps the messages it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_3222 {
    public final List<String> messages = new ArrayList<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public class_1703 field_7512;
    private final class_1661 inventory = new class_1661();
    private final class_3441 recipeBook = new class_3441();

    /**
     * This stub ignores overlay and only stores the text, unlike Minecraft, which sends it to the
     * client.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.toString());
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_3441 method_14253() {
        return recipeBook;
    }
}
