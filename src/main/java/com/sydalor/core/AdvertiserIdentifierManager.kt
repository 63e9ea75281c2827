package com.sydalor.core

internal class AdvertiserIdentifierManager
