// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

// No playback: process() runs the handler and keeps the animation it set; stop() ends a play as its last frame would.
public class AnimationController<T extends GeoAnimatable> {
    public enum State { RUNNING, STOPPED }
    @FunctionalInterface public interface AnimationStateHandler<A extends GeoAnimatable> { PlayState handle(AnimationState<A> state); }
    @FunctionalInterface public interface SoundKeyframeHandler<A extends GeoAnimatable> { void handle(Object event); }

    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    protected SoundKeyframeHandler<T> soundKeyframeHandler;
    protected RawAnimation currentRawAnimation;
    protected State animationState = State.STOPPED;
    protected boolean needsAnimationReload;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable; this.name = name; this.transitionLength = transitionTickTime; this.stateHandler = animationHandler;
    }
    public String getName() { return name; }
    /**
     * The handler is only stored and never called, unlike GeckoLib, which fires it at sound
     * keyframes.
     */
    public AnimationController<T> setSoundKeyframeHandler(SoundKeyframeHandler<T> handler) { this.soundKeyframeHandler = handler; return this; }
    public State getAnimationState() { return animationState; }
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
    public void forceAnimationReset() { needsAnimationReload = true; }
    public void stop() { animationState = State.STOPPED; }

    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) { stop(); return; }
        if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
            currentRawAnimation = animation;
            needsAnimationReload = false;
            // Goes straight to RUNNING, unlike GeckoLib, which passes through a TRANSITIONING
            // state first.
            animationState = State.RUNNING;
        }
    }

    public PlayState process(AnimationState<T> state) {
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP) { stop(); currentRawAnimation = null; }
        return result;
    }
}
