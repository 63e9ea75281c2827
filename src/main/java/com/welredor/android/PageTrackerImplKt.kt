package com.welredor.android
