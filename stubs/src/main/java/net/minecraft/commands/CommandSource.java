package net.minecraft.commands;

// Stand-in for Minecraft's CommandSource: who receives a command's messages; NULL receives none
public interface CommandSource {
	CommandSource NULL = new CommandSource() {
	};
}
