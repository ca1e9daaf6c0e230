/*
 * A Gson model of an event's dates: start and end as nested DateData, plus the time zone and the
 * multi-day flag. Each is null when absent.
 */
package com.dranotix.voltron.datamodel.event;

import com.google.gson.annotations.SerializedName;

/**
 * Start, end and time zone of an event.
 */
public class EventDatesData {
    /**
     * These are exposed through eventStartData() and eventEndData(), not start() and end().
     */
    @SerializedName("start") private DateData start;
    @SerializedName("end") private DateData end;
    @SerializedName("timezone") private String timezone;
    @SerializedName("spanMultipleDays") private Boolean spanMultipleDays;

    public DateData eventStartData() { return start; }
    public DateData eventEndData() { return end; }
    public String timezone() { return timezone; }
    public Boolean spanMultipleDays() { return spanMultipleDays; }

    public static class DateData {
        /**
         * Dates and times stay as the raw strings from the response, and nothing here parses them.
         */
        @SerializedName("localDate") private String localDate;
        @SerializedName("localTime") private String localTime;
        @SerializedName("dateTime") private String dateTime;
        /**
         * These flags are boxed, so each is null, not false, when its key is missing.
         */
        @SerializedName("dateTBA") private Boolean dateTBA;
        @SerializedName("dateTBD") private Boolean dateTBD;
        @SerializedName("timeTBA") private Boolean timeTBA;

        public String localDate() { return localDate; }
        public String localTime() { return localTime; }
        public String dateTime() { return dateTime; }
        public Boolean dateTBA() { return dateTBA; }
        public Boolean dateTBD() { return dateTBD; }
        public Boolean timeTBA() { return timeTBA; }
    }
}
