// Stand-in for Minecraft's Player: hands, inventory, crouching and a look vector the host sets.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public boolean crouching;
    public Vec3 look = new Vec3(0, 0, 1);
    public Component lastMessage;
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(TYPE, level); }

    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    // Swinging is an animation only.
    public void m_21011_(InteractionHand hand, boolean update) {}
    public void m_5661_(Component message, boolean actionBar) { lastMessage = message; }
    public boolean m_6047_() { return crouching; }
    /**
     * Never a spectator in this stub.
     */
    public boolean m_5833_() { return false; }
    /**
     * Eye height stays 1.62 while crouching here, whereas Minecraft lowers it to 1.27.
     */
    public Vec3 m_20299_(float partialTick) { return m_20182_().m_82520_(0, 1.62, 0); }
    public Vec3 m_20252_(float partialTick) { return look; }
}
