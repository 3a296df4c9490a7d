package app.transport;

/** A part of the event transport's runtime that holds the pieces it runs with (executor, backends, scheduler, store). */
public interface TransportComponent {
}
