package net.neoforged.api.distmarker;

// Stand-in for NeoForge's Dist: the two sides a class can be loaded on
public enum Dist {
	CLIENT, DEDICATED_SERVER
}
