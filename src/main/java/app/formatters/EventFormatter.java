/*
 * Base class for event serializers: a subclass names its type, supplies a fallback url, and turns
 * a list of events plus shared properties into one request body, while eventsUrl holds the
 * configured url.
 */
package app.formatters;

import java.util.ArrayList;

import org.json.JSONObject;

import ads.core.EventRecord;

/**
 * Turns a batch of events into the text one request carries.
 */
public abstract class EventFormatter {
    public String eventsUrl;

    public abstract String getFormatterType();

    /**
     * The url used while none is configured.
     */
    public abstract String defaultEventsUrl();

    public abstract String format(ArrayList<EventRecord> events, JSONObject generalProperties);
}
