package com.torneren.android.app.feed
