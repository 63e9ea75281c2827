package com.torneren.android.app.ads_analytics
