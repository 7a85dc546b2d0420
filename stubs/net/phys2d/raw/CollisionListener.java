/*
 * Stand-in for the phys2d collision listener: World.step calls it for each pair of bodies in contact.
 */
package net.phys2d.raw;

public interface CollisionListener
{
	public void collisionOccured(CollisionEvent event);
}
