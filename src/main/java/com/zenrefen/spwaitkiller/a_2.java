/*
 * Empty class that implements the interface b_2 and declares no members.
 */
package com.zenrefen.spwaitkiller;

public final class a_2 implements b_2 {
}
