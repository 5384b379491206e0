// Stand-in for zxing core's UPCEANReader under its shortened name: a base type only, no members
// are called.
package com.google.zxing.oned;

public abstract class h_2 {
}
