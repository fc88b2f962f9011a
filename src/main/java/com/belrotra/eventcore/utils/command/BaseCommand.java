/*
 * Constructing any subclass registers it with the plugin's command framework, and subclasses
 * implement executeAs.
 */
package com.belrotra.eventcore.utils.command;

import com.belrotra.eventcore.EventCore;

public abstract class BaseCommand {

    public BaseCommand() {
        EventCore.getInstance().getCommandFramework().registerCommands(this, null);
    }

    public abstract void executeAs(final CommandArguments args);

}
