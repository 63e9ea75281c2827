package com.torneren.android.app.deeplink;

public final class R {}
