/*
 * Holds twelve public String fields and five public long fields and has no methods, so its values
 * come only from code that assigns them.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

public class socially {
    public String burke;
    public long dinosaurs;
    public long furious;
    public String kinshuk11;
    public String kinshuk12;
    public String kinshuk21;
    public String kinshuk22;
    public String kinshuk31;
    public String kinshuk32;
    public String kinshuk41;
    public String kinshuk42;
    public String krishnala;
    public String numeric;
    public long sluts;
    public long sublime;
    public long threesomes;
    public String wednesday;
}
