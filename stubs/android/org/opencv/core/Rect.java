// Stand-in for OpenCV (org.opencv:opencv is served but too large to use for one class): the integer rectangle only.
package org.opencv.core;

public class Rect {
    public int x, y, width, height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
