// Stand-in for the ads SDK's initialisation listener.
package events;

public interface EventListener {
    void onEvent(Event event);
}
