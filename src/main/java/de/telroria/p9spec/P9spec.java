/*
 * Client-only Forge mod that, when toggled on, issues "/gamemode spectator" and cycles the view
 * among other players listed by the server, one at a time for a configured number of minutes,
 * while circling the camera around the current one. The key handler starts a daemon Timer whose
 * PlayerPickTask calls pickRandomPlayer and restarts the CountDown. The client tick handler then
 * moves and turns the local player around the chosen target, and the overlay handler draws the
 * target's name and the remaining time. State lives in static fields, and the ones the timer
 * thread writes are volatile. preinit must run before init, because init reads the config that
 * preinit creates.
 */
package de.telroria.p9spec;

import com.mojang.authlib.GameProfile;

import de.telroria.p9spec.gui.GuiSettings;
import de.telroria.p9spec.utils.ConfigHandler;
import de.telroria.p9spec.utils.CountDown;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.CPacketSpectate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

@Mod(modid = P9spec.MOD_ID, name = P9spec.MOD_NAME, version = P9spec.VERSION, clientSideOnly = true, acceptedMinecraftVersions = "[1.12.2]")
public class P9spec
{
    
    public static final boolean DEBUG = false;
    
    public static final String MOD_ID = "p9spec";
    public static final String MOD_NAME = "P9spec";
    public static final String VERSION = "1.1";
    
    private static final int radius = 5;
    private static final int[] colors = new int[]{0, 0xAA, 0xAA00, 0xAAAA, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
                                                  0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF,
                                                  0xFFFF55, 0xFFFFFF};
    
    private static Minecraft minecraft;
    private static Timer timer;
    private static PlayerPickTask task;
    
    /**
     * Read on the client thread and written by both the key handler and the timer thread, so it is
     * volatile.
     */
    private static volatile boolean isActive = false;
    /**
     * Orbit angle in degrees. onTick lowers it by 0.1 each tick, and a new pick resets it to 0.
     */
    private static double rotate = 0;
    
    /**
     * Profile being followed. It is null until the first successful pick and again after
     * deactivation. pickRandomPlayer leaves it unchanged when no one qualifies.
     */
    private static volatile GameProfile currentPlayer = null;
    private static volatile CountDown countDown;
    
    /**
     * Block position recorded when spectating starts. On deactivation the "/tp" command uses it to
     * return the player there.
     */
    private static BlockPos plyStartPosition;
    
    private static KeyBinding toggleKeybinding;
    private static KeyBinding optionsKeybinding;
    private static KeyBinding skipPlyKeybinding;
    
    @Mod.Instance(P9spec.MOD_ID)
    public static P9spec INSTANCE;
    public static Logger logger;
    public static ConfigHandler config;
    
    @Mod.EventHandler
    public void preinit(FMLPreInitializationEvent e)
    {
        // Registering here lets the @SubscribeEvent methods below receive events. config is
        // created in this phase so that init can read it.
        MinecraftForge.EVENT_BUS.register(this);
        logger = e.getModLog();
        config = new ConfigHandler();
    }
    
    @Mod.EventHandler
    public void init(FMLInitializationEvent e)
    {
        toggleKeybinding = new KeyBinding("Toggle P9Spec", 77, "P9spec");
        optionsKeybinding = new KeyBinding("P9Spec options", 71, "P9spec");
        skipPlyKeybinding = new KeyBinding("Skip Player", 73, "P9spec");
        ClientRegistry.registerKeyBinding(toggleKeybinding);
        ClientRegistry.registerKeyBinding(optionsKeybinding);
        ClientRegistry.registerKeyBinding(skipPlyKeybinding);
        
        minecraft = Minecraft.func_71410_x();
        
        // Defaults are written only once. The "version1.1" marker gates this step, so later edits
        // to time, color or position are not overwritten.
        if (!config.hasKey("dontchange", "version1.1"))
        {
            config.writeConfig("Settings", "time", 5);
            config.writeConfig("Settings", "color", 6);
            config.writeConfig("Settings", "position", "upperLeft");
            config.writeConfig("dontchange", "version1.1", true);
        }
    }
    
    @SubscribeEvent
    public void onKeyPress(InputEvent.KeyInputEvent e)
    {
        if (toggleKeybinding.func_151468_f())
        {
            isActive = !isActive;
            EntityPlayerSP ply = minecraft.field_71439_g;
            if (isActive)
            {
                if (!ply.func_175149_v())
                    ply.func_71165_d("/gamemode spectator");
                plyStartPosition = ply.func_180425_c();
                minecraft.field_71474_y.field_82881_y = false;
                
                // Worked example with time = 5: the CountDown gets 5 * 60 = 300 and the task
                // repeats every 5 * 60000 = 300000 ms. A delay of 0 makes the first pick happen at
                // once.
                task = new PlayerPickTask();
                rotate = 0;
                // The daemon Timer does not keep the JVM alive. A cancelled Timer cannot be
                // reused, so each activation creates a new one.
                timer = new Timer(true);
                countDown = new CountDown(config.getInt("Settings", "time") * 60);
                timer.scheduleAtFixedRate(task, 0, config.getInt("Settings", "time") * 60000);
            } else
            {
                // Restoring only happens while still in spectator mode; the switching stops either
                // way.
                if (ply.func_175149_v())
                {
                    minecraft.field_71474_y.field_82881_y = true;
                    ply.func_71165_d("/tp " + plyStartPosition.func_177958_n() + " " + plyStartPosition.func_177956_o() + " " + plyStartPosition.func_177952_p());
                    ply.func_71165_d("/gamemode survival");
                    currentPlayer = null;
                }
                if (task != null)
                    task.cancel();
                if (timer != null)
                    timer.cancel();
                if (countDown != null)
                    countDown.cancel();
            }
        } else
        {
            if (isActive)
                e.setResult(Event.Result.DENY);
        }
        
        // Skipping cancels the running schedule and starts an identical new one. This gives an
        // immediate new pick and a full new period and countdown, because the task ignores
        // currentPlayer's remaining time.
        if (skipPlyKeybinding.func_151468_f() && isActive)
        {
            EntityPlayerSP ply = minecraft.field_71439_g;
            if (ply.func_175149_v())
            {
                if (task != null)
                    task.cancel();
                if (timer != null)
                    timer.cancel();
                if (countDown != null)
                    countDown.cancel();
                
                task = new PlayerPickTask();
                rotate = 0;
                timer = new Timer(true);
                countDown = new CountDown(config.getInt("Settings", "time") * 60);
                timer.scheduleAtFixedRate(task, 0, config.getInt("Settings", "time") * 60000);
            }
        } else
        {
            if (!isActive)
                e.setResult(Event.Result.DENY);
        }
        
        if (optionsKeybinding.func_151468_f())
        {
            minecraft.func_147108_a(new GuiSettings());
        }
    }
    
    /**
     * Runs on the Timer thread. It checks isActive first, because the flag can turn false between
     * a cancel and a run that is already executing.
     */
    private class PlayerPickTask extends TimerTask
    {
        @Override
        public void run()
        {
            if (isActive)
            {
                pickRandomPlayer();
                countDown.cancel();
                // The countdown is replaced with every pick, so the on-screen time always refers
                // to the current target.
                countDown = new CountDown(config.getInt("Settings", "time") * 60);
            }
        }
    }
    
    /**
     * Builds a candidate list from the server's player info and excludes the local player's own
     * profile. It also excludes entries whose func_178848_b().func_77144_e() is false, the current
     * target, and profiles with no properties. A shuffle followed by taking element 0 gives each
     * candidate an equal chance. With one candidate the shuffle is skipped.
     */
    public void pickRandomPlayer()
    {
        EntityPlayerSP ply = minecraft.field_71439_g;
        
        NetHandlerPlayClient netHandlerPlayClient = minecraft.func_147114_u();
        if (netHandlerPlayClient != null)
        {
            
            Collection<NetworkPlayerInfo> playerInfoMap = netHandlerPlayClient.func_175106_d();
            List<GameProfile> players = new ArrayList<>();
            
            playerInfoMap.forEach(networkPlayerInfo ->
            {
                if (networkPlayerInfo.func_178845_a().equals(ply.func_146103_bH()))
                    return;
                if (!networkPlayerInfo.func_178848_b().func_77144_e())
                    return;
                if (currentPlayer != null && networkPlayerInfo.func_178845_a().equals(currentPlayer))
                    return;
                if (networkPlayerInfo.func_178845_a().getProperties().isEmpty())
                    return;
                
                players.add(networkPlayerInfo.func_178845_a());
            });
            
            if (players.size() > 0)
            {
                if (players.size() > 1)
                    Collections.shuffle(players);
                GameProfile randomPlayer = players.get(0);
                // The spectate packet carries only the chosen profile's UUID. The server moves the
                // spectator, and onTick takes over once that entity appears in the local world.
                netHandlerPlayClient.func_147297_a(new CPacketSpectate(randomPlayer.getId()));
                currentPlayer = randomPlayer;
            }
        } else
        {
            // Without a network handler, the timer and countdown stop and the mode switches off,
            // so later ticks and overlays do nothing.
            timer.cancel();
            countDown.cancel();
            isActive = false;
        }
    }
    
    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event)
    {
        if (isActive && minecraft.field_71439_g != null && minecraft.field_71439_g.field_70170_p != null && currentPlayer != null)
        {
            rotate -= 0.1;
            if (rotate >= 360)
                rotate -= 360.0;
            
            EntityPlayer entityPly = minecraft.field_71439_g.field_70170_p.func_152378_a(currentPlayer.getId());
            // While the target entity isn't loaded locally, the spectate request is sent again
            // every tick until the world contains it.
            if (entityPly == null)
            {
                NetHandlerPlayClient netHandlerPlayClient = minecraft.func_147114_u();
                if (netHandlerPlayClient != null)
                {
                    netHandlerPlayClient.func_147297_a(new CPacketSpectate(currentPlayer.getId()));
                }
            } else
            {
                // Converts degrees to radians (π/180). At rotate = 0 the offset is (5, 0). At
                // rotate = -90 it is (0, -5), tracing a circle of radius 5 around the target.
                double radians = rotate * 0.017453292519943295;
                double x = Math.cos(radians) * radius;
                double z = Math.sin(radians) * radius;
                double y = 1.75;
                
                //Raycast test collision
                Vec3d plyPos = new Vec3d(entityPly.field_70165_t, entityPly.field_70163_u + 1.5, entityPly.field_70161_v);
                Vec3d newPos = new Vec3d(entityPly.field_70165_t + x, entityPly.field_70163_u + 2.5, entityPly.field_70161_v + z);
                
                // Casts a ray from 1.5 above the target's feet to the camera point 2.5 up at the
                // orbit offset. A block hit means the camera would sit inside terrain.
                RayTraceResult rayTraceResult = entityPly.field_70170_p.func_147447_a(plyPos, newPos, false, true, false);
                if (rayTraceResult != null && rayTraceResult.field_72313_a == RayTraceResult.Type.BLOCK)
                {
                    // Pulls the camera 0.25 back from the hit point toward the target along the
                    // ray. The lowering y then shrinks in proportion to the shortened distance,
                    // but never below 1.75. For example, a distance of 3 gives (3 + 0.2) / 5 *
                    // 1.75 = 1.12, so 1.75 is used.
                    newPos = rayTraceResult.field_72307_f.func_178788_d(rayTraceResult.field_72307_f.func_178788_d(plyPos).func_72432_b().func_186678_a(0.25));
                    y = Math.max(1.75, (newPos.func_72438_d(plyPos) + 0.2) / radius * y);
                }
                
                // Passes the offset from the local player's current position to newPos, lowered by
                // y, so the eye ends up near newPos rather than the feet.
                minecraft.field_71439_g.func_70091_d(MoverType.SELF, newPos.field_72450_a - minecraft.field_71439_g.field_70165_t, newPos.field_72448_b - minecraft.field_71439_g.field_70163_u - y,
                        newPos.field_72449_c - minecraft.field_71439_g.field_70161_v);
                double dirX = newPos.field_72450_a - entityPly.field_70165_t;
                double dirY = newPos.field_72448_b - entityPly.field_70163_u - y;
                double dirZ = newPos.field_72449_c - entityPly.field_70161_v;
                // Dividing by radius approximates a unit vector from the target to the camera.
                // asin of its vertical part gives pitch, and atan2 of its horizontal parts gives
                // yaw, both converted to degrees by 180/π.
                dirX = dirX / radius;
                dirY = dirY / radius;
                dirZ = dirZ / radius;
                
                double pitch = Math.asin(dirY) * 57.29577951308232;
                double yaw = Math.atan2(dirZ, dirX) * 57.29577951308232;
                
                if (pitch != Double.NaN) minecraft.field_71439_g.field_70125_A = (float) pitch;
                // The +90 shift aligns the atan2 angle, measured from the x axis, with the yaw
                // convention used by the player rotation field.
                yaw = yaw + 90;
                minecraft.field_71439_g.field_70177_z = (float) yaw;
            }
            
        }
    }
    
    @SubscribeEvent
    public void onNameTagRender(RenderLivingEvent.Specials.Pre event)
    {
        // While active, player name tags are hidden unless the options flag field_74330_P is set,
        // in which case rendering proceeds normally.
        if (event.isCancelable() && isActive)
        {
            if (event.getEntity() instanceof EntityPlayer)
            {
                if (minecraft.field_71474_y.field_74330_P)
                    return;
                event.setCanceled(true);
            }
        }
    }
    
    @SubscribeEvent
    public void onGUIRenderPost(RenderGameOverlayEvent.Post event)
    {
        // Drawing is hooked to the EXPERIENCE element's post pass, so the text appears once per
        // frame after that bar. It is skipped while field_74330_P is set.
        if (isActive && currentPlayer != null && event.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE && !minecraft.field_71474_y.field_74330_P)
        {
            ScaledResolution sc = new ScaledResolution(minecraft);
            // The config color is 1-based: values 1–15 map to colors[0..14]. The default 6 gives
            // 0xFFAA00.
            int color = colors[config.getInt("Settings", "color") - 1];
            drawString(currentPlayer.getName(), 5, sc.func_78328_b() - 35, 2, color);
            drawString(countDown.getCountDown(), 5, sc.func_78328_b() - 15, 1, color);
        }
    }
    
    /**
     * Scales the GL matrix by size and divides the coordinates by size, so x and y stay in
     * unscaled screen units. Afterwards it multiplies by 1/size to undo the scale. With size 2 and
     * y = height - 35, the text is drawn at round((height - 35) / 2) in scaled space.
     */
    public void drawString(String text, int x, int y, float size, int color)
    {
        GL11.glScalef(size, size, size);
        float mSize = (float) Math.pow(size, -1.0f);
        minecraft.field_71466_p.func_175065_a(text, Math.round(x / size), Math.round(y / size), color, true);
        GL11.glScalef(mSize, mSize, mSize);
    }
    
    @SubscribeEvent
    public void onPlayerDisconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent e)
    {
        // Only logs the event. isActive, the timer and currentPlayer are left untouched.
        System.out.println(e.toString());
    }
    
    /**
     * Creates a new ConfigHandler, so later reads see the new values. A running timer keeps its
     * old period until the next toggle or skip reschedules it.
     */
    public static void reload()
    {
        config = new ConfigHandler();
    }
}
