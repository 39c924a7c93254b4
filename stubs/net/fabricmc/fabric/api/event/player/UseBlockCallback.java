// Stand-in for Fabric API's use-on-a-block callback: the first result that is not PASS stands.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hitResult) -> listeners.stream()
        .map(listener -> listener.interact(player, world, hand, hitResult)).filter(result -> result != class_1269.field_5811)
        .findFirst().orElse(class_1269.field_5811));

    class_1269 interact(class_3222 player, Object world, class_1268 hand, Object hitResult);
}
