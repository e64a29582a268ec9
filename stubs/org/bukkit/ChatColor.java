// Stand-in for the Bukkit 1.12 API's org.bukkit.ChatColor: the § colour and format codes (only its static helpers
// are called, so it has no constants).
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;

	public static final char COLOR_CHAR = '\u00A7';
	private static final Pattern STRIP = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]");

	public static String stripColor(String input) {
		return input == null ? null : STRIP.matcher(input).replaceAll("");
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(b[i + 1]) > -1) {
				b[i] = COLOR_CHAR;
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
}
