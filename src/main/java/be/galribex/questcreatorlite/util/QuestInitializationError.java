/*
 * Error carrying a message, a cause or both; extending Error makes it unchecked and not caught by
 * catch (Exception) handlers.
 */
package be.galribex.questcreatorlite.util;

public class QuestInitializationError extends Error {

	public QuestInitializationError(String message) {
		super(message);
	}

	public QuestInitializationError(Throwable cause) {
		super(cause);
	}

	public QuestInitializationError(String message, Throwable cause) {
		super(message, cause);
	}

}
