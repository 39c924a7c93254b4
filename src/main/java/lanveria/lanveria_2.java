/*
 * Runs a server-side rule that, every BAN_INTERVAL server ticks, picks a random registry entry not
 * yet banned, adds it to BANNED_ITEMS (and its block form to BANNED_BLOCKS), announces it, strips
 * recipes producing it and clears it from online players' inventories. onInitialize registers four
 * handlers: the end-of-tick handler drives the timer and checks open crafting menus, while the
 * block-break, use-block and use-item handlers refuse actions involving banned entries. The tick
 * handler also refreshes the static server and recipeManager fields, which the ban routines read
 * and which stay null until the first tick.
 */
package lanveria;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1723;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class lanveria_2 implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("RandomBan");
    private static final Random RANDOM = new Random();
    
    // Множество запрещённых предметов и блоков
    private static final Set<class_1792> BANNED_ITEMS = ConcurrentHashMap.newKeySet();
    /**
     * Both sets are concurrent key sets, so isItemBanned and isBlockBanned can read them from any
     * thread while the tick handler adds to them; nothing in this class removes an entry, so bans
     * only accumulate.
     */
    private static final Set<class_2248> BANNED_BLOCKS = ConcurrentHashMap.newKeySet();
    
    // Таймер для периодического бана (5 минут = 6000 тиков)
    private static int tickCounter = 0;
    private static final int BAN_INTERVAL = 6000;  // 5 минут в тиках
    
    @Override
    public void onInitialize() {
        LOGGER.info("Роскомнадзор активирован!");
        
        // Обрабатываем тики сервера
        ServerTickEvents.END_SERVER_TICK.register(srv -> {
            // Refreshed on every tick because the helper methods read these statics instead of
            // taking the server as a parameter.
            server = srv;
            
            // Получаем текущий recipe manager сервера
            recipeManager = srv.method_3772();
            
            // Периодический бан
            tickCounter++;
            // The counter starts at 0 and is incremented once per tick, so it reaches 6000 on tick
            // 6000, is reset and a ban runs; the next ban comes on tick 12000, and so on.
            if (tickCounter >= BAN_INTERVAL) {
                tickCounter = 0;
                banRandomItem();
            }
            
            // Проверяем крафты у игроков
            if (srv != null) {
                // Runs every tick for each online player, so a banned craft result is cleared soon
                // after it appears.
                for (class_3222 player : srv.method_3760().method_14571()) {
                    checkCraftingResult(player);
                }
            }
        });
        
        // Обрабатываем попытки добычи блоков
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Returning false cancels the break; the match is on the block of the state being
            // broken.
            if (BANNED_BLOCKS.contains(state.method_26204())) {
                player.method_7353(class_2561.method_43470(
                    "§c§lРоскомнадзор запретил этот блок!"), true);
                return false;
            }
            return true;
        });
        
        // Обрабатываем использование блоков
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            class_1792 item = stack.method_7909();
            
            if (BANNED_ITEMS.contains(item)) {
                player.method_7353(class_2561.method_43470(
                    "§c§lРоскомнадзор запретил этот предмет!"), true);
                return class_1269.field_5814;
            }
            
            // The block is derived from the held item; field_10124 is excluded so an item that
            // maps to it never matches.
            class_2248 block = class_2248.method_9503(item);
            if (block != class_2246.field_10124 && BANNED_BLOCKS.contains(block)) {
                player.method_7353(class_2561.method_43470(
                    "§c§lРоскомнадзор запретил этот блок!"), true);
                return class_1269.field_5814;
            }
            
            return class_1269.field_5811;
        });
        
        // Обрабатываем использование предметов
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            class_1792 item = stack.method_7909();
            
            if (BANNED_ITEMS.contains(item)) {
                player.method_7353(class_2561.method_43470(
                    "§c§lРоскомнадзор запретил этот предмет!"), true);
                return class_1269.field_5814;
            }
            
            return class_1269.field_5811;
        });
        
        LOGGER.info("Мод Роскомнадзор успешно загружен!");
    }
    
    /**
     * Both stay null until the first end-of-tick event; removeRecipesWithResult,
     * removeBannedItemsFromInventories and broadcastMessage do nothing while they are null.
     */
    private static MinecraftServer server;
    private static class_1863 recipeManager;
    
    private void checkCraftingResult(class_3222 player) {
        if (player == null || player.field_7512 == null) return;
        
        // Only the two menu types class_1714 and class_1723 are handled, and slot 0 of those menus
        // is treated as the result slot.
        if (player.field_7512 instanceof class_1714 || player.field_7512 instanceof class_1723) {
            class_1703 menu = player.field_7512;
            class_1799 result = menu.method_7611(0).method_7677();
            
            if (!result.method_7960()) {
                class_1792 item = result.method_7909();
                // Only slot 0 is replaced with field_8037; other slots are untouched, and because
                // this runs every tick, a banned result that reappears is cleared again on a later
                // tick.
                if (BANNED_ITEMS.contains(item)) {
                    // Убираем результат крафта
                    menu.method_7611(0).method_7673(class_1799.field_8037);
                    
                    // The display name is the registry id's path with underscores turned to
                    // spaces, e.g. a path "oak_planks" becomes "oak planks".
                    String itemName = class_7923.field_41178.method_10221(item)
                        .method_12832().replace('_', ' ');
                    
                    player.method_7353(class_2561.method_43470(
                        "§c§lРоскомнадзор запретил крафтить §6§l" + itemName + "§c§l!"), true);
                }
            }
        }
    }
    
    private void banRandomItem() {
        // Candidates are a fresh copy of every registry entry minus the banned ones and
        // field_8162, so a pick can never repeat an earlier ban.
        List<class_1792> allItems = new ArrayList<>(class_7923.field_41178.method_10220().toList());
        allItems.removeAll(BANNED_ITEMS);
        allItems.remove(class_1802.field_8162);
        
        // Once every candidate is banned, only the broadcast happens; no recipe or inventory work
        // runs.
        if (allItems.isEmpty()) {
            broadcastMessage("§c§lРоскомнадзор: все предметы уже запрещены! Свободы нет!");
            return;
        }
        
        // Uniform pick: with 1000 registry entries, 10 already banned and field_8162 removed,
        // nextInt(989) chooses among the 989 left.
        class_1792 bannedItem = allItems.get(RANDOM.nextInt(allItems.size()));
        BANNED_ITEMS.add(bannedItem);
        
        // Если это блок, добавляем и его в блоки
        class_2248 bannedBlock = class_2248.method_9503(bannedItem);
        // An item whose block form is field_10124 adds nothing to BANNED_BLOCKS.
        if (bannedBlock != class_2246.field_10124) {
            BANNED_BLOCKS.add(bannedBlock);
        }
        
        String itemName = class_7923.field_41178.method_10221(bannedItem)
            .method_12832().replace('_', ' ');
        broadcastMessage("§c§lРоскомнадзор запретил §6§l" + itemName + "§c§l!");
        // The entry is already in BANNED_ITEMS before the recipe and inventory sweeps, so the use
        // and crafting handlers refuse it from this point on.
        LOGGER.info("Запрещён предмет: {}", itemName);
        
        // Удаляем рецепты с этим предметом
        removeRecipesWithResult(bannedItem);
        
        // Удаляем запрещённые предметы из инвентарей
        removeBannedItemsFromInventories(bannedItem);
    }
    
    /**
     * For each online player, every slot index from 0 to method_5439() minus one is checked;
     * stacks of exactly bannedItem become field_8037, with one message per cleared slot, and
     * players who join later are not swept.
     */
    private void removeBannedItemsFromInventories(class_1792 bannedItem) {
        if (server == null) return;
        
        for (class_3222 player : server.method_3760().method_14571()) {
            // Проверяем весь инвентарь
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_7909() == bannedItem) {
                    player.method_31548().method_5447(i, class_1799.field_8037);
                    player.method_7353(class_2561.method_43470(
                        "§c§lРоскомнадзор изъял у вас §6§l" + 
                        class_7923.field_41178.method_10221(bannedItem).method_12832().replace('_', ' ') + "§c§l!"), true);
                }
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private void removeRecipesWithResult(class_1792 bannedItem) {
        // Both statics come from the tick handler, so before the first tick nothing is removed and
        // no clients are resynced.
        if (recipeManager == null || server == null) return;
        
        // registryAccess is passed as the single argument of each recipe's method_8110.
        class_5455.class_6890 registryAccess = server.method_30611();
        Collection<class_8786<?>> recipes = recipeManager.method_8126();
        List<class_8786<?>> recipesToRemove = new ArrayList<>();
        
        for (class_8786<?> holder : recipes) {
            try {
                // Используем рефлексию для проверки результата рецепта
                Method getResultMethod = holder.comp_1933().getClass().getMethod("method_8110", class_7225.class_7874.class);
                class_1799 result = (class_1799) getResultMethod.invoke(holder.comp_1933(), registryAccess);
                
                if (result.method_7909() == bannedItem) {
                    recipesToRemove.add(holder);
                }
            } catch (NoSuchMethodException e) {
                // Рецепт не имеет getResultItem, пропускаем
                LOGGER.debug("Рецепт {} не имеет метода getResultItem", holder.comp_1932());
            } catch (Exception e) {
                LOGGER.warn("Не удалось получить результат для рецепта {}", holder.comp_1932());
            }
        }
        
        if (!recipesToRemove.isEmpty()) {
            try {
                // Получаем доступ к приватному полю с картой рецептов через рефлексию
                Field recipesField = Arrays.stream(class_1863.class.getDeclaredFields())
                    .filter(field -> Map.class.isAssignableFrom(field.getType())).findFirst().orElseThrow();
                recipesField.setAccessible(true);
                Map<class_5321<class_1860<?>>, class_8786<?>> recipesMap = 
                    (Map<class_5321<class_1860<?>>, class_8786<?>>) recipesField.get(recipeManager);
                
                for (class_8786<?> holder : recipesToRemove) {
                    recipesMap.remove(holder.comp_1932());
                }
                
                LOGGER.info("Удалено {} рецептов с результатом {}", 
                    recipesToRemove.size(), class_7923.field_41178.method_10221(bannedItem));
            } catch (Exception e) {
                LOGGER.error("Не удалось удалить рецепты", e);
            }
        }
        
        // Синхронизируем изменения с клиентом
        for (class_3222 player : server.method_3760().method_14571()) {
            // Runs for every online player even when no recipe was removed.
            player.method_14253().method_14904(player);
        }
    }

    /**
     * Sends to the whole player list with false as the second argument; does nothing before the
     * first tick.
     */
    private void broadcastMessage(String message) {
        if (server != null) {
            server.method_3760().method_43514(
                class_2561.method_43470(message), false);
        }
    }
    
    /**
     * Static read-only checks over the shared sets, usable without an instance.
     */
    public static boolean isItemBanned(class_1792 item) {
        return BANNED_ITEMS.contains(item);
    }
    
    public static boolean isBlockBanned(class_2248 block) {
        return BANNED_BLOCKS.contains(block);
    }
}
