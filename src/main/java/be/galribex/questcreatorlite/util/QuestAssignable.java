package be.galribex.questcreatorlite.util;

import java.util.ArrayList;

public abstract class QuestAssignable {

	private ArrayList<String> assignedQuests;

	public QuestAssignable() {
		this.assignedQuests = new ArrayList<>();
	}

	/**
	 * 
	 * @return a list of the quests (qIDs) assigned to this assignable
	 */
	public ArrayList<String> getAssignedQuests() {
		// The live list is returned, so callers add or remove assignments through it.
		return assignedQuests;
	}
}
