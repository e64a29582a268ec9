// Replacement for the maker's core library: ordered entries of a key and two values; keys may repeat
// (the plug-in counts a quest's completions as the entries with its id).
package be.galribex.core.collection;

import java.util.ArrayList;
import java.util.Collection;

public class LinkedMultipleMap<K, V1, V2> {

	private ArrayList<Entry<K, V1, V2>> entries = new ArrayList<>();

	public void put(K key, V1 first, V2 second) {
		entries.add(new Entry<>(key, first, second));
	}

	public void remove(K key) {
		entries.removeIf(entry -> entry.key == null ? key == null : entry.key.equals(key));
	}

	public void clear() { entries.clear(); }
	public boolean isEmpty() { return entries.isEmpty(); }

	// A list, not a set: duplicate keys are kept.
	public Collection<K> keySet() {
		ArrayList<K> keys = new ArrayList<>();
		for(Entry<K, V1, V2> entry : entries) keys.add(entry.key);
		return keys;
	}

	private static class Entry<K, V1, V2> {
		private K key;
		private V1 first;
		private V2 second;

		Entry(K key, V1 first, V2 second) {
			this.key = key;
			this.first = first;
			this.second = second;
		}
	}
}
