// Bukkit API stand-in.
package org.bukkit.event.entity;

/**
 * Public cancelled field replaces setCancelled.
 */
public class EntityDamageByEntityEvent {
	final Object entity;
	public boolean cancelled;

	public EntityDamageByEntityEvent(Object entity) {
		this.entity = entity;
	}

	public Object getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
