/*
 * Exposes a setter for the dragon UUID that EnderDragonFight tracks; EnderDragonFightMixin
 * implements it.
 */
package com.rendabex.event;

import java.util.UUID;

public interface EnderDragonFightAccessor {
    void rendabex$setDragonUuid(UUID uuid);
}
