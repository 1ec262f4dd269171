package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

/**
 * One ad slot's rule, read from a record string of comma-separated parts in the order
 * trading,leds,gifted,jordan,torque,poker,saved,omission. Missing parts stay 0 or "", so an empty
 * string means no ad.
 */
public class chicago {
    public String trading;
    public String leds;
    public long gifted;
    public long jordan;
    public long torque;
    public long poker;
    public long saved;
    public long omission;

    public chicago(String rule) {
        String[] parts = rule.split(",");
        trading = text(parts, 0);
        leds = text(parts, 1);
        gifted = number(parts, 2);
        jordan = number(parts, 3);
        torque = number(parts, 4);
        poker = number(parts, 5);
        saved = number(parts, 6);
        omission = number(parts, 7);
    }

    private static String text(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static long number(String[] parts, int index) {
        String part = text(parts, index);
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
