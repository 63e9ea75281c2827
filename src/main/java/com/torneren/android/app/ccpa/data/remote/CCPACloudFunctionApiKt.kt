package com.torneren.android.app.ccpa.data.remote
