package com.terraformersmc.modmenu.api;

/** Stand-in for ModMenu's API: a mod's "modmenu" entrypoint. */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
