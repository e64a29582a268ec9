/*
 * Contract for NPC goals that can report completion and be forced to finish.
 */
package be.galribex.questcreatorlite.util;

public interface CustomGoal {

	public boolean isOver();

	public void forceOver();

}
