package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

/**
 * The settings record as it is stored remotely: the record itself and its stamp.
 */
public class fable {
    /**
     * Public fields and the implicit no-argument constructor let Firebase map this class to and
     * from the node.
     */
    public socially namely;
    public long trademark;
}
