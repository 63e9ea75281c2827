package com.torneren.android.app.videoplayer.fragment
