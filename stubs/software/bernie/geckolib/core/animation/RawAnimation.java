// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();
    private RawAnimation() {}
    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String animationName) { return then(animationName, "play_once"); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, "loop"); }
    public RawAnimation thenPlayAndHold(String animationName) { return then(animationName, "hold_on_last_frame"); }
    public RawAnimation then(String animationName, String loopType) { animationList.add(new Stage(animationName, loopType)); return this; }
    public List<Stage> getAnimationStages() { return animationList; }
    @Override public boolean equals(Object o) { return o instanceof RawAnimation r && animationList.equals(r.animationList); }
    @Override public int hashCode() { return animationList.hashCode(); }
    @Override public String toString() { return "RawAnimation" + animationList; }

    // loopType is GeckoLib's loop type name: play_once, loop or hold_on_last_frame.
    public record Stage(String animationName, String loopType) {}
}
