// The stand-in server's console sender: it may do everything; what it is told is printed as "[console] text".
package host;

import org.bukkit.command.ConsoleCommandSender;

public class StandInConsole implements ConsoleCommandSender {

	private final StandInServer server;

	StandInConsole(StandInServer server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[console] " + message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public boolean isOp() {
		return true;
	}
}
