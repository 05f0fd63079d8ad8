/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled returns it and every
 * later call returns null.
 */
package es.misavik.presentation.common;

public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
