// Stand-in for the game itself (host): loads the mod as NeoForge does, opens a world and plays the player's part.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SnifferRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Game {
    private static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new HashMap<>();
    private static ModContainer container;

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public Level clientLevel = new Level(true);

    private Game() {
        Minecraft mc = Minecraft.getInstance();
        mc.serverLevel = level;
        mc.level = clientLevel;
        mc.player = null;
        mc.screen = null;
        player = spawn(new ServerPlayer(level), 0, 64, 0);
        mc.player = (Player) client(player);
    }

    /** Loads the mod on the first call in this JVM; every call opens a fresh world, its server config read from gameDir. */
    public static Game start(Path gameDir) {
        if (container == null) load();
        // Each config type is read from gameDir/serverconfig, and a missing file is read as empty;
        // NeoForge reads only server configs there, per world, and writes defaults where a file is
        // missing.
        container.configs.forEach((type, spec) -> spec.load(new TomlParser().parse(gameDir.resolve("serverconfig")
                .resolve(container.modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"), FileNotFoundAction.READ_NOTHING)));
        return new Game();
    }

    private static void load() {
        try {
            URL descriptor = Game.class.getResource("/META-INF/neoforge.mods.toml");
            List<Config> mods = new TomlParser().parse(descriptor).get("mods");
            // Only the first mods entry of the descriptor is loaded, where NeoForge loads every
            // mod listed.
            String modId = mods.get(0).get("modId");
            Path root = Path.of(descriptor.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Game.class.getClassLoader()));
                }
            }
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            container = new ModContainer(modId);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    // The @Mod class needs exactly this (IEventBus, ModContainer) constructor
                    // here; NeoForge also accepts other parameter sets, such as none or Dist.
                    type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                }
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            }
            MethodHandles.lookup().ensureInitialized(Items.class);
            // RegisterEvent is posted only for the item and menu registries, whereas NeoForge
            // posts it once for each registry.
            modBus.post(new RegisterEvent(Registries.ITEM));
            modBus.post(new RegisterEvent(Registries.MENU));
            modBus.post(new RegisterPayloadHandlersEvent());
            for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
                TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).accepted);
            }
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            layers.registerLayerDefinition(SnifferModel.LAYER_LOCATION, SnifferModel::createBodyLayer);
            modBus.post(layers);
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            renderers.registerEntityRenderer(EntityType.SNIFFER, SnifferRenderer::new);
            modBus.post(renderers);
            modBus.post(new RegisterMenuScreensEvent());
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    /** Adds the entity to the server; every player starts tracking it, and a new player starts tracking everything. */
    private <T extends Entity> T spawn(T entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        sync();
        // Every other player starts tracking the new entity at once, whatever the distance; the
        // game tracks only within view range.
        for (Entity other : level.getAllEntities()) {
            if (other != entity && other instanceof ServerPlayer tracker) {
                NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(tracker, entity));
            }
        }
        if (entity instanceof ServerPlayer tracker) {
            startTracking(tracker);
        }
        return entity;
    }

    /** The player starts tracking every other entity of the level. */
    private void startTracking(ServerPlayer tracker) {
        for (Entity entity : level.getAllEntities()) {
            if (entity != tracker) NeoForge.EVENT_BUS.post(new PlayerEvent.StartTracking(tracker, entity));
        }
    }

    public Sniffer spawnSniffer(double x, double y, double z) { return spawn(EntityType.SNIFFER.create(level), x, y, z); }

    public Mob spawnMob(double x, double y, double z) { return spawn(EntityType.ZOMBIE.create(level), x, y, z); }

    public ServerPlayer addPlayer(double x, double y, double z) { return spawn(new ServerPlayer(level), x, y, z); }

    public Entity client(Entity entity) { return clientLevel.getEntity(entity.getId()); }

    /** The local player leaves and joins again: a new client level, its copies without persistent data, and tracking anew. */
    public void rejoin() {
        clientLevel = new Level(true);
        Minecraft.getInstance().level = clientLevel;
        Minecraft.getInstance().screen = null;
        sync();
        Minecraft.getInstance().player = (Player) client(player);
        startTracking(player);
    }

    /** A right click with the main hand: the client's copies first (local player only), then the server; the server's result. */
    public InteractionResult interact(ServerPlayer clicker, Entity target) {
        sync();
        if (clicker == player) {
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract((Player) client(clicker), InteractionHand.MAIN_HAND, client(target)));
        }
        // Only the event runs: when no handler cancels it, the entity's own interaction and the
        // item's, which the game would try next, never happen.
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(clicker, InteractionHand.MAIN_HAND, target)).getCancellationResult();
    }

    /** The item in that hand is used on the client copy, then on the server; the server's result. */
    public InteractionResultHolder<ItemStack> use(ServerPlayer user, InteractionHand hand) {
        sync();
        if (user == player) {
            Player copy = (Player) client(user);
            // Item.use is called directly, without the RightClickItem event the game posts first,
            // and the server side runs whatever the client's result.
            copy.getItemInHand(hand).getItem().use(clientLevel, copy, hand);
        }
        return user.getItemInHand(hand).getItem().use(level, user, hand);
    }

    /** Each tick: every entity on the server, then on the client; menus no longer valid are closed; then the sync. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (Level side : List.of(level, clientLevel)) {
                for (Entity entity : side.getAllEntities()) {
                    if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) entity.tick();
                }
            }
            for (Player user : level.players()) {
                if (user.containerMenu != null && !user.containerMenu.stillValid(user)) {
                    // Closing leaves containerMenu null, where the game puts the player's
                    // inventory menu back.
                    user.containerMenu = null;
                    if (user == player) {
                        Minecraft.getInstance().player.containerMenu = null;
                        Minecraft.getInstance().setScreen(null);
                    }
                }
            }
            sync();
        }
    }

    public void pressInventoryKey() {
        sync();
        Minecraft.getInstance().setScreen(new InventoryScreen(Minecraft.getInstance().player));
    }

    public void click(double x, double y) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) screen.mouseClicked(x, y, 0);
    }

    /** The open screen, then the HUD, on a 427 by 240 recording GuiGraphics. */
    public GuiGraphics renderFrame(int mouseX, int mouseY) {
        GuiGraphics guiGraphics = new GuiGraphics(427, 240);
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) screen.render(guiGraphics, mouseX, mouseY, 0.0F);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics));
        return guiGraphics;
    }

    /** Renders a client copy with the renderer registered for its type; the pose stack must end where it began, as the game checks. */
    @SuppressWarnings("unchecked")
    public MultiBufferSource renderEntity(Entity entity) {
        EntityRenderer<Entity> renderer = ((EntityRendererProvider<Entity>) EntityRenderersEvent.RENDERERS.get(entity.getType()))
                .create(new EntityRendererProvider.Context(EntityRenderersEvent.LAYERS));
        MultiBufferSource buffers = new MultiBufferSource();
        PoseStack poseStack = new PoseStack();
        // Light is a fixed value and partial tick is zero, rather than the level's light at the
        // entity.
        renderer.render(entity, entity.getYRot(), 0.0F, poseStack, buffers, 0xF000F0);
        if (!poseStack.clear()) throw new IllegalStateException("Pose stack not empty");
        return buffers;
    }

    public List<Item> creativeTab(ResourceKey<CreativeModeTab> tab) { return TABS.getOrDefault(tab, List.of()); }

    /** Copies the server's state to the client copies, making a copy for each entity that has none. */
    private void sync() {
        // State reaches the client copies only through these direct field copies, with no packets,
        // so anything not copied here, such as persistent data, stays unset on the client.
        for (Entity entity : level.getAllEntities()) {
            Entity copy = client(entity);
            if (copy == null) {
                copy = entity.getType().create(clientLevel);
                copy.setId(entity.getId());
                clientLevel.addFreshEntity(copy);
            }
            copy.setPos(entity.getX(), entity.getY(), entity.getZ());
            copy.setYRot(entity.getYRot());
            copy.setXRot(entity.getXRot());
            copy.setDeltaMovement(entity.getDeltaMovement());
            copy.setPose(entity.getPose());
            if (!entity.isAlive()) copy.discard();
            if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
                livingCopy.yHeadRot = living.yHeadRot;
                livingCopy.yBodyRot = living.yBodyRot;
                for (EquipmentSlot slot : EquipmentSlot.values()) livingCopy.setItemSlot(slot, living.getItemBySlot(slot).copy());
            }
            if (entity instanceof Player user && copy instanceof Player userCopy) {
                for (int slot = 0; slot < 36; slot++) userCopy.inventory.setItem(slot, user.inventory.getItem(slot).copy());
                userCopy.inventory.selected = user.inventory.selected;
                userCopy.creative = user.creative;
                userCopy.setShiftKeyDown(user.isShiftKeyDown());
            }
        }
        for (Entity entity : level.getAllEntities()) {
            Entity copy = client(entity);
            Entity vehicle = entity.getVehicle() == null ? null : client(entity.getVehicle());
            if (copy.getVehicle() != vehicle) {
                copy.stopRiding();
                if (vehicle != null) copy.startRiding(vehicle);
            }
        }
    }

    /** The example: starts the game, spawns a sniffer and prints what loaded. */
    public static void main(String[] args) {
        Game game = start(Path.of(args.length > 0 ? args[0] : "run"));
        Sniffer sniffer = game.spawnSniffer(2, 64, 0);
        Registry<Item> items = RegistryAccess.BUILTIN.registryOrThrow(Registries.ITEM);
        System.out.println("Mod: " + container.modId);
        System.out.println("Sniffer spawned with id " + sniffer.getId() + " at " + sniffer.blockPosition());
        System.out.println("Tools and Utilities tab: " + game.creativeTab(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(items::getKey).toList());
        System.out.println("Payloads: " + PayloadRegistrar.PAYLOADS.keySet());
        System.out.println("Menu types: " + RegistryAccess.BUILTIN.registryOrThrow(Registries.MENU).keySet());
        container.configs.values().forEach(spec -> System.out.println("Server config: " + spec.values));
    }
}
