package com.google.android.datatransport.cct.internal;

/** Stands in for datatransport's CCT batched log request (the request body). */
public class f_2 {
}
