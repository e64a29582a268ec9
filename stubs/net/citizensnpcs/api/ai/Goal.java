// Stand-in for the Citizens 2 API: net.citizensnpcs.api.ai.Goal. Citizens' goals run on its own ticks, which the stand-in has not, so it
// has no members.
package net.citizensnpcs.api.ai;

public interface Goal {
}
