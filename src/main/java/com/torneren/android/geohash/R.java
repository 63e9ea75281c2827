package com.torneren.android.geohash;

public final class R {
}
