// Stand-in for Forge's net.minecraftforge.client.event.ViewportEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
    @Cancelable
    public static class RenderFog extends ViewportEvent {
        /**
         * Unlike Forge's RenderFog, this stub holds only the near and far plane distances, with no
         * fog mode, fog shape or camera.
         */
        private float nearPlaneDistance, farPlaneDistance;

        public RenderFog(float nearPlaneDistance, float farPlaneDistance) { this.nearPlaneDistance = nearPlaneDistance; this.farPlaneDistance = farPlaneDistance; }

        public float getNearPlaneDistance() { return nearPlaneDistance; }

        public void setNearPlaneDistance(float distance) { nearPlaneDistance = distance; }

        public float getFarPlaneDistance() { return farPlaneDistance; }

        public void setFarPlaneDistance(float distance) { farPlaneDistance = distance; }
    }
}
