package com.bytedance.bdtracker;

public class c10 extends b10 {
    public c10() {
        super("active");
    }
}
