package com.welredor.android.common.moshi
