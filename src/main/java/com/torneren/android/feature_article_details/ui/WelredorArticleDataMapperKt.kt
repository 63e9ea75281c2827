package com.torneren.android.feature_article_details.ui
