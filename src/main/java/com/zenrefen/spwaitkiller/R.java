package com.zenrefen.spwaitkiller;

public final class R {
    private R() {}
}
