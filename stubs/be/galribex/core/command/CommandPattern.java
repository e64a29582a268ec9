// Replacement for the maker's core library: one form of a command, `literal|alias [type]$default%name ...`,
// with its description, permission (null for none) and whether it shows in the help.
package be.galribex.core.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class CommandPattern {

	final List<String> literals;
	final List<Argument> arguments = new ArrayList<>();
	final String description, permission;
	final boolean inHelp;

	public CommandPattern(String pattern, String description, String permission, boolean inHelp) {
		String[] tokens = pattern.trim().isEmpty() ? new String[0] : pattern.trim().split("\\s+");
		this.literals = tokens.length == 0 ? new ArrayList<>() : Arrays.asList(tokens[0].toLowerCase().split("\\|"));
		for(int i = 1; i < tokens.length; i++) arguments.add(new Argument(tokens[i]));
		this.description = description;
		this.permission = permission;
		this.inHelp = inHelp;
	}

	public abstract void perform(CommandCall call);

	// Whether the command's arguments fit this pattern: argument 0 is the literal, and an argument with a default may be left out.
	boolean matches(String[] args) {
		if(literals.isEmpty()) return args.length == 0;
		if(args.length == 0 || !literals.contains(args[0].toLowerCase())) return false;
		int required = 0;
		for(Argument argument : arguments) if(argument.defaultValue == null) required++;
		return args.length - 1 >= required && args.length - 1 <= arguments.size();
	}

	String usage() {
		StringBuilder usage = new StringBuilder(literals.isEmpty() ? "" : literals.get(0));
		for(Argument argument : arguments) {
			usage.append(argument.defaultValue == null ? " <" + argument.name + ">" : " [" + argument.name + "]");
		}
		return usage.toString().trim();
	}

	// `[type]$default%name`: the type, the default when left out (null if required), the name for the help.
	static class Argument {
		final String type, defaultValue, name;

		Argument(String token) {
			int close = token.indexOf(']'), percent = token.indexOf('%', close), dollar = token.indexOf('$', close);
			this.type = token.substring(1, close).toLowerCase();
			this.name = percent < 0 ? type : token.substring(percent + 1);
			this.defaultValue = dollar < 0 ? null : token.substring(dollar + 1, percent > dollar ? percent : token.length());
		}
	}
}
