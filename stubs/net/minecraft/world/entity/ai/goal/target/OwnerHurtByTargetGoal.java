// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tameAnimal) { super(tameAnimal, false); this.tameAnimal = tameAnimal; m_7021_(EnumSet.of(Flag.TARGET)); }
    public boolean m_8036_() {
        LivingEntity owner = tameAnimal.m_269323_();
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_() || owner == null) return false;
        ownerLastHurtBy = owner.m_21188_();
        // Minecraft's wantsToAttack and attack-condition checks are skipped here, so any live
        // attacker qualifies.
        return owner.m_21213_() != timestamp && ownerLastHurtBy != null && ownerLastHurtBy.m_6084_();
    }
    public void m_8056_() { mob.m_6710_(ownerLastHurtBy); timestamp = tameAnimal.m_269323_().m_21213_(); }
}
