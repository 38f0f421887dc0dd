package com.fenvetra.ee.controller.api.bt;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TimestampedObjectTest {

    @Test
    public void printsArraysElementByElement() {
        TimestampedObject<String[]> t = new TimestampedObject<String[]>(new String[]{"a", "b"}, 42L);
        assertEquals("{ lastModifiedTimestamp:42 , object:[a, b] }", t.toString());
        t.setObject(null, 7L);
        assertEquals("{ lastModifiedTimestamp:7 , object:null }", t.toString());
    }
}
