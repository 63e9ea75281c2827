package com.torneren.android.app.application
