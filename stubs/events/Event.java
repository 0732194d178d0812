// Stand-in for the ads SDK's initialisation event: carries the SDK's status ("ready").
package events;

public final class Event {
    public final String status;

    public Event(String status) {
        this.status = status;
    }
}
