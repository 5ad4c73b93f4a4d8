// Stand-in for ColorGenerator of TextDrawable (com.amulyakhare:textdrawable), which no Maven
// repository serves: picks a colour from a small palette. Only the members the app calls.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {

    public static final ColorGenerator DEFAULT = new ColorGenerator(new int[]{
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb,
            0xff4fc3f7, 0xff4db6ac, 0xff81c784, 0xffffb74d, 0xffa1887f});

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
