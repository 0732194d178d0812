package app.listener;

import com.sellanor.francevpnproxy.activity.ServerListActivity;

import events.Event;
import events.EventListener;

/**
 * A no-op {@link EventListener} used by the {@link ServerListActivity}.
 */
public final class NoOpEventListener implements EventListener {
	/**
	 * Ignores every event; nothing is read from it, so a null event is accepted.
	 */
	@Override
	public final void onEvent(Event event) {
	}
}
