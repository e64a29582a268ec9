package be.galribex.questcreatorlite.quest;

import java.util.HashMap;

/**
 * Progress made on the current objective: one plain value, plus values kept per key for
 * objectives that count several things at once (a mob type, an item id).
 */
public class ObjectiveProgression {

	/**
	 * Both start empty, so a fresh progression reads 0 everywhere.
	 */
	private double value = 0D;
	private HashMap<String, Double> deep = new HashMap<>();

	public double get() { return this.value; }

	public void add(double amount) { this.value += amount; }

	/**
	 * An unknown key has made no progress yet, so it reads 0.
	 */
	public double getDeep(String key) { return this.deep.containsKey(key) ? this.deep.get(key) : 0D; }

	/**
	 * Creates the key on first add. addDeep("k", 1) called twice makes getDeep("k") read 2.
	 */
	public void addDeep(String key, double amount) { this.deep.put(key, getDeep(key) + amount); }

	/**
	 * The sum of every keyed value, shown on the action bar when it is above get().
	 */
	public double getAllDeep() {
		double all = 0D;
		for(double amount : this.deep.values()) all += amount;
		return all;
	}

}
