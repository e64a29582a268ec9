package be.galribex.questcreatorlite.quest;

import java.lang.reflect.ParameterizedType;

import org.bukkit.event.Event;

/**
 * An objective that counts one kind of event. The kind is read from the subclass's type argument,
 * so a subclass declares nothing but its update.
 */
public abstract class ObjectiveEvent<E extends Event> extends Objective {

	/**
	 * Found on first call and kept. It is transient, so it is not part of the serialized state.
	 */
	private transient Class<?> eventClass;

	public abstract Quest.QuestUpdateResult update(E event, Quest quest, ObjectiveProgression progress);

	/**
	 * The E of the subclass, found by walking up to the class that extends ObjectiveEvent<E>.
	 */
	public Class<?> getEventClass() {
		if(this.eventClass == null) {
			// The loop stops at the class whose direct superclass is ObjectiveEvent. Only that
			// class carries E as its type argument.
			Class<?> clazz = getClass();
			while(!clazz.getSuperclass().equals(ObjectiveEvent.class)) clazz = clazz.getSuperclass();
			// Objective.Type hides java.lang.reflect.Type here, hence the full name.
			java.lang.reflect.Type argument = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
			// A generic event type gives its raw class, since isInstance needs a Class.
			this.eventClass = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
		}
		return this.eventClass;
	}

}
