package com.welredor.android.di
