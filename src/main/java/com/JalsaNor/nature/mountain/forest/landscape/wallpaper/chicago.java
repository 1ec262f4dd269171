package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

/**
 * One ad slot's rule, read from a record string of comma-separated parts in the order
 * network,adUnitId,maxShows,maxClicks,skippedCalls,frequency,drawLimit,waitMillis. Missing parts
 * stay 0 or "", so an empty string means no ad.
 */
public class chicago {
    public String network;
    public String adUnitId;
    public long maxShows;
    public long maxClicks;
    public long skippedCalls;
    public long frequency;
    public long drawLimit;
    public long waitMillis;

    public chicago(String rule) {
        // split drops trailing empty parts, so "a,b,,," gives only two parts. The bounds check in
        // text turns each missing part into "" or 0.
        String[] parts = rule.split(",");
        network = text(parts, 0);
        adUnitId = text(parts, 1);
        maxShows = number(parts, 2);
        maxClicks = number(parts, 3);
        skippedCalls = number(parts, 4);
        frequency = number(parts, 5);
        drawLimit = number(parts, 6);
        waitMillis = number(parts, 7);
    }

    private static String text(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static long number(String[] parts, int index) {
        String part = text(parts, index);
        // A part that is not a whole number makes Long.parseLong throw NumberFormatException out
        // of the constructor.
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
