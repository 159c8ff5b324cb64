/*
 * Mutable state of one falling envelope: index, position and fall speed per drawn frame.
 */
package com.velmevik.hongbao;

public class Envelope {
    public int index;
    public float x;
    public float y;
    public float speed;
}
