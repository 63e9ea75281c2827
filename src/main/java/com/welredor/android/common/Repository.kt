package com.welredor.android.common
