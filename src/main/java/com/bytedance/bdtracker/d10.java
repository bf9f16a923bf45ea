package com.bytedance.bdtracker;

public class d10 extends b10 {
    public d10() {
        super("collect");
    }
}
