package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

/**
 * The gallery opened again from the after-action screen.
 */
public class continents extends draw {
}
