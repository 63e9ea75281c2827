package com.torneren.android.utils;

public final class R {
}
