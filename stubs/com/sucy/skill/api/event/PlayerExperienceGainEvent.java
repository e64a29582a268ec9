// Stand-in for the SkillAPI's com.sucy.skill.api.event.PlayerExperienceGainEvent: only forwarded by the plug-in to
// its quests.
package com.sucy.skill.api.event;

import org.bukkit.event.Event;

/**
 * Nothing is carried here; SkillAPI's event also carries the player's class and the experience
 * gained.
 */
public class PlayerExperienceGainEvent extends Event {
}
