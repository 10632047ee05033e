// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurt;
    private int timestamp;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) { super(tameAnimal, false); this.tameAnimal = tameAnimal; m_7021_(EnumSet.of(Flag.TARGET)); }
    public boolean m_8036_() {
        LivingEntity owner = tameAnimal.m_269323_();
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_() || owner == null) return false;
        ownerLastHurt = owner.m_21214_();
        // Minecraft's wantsToAttack and attack-condition checks are skipped here, so any live
        // victim qualifies.
        return owner.m_21215_() != timestamp && ownerLastHurt != null && ownerLastHurt.m_6084_();
    }
    public void m_8056_() { mob.m_6710_(ownerLastHurt); timestamp = tameAnimal.m_269323_().m_21215_(); }
}
